/*
 * Holds one row of statistics text: waybill, party, carrier, station, signing and timeliness
 * values. It is filled through one of two constructors for different row shapes, and the rest of
 * the fields come through setters. Every value is a String, so counts, weights, volumes and rates
 * are stored without parsing. Any arithmetic or number formatting must happen wherever these
 * values are read.
 */
package com.taldania.taldania.activity.business.statistical;

public class CRDataBean {
    /**
     * Of the 24 fields, 15 are set by at least one constructor. The other nine stay null unless
     * their setters are called: the departing date, the signed, unsigned, total, on-time and late
     * counts, the two actual-sign measures, and cnt_sign_rate.
     */
    private String bill_no;// 单号
    private String total_packing_quantity;// 件量
    private String total_volume;// 体积
    private String total_weight;// 重量
    private String consignee_client_account;
    private String consignee_client_name;// 收货方名称
    private String consigner_client_account;
    private String consigner_client_name;// 发货方名称
    private String carrier_account;
    private String carrier_name;
    private String start_departing_date;
    private String sign_yes_cnt;// 签收
    private String cnt;// 合计
    private String cnt_timeliness_rate;
    private String receiving_station_name;// 收货站点名称
    private String actual_sign_weight;// 签收状态运单的签收重量
    private String sign_packing_quantity;// 签收件数
    private String timeliness_cnt;// 准时
    private String late_cnt;// 晚签收
    private String consignment_station_name;// 发货站点名称
    private String sign_no_cnt;// 未签收
    private String actual_sign_volume;// 签收状态运单的签收体积
    private String cnt_sign_rate;
    private String sign_timeliness_rate;// 签收准时率

    /**
     * The parameter order is not the field order. sign_timeliness_rate comes first, then
     * cnt_timeliness_rate, sign_packing_quantity, total_volume, total_weight, the receiving
     * station, the consignment station, and the carrier account and name. All nine are Strings, so
     * arguments passed in the wrong order compile and are stored in the wrong fields. The other 15
     * fields stay null.
     */
    public CRDataBean(String sign_timeliness_rate, String cnt_timeliness_rate, String sign_packing_quantity
            , String total_volume, String total_weight, String receiving_station_name, String consignment_station_name, String carrier_account, String carrier_name) {
        this.cnt_timeliness_rate = cnt_timeliness_rate;
        this.receiving_station_name = receiving_station_name;
        this.sign_packing_quantity = sign_packing_quantity;
        this.consignment_station_name = consignment_station_name;
        this.sign_timeliness_rate = sign_timeliness_rate;
        this.total_volume = total_volume;
        this.total_weight = total_weight;
        this.carrier_account = carrier_account;
        this.carrier_name = carrier_name;
    }

    /**
     * Fills the waybill view of a row: bill number, totals, both client parties and the carrier.
     * Only total_volume, total_weight, carrier_account and carrier_name overlap with the
     * nine-argument constructor. Station names, rates and sign_packing_quantity stay null here.
     */
    public CRDataBean(String bill_no, String total_packing_quantity, String total_volume, String total_weight, String consignee_client_account, String consignee_client_name, String consigner_client_account, String consigner_client_name, String carrier_account, String carrier_name) {
        this.bill_no = bill_no;
        this.total_packing_quantity = total_packing_quantity;
        this.total_volume = total_volume;
        this.total_weight = total_weight;
        this.consignee_client_account = consignee_client_account;
        this.consignee_client_name = consignee_client_name;
        this.consigner_client_account = consigner_client_account;
        this.consigner_client_name = consigner_client_name;
        this.carrier_account = carrier_account;
        this.carrier_name = carrier_name;
    }

    /**
     * Returns null for rows built with the nine-argument constructor, because only the
     * ten-argument one sets bill_no.
     */
    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getTotal_packing_quantity() {
        return total_packing_quantity;
    }

    public void setTotal_packing_quantity(String total_packing_quantity) {
        this.total_packing_quantity = total_packing_quantity;
    }

    /**
     * Both constructors set this, so it is non-null whenever a non-null argument was passed.
     */
    public String getTotal_volume() {
        return total_volume;
    }

    public void setTotal_volume(String total_volume) {
        this.total_volume = total_volume;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    /**
     * Null for nine-argument rows. The consignee and consigner account and name fields are filled
     * only by the ten-argument constructor or their setters.
     */
    public String getConsignee_client_account() {
        return consignee_client_account;
    }

    public void setConsignee_client_account(String consignee_client_account) {
        this.consignee_client_account = consignee_client_account;
    }

    public String getConsignee_client_name() {
        return consignee_client_name;
    }

    public void setConsignee_client_name(String consignee_client_name) {
        this.consignee_client_name = consignee_client_name;
    }

    public String getConsigner_client_account() {
        return consigner_client_account;
    }

    public void setConsigner_client_account(String consigner_client_account) {
        this.consigner_client_account = consigner_client_account;
    }

    public String getConsigner_client_name() {
        return consigner_client_name;
    }

    public void setConsigner_client_name(String consigner_client_name) {
        this.consigner_client_name = consigner_client_name;
    }

    /**
     * Both constructors set carrier_account and carrier_name.
     */
    public String getCarrier_account() {
        return carrier_account;
    }

    public void setCarrier_account(String carrier_account) {
        this.carrier_account = carrier_account;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    /**
     * No constructor touches the date. It stays null until its setter runs and is stored as text
     * with no format check.
     */
    public String getStart_departing_date() {
        return start_departing_date;
    }

    public void setStart_departing_date(String start_departing_date) {
        this.start_departing_date = start_departing_date;
    }

    public String getSign_yes_cnt() {
        return sign_yes_cnt;
    }

    public void setSign_yes_cnt(String sign_yes_cnt) {
        this.sign_yes_cnt = sign_yes_cnt;
    }

    /**
     * cnt, like sign_yes_cnt and sign_no_cnt, comes only from its setter, and nothing here checks
     * that the counts add up.
     */
    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    /**
     * Only the nine-argument constructor or this setter gives it a value.
     */
    public String getCnt_timeliness_rate() {
        return cnt_timeliness_rate;
    }

    public void setCnt_timeliness_rate(String cnt_timeliness_rate) {
        this.cnt_timeliness_rate = cnt_timeliness_rate;
    }

    /**
     * Null on ten-argument rows; both station names come only from the nine-argument constructor
     * or their setters.
     */
    public String getReceiving_station_name() {
        return receiving_station_name;
    }

    public void setReceiving_station_name(String receiving_station_name) {
        this.receiving_station_name = receiving_station_name;
    }

    /**
     * Setter-only, like actual_sign_volume. Both hold unparsed text.
     */
    public String getActual_sign_weight() {
        return actual_sign_weight;
    }

    public void setActual_sign_weight(String actual_sign_weight) {
        this.actual_sign_weight = actual_sign_weight;
    }

    /**
     * Filled by the nine-argument constructor, but not by the ten-argument one, even though that
     * one sets total_packing_quantity.
     */
    public String getSign_packing_quantity() {
        return sign_packing_quantity;
    }

    public void setSign_packing_quantity(String sign_packing_quantity) {
        this.sign_packing_quantity = sign_packing_quantity;
    }

    /**
     * timeliness_cnt and late_cnt are both setter-only and are stored separately from any rate
     * field.
     */
    public String getTimeliness_cnt() {
        return timeliness_cnt;
    }

    public void setTimeliness_cnt(String timeliness_cnt) {
        this.timeliness_cnt = timeliness_cnt;
    }

    public String getLate_cnt() {
        return late_cnt;
    }

    public void setLate_cnt(String late_cnt) {
        this.late_cnt = late_cnt;
    }

    public String getConsignment_station_name() {
        return consignment_station_name;
    }

    public void setConsignment_station_name(String consignment_station_name) {
        this.consignment_station_name = consignment_station_name;
    }

    public String getSign_no_cnt() {
        return sign_no_cnt;
    }

    public void setSign_no_cnt(String sign_no_cnt) {
        this.sign_no_cnt = sign_no_cnt;
    }

    public String getActual_sign_volume() {
        return actual_sign_volume;
    }

    public void setActual_sign_volume(String actual_sign_volume) {
        this.actual_sign_volume = actual_sign_volume;
    }

    /**
     * No constructor sets cnt_sign_rate. It differs from sign_timeliness_rate, which the
     * nine-argument constructor takes as its first parameter.
     */
    public String getCnt_sign_rate() {
        return cnt_sign_rate;
    }

    public void setCnt_sign_rate(String cnt_sign_rate) {
        this.cnt_sign_rate = cnt_sign_rate;
    }

    /**
     * Returns the value passed as the first argument of the nine-argument constructor, or null for
     * ten-argument rows.
     */
    public String getSign_timeliness_rate() {
        return sign_timeliness_rate;
    }

    public void setSign_timeliness_rate(String sign_timeliness_rate) {
        this.sign_timeliness_rate = sign_timeliness_rate;
    }
}
