/*
 * Holds one page of rate-detail rows as returned to the request callback, and also serves as the
 * row model the activity puts in its table. The activity reads getData, builds new DataBean rows
 * with one of the two constructors, and the table columns read those rows' fields by name, so each
 * field name must match its column's field name.
 */
package com.taldania.taldania.activity.business.rate;

import com.taldania.taldania.bean.BaseBean;

import java.util.List;

public class RateDetailBean extends BaseBean {

    /**
     * Rows for the requested page. An empty list means that page has no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each field name is the key a table column reads; for example, the 序号 column reads number.
     */
    static class DataBean {

        /**
         * The activity fills this with the row's 1-based position on the current page.
         */
        private String number;
        private String carrier_name;
        private String consignee_name;
        private String bill_no;
        private String start_departing_date;
        private String estimated_arrive_date;
        private String actual_arrive_date;
        private String consignment_station_name;
        private String trans_mode;
        /**
         * Set only in sign-rate rows. The activity colours a row red when this equals 否.
         */
        private String is_sign;

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        private String remark;
        /**
         * Only the fifteen-argument constructor sets this field and the ones below it; rows built
         * with the eleven-argument constructor leave them null.
         */
        private String consigner_name;
        private String receiving_station_name;
        private String timeliness;
        /**
         * Carried into each row, but no column the activity builds displays it.
         */
        private String branch_name;
        private String final_branch_name;

        public String getFinal_branch_name() {
            return final_branch_name;
        }

        public void setFinal_branch_name(String final_branch_name) {
            this.final_branch_name = final_branch_name;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        /**
         * Sign-rate row. Every parameter is a String, so an argument in the wrong slot still
         * compiles and shows under the wrong column. The order is number, carrier, consignee,
         * bill, three dates, station, transport mode, signed flag, remark.
         */
        public DataBean(String numberText, String carrier_name, String consignee_name, String bill_no, String start_departing_date, String estimated_arrive_date, String actual_arrive_date, String consignment_station_name, String trans_mode, String is_sign, String remark) {
            this.number = numberText;
            this.carrier_name = carrier_name;
            this.consignee_name = consignee_name;
            this.bill_no = bill_no;
            this.start_departing_date = start_departing_date;
            this.estimated_arrive_date = estimated_arrive_date;
            this.actual_arrive_date = actual_arrive_date;
            this.consignment_station_name = consignment_station_name;
            this.trans_mode = trans_mode;
            this.is_sign = is_sign;
            this.remark = remark;
        }

        /**
         * Row for the other rates. It adds the shipper, destination station, timeliness and two
         * branch names, and leaves is_sign null. Argument order matters here in the same way as in
         * the shorter constructor.
         */
        public DataBean(String numberText, String carrier_name, String consigner_name, String consignee_name, String bill_no, String start_departing_date, String estimated_arrive_date, String actual_arrive_date, String consignment_station_name, String receiving_station_name, String trans_mode, String timeliness, String remark, String branch_name, String final_branch_name) {
            this.number = numberText;
            this.carrier_name = carrier_name;
            this.consigner_name = consigner_name;
            this.consignee_name = consignee_name;
            this.bill_no = bill_no;
            this.start_departing_date = start_departing_date;
            this.estimated_arrive_date = estimated_arrive_date;
            this.actual_arrive_date = actual_arrive_date;
            this.consignment_station_name = consignment_station_name;
            this.receiving_station_name = receiving_station_name;
            this.trans_mode = trans_mode;
            this.timeliness = timeliness;
            this.remark = remark;
            this.branch_name = branch_name;
            this.final_branch_name = final_branch_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        public void setCarrier_name(String carrier_name) {
            this.carrier_name = carrier_name;
        }

        public String getConsigner_name() {
            return consigner_name;
        }

        public void setConsigner_name(String consigner_name) {
            this.consigner_name = consigner_name;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getBill_no() {
            return bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public String getStart_departing_date() {
            return start_departing_date;
        }

        public void setStart_departing_date(String start_departing_date) {
            this.start_departing_date = start_departing_date;
        }

        public String getEstimated_arrive_date() {
            return estimated_arrive_date;
        }

        public void setEstimated_arrive_date(String estimated_arrive_date) {
            this.estimated_arrive_date = estimated_arrive_date;
        }

        public String getActual_arrive_date() {
            return actual_arrive_date;
        }

        public void setActual_arrive_date(String actual_arrive_date) {
            this.actual_arrive_date = actual_arrive_date;
        }

        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public void setConsignment_station_name(String consignment_station_name) {
            this.consignment_station_name = consignment_station_name;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public void setReceiving_station_name(String receiving_station_name) {
            this.receiving_station_name = receiving_station_name;
        }

        public String getTrans_mode() {
            return trans_mode;
        }

        public void setTrans_mode(String trans_mode) {
            this.trans_mode = trans_mode;
        }

        /**
         * In rows the activity builds, this holds the converted text 及时 or 不及时 rather than the raw
         * flag, and the red-row check compares against that text.
         */
        public String getTimeliness() {
            return timeliness;
        }

        public void setTimeliness(String timeliness) {
            this.timeliness = timeliness;
        }
    }
}
