/*
 * Holds a parsed settlement reply whose data is a list of order rows. Each row carries order
 * identifiers, dates, station and consignee names, charge totals, and settlement codes with their
 * display labels. The outer type only wraps that list on top of BaseBean. DataBean fills the
 * display-oriented fields through one long constructor and exposes a getter and setter per field.
 * The other fields stay at their defaults until a setter or a field-based parser assigns them, and
 * code fields and their _text labels are never kept in step by this code.
 */
package com.taldania.taldania.activity.business.settlement;

import com.taldania.taldania.bean.BaseBean;

import java.util.List;

public class JzBean extends BaseBean{

    /**
     * Null until setData or a parser assigns it; getData returns the reference as is, with no
     * fallback to an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list. State, type and the mode codes are held as strings even where their
     * values are numeric, counts are int, and charge totals are double.
     */
    public static class DataBean {
        /**
         * "number": "nm001",'no': 'From_order_no',    'bill_date': 'Create_date'
         * from_table_name : yw_order
         * from_order_type : 1
         * from_order_id : af99d665384533298e1d2c7bf7dc95cc
         * from_order_no : JKZX20191212000023
         * from_order_date : 2019-12-11
         * no : From_order_no
         * bill_date : Create_date
         * state : 1
         * type : 0
         * partner_id :
         * partner_code :
         * partner_name :
         * settlement_center_id : 6a48d232bdf35bec5be81b48992ce683
         * goods_name :
         * total_charge_packing_quantity : 0
         * total_charge_weight : 0.0
         * total_charge_volume : 0.0
         * total_charge_amount : 7.1
         * total_times: 'times',
         * consignee_client_account: 'Consignee_account',
         * consignee_name: 'Consignee_name',
         * settlement_mode : 4
         * pay_mode :
         * settlement_accounts_mode : 1
         * settlement_accounts_amount : 7.1
         * total_order_count : 0
         * trans_mode : 1
         * consignment_station :
         * consignment_station_name :
         * receiving_station :
         * receiving_station_name :
         * consignee_id :
         * consignee_client_account :
         * consignee_name :
         * from_order_type_text : 通过业务中心录单提货
         * state_text : 草稿
         * settlement_mode_text : 提货交款
         * settlement_accounts_mode_text : 零担
         * pay_mode_text :
         */

        private String from_table_name;
        /**
         * No field here has an initializer, so strings start as null and numbers as 0 or 0.0 until
         * set.
         */
        private String number;
        /**
         * An int, unlike the charge totals below, which are doubles.
         */
        private int total_times;
        /**
         * Code of the source order type; its label is the separate from_order_type_text field.
         */
        private String from_order_type;
        private String from_order_id;
        private String from_order_no;
        private String from_order_date;
        private String no;
        private String bill_date;
        /**
         * State code kept as text; state_text holds its label and is not derived from it.
         */
        private String state;
        private String type;
        private String partner_id;
        private String partner_code;
        private String partner_name;
        private String settlement_center_id;
        private String goods_name;
        /**
         * A packing quantity, yet stored as a double like the weight, volume and amount beside it.
         */
        private double total_charge_packing_quantity;
        private double total_charge_weight;
        private double total_charge_volume;
        private double total_charge_amount;
        /**
         * Settlement mode code. The constructor takes this code but takes only the text forms of
         * the accounts mode and the pay mode.
         */
        private String settlement_mode;
        private String pay_mode;
        private String settlement_accounts_mode;
        private double settlement_accounts_amount;
        /**
         * Number of orders in the row, held as an int.
         */
        private int total_order_count;
        private String trans_mode;
        /**
         * Each station has a code field followed by a name field; the constructor sets only the
         * two name fields.
         */
        private String consignment_station;
        private String consignment_station_name;
        private String receiving_station;
        private String receiving_station_name;
        /**
         * The consignee id is left to its setter, while account and name are constructor
         * arguments.
         */
        private String consignee_id;
        private String consignee_client_account;
        private String consignee_name;
        /**
         * Labels for from_order_type, state, settlement_accounts_mode and pay_mode;
         * settlement_mode has no label field here.
         */
        private String from_order_type_text;
        private String state_text;
        private String settlement_accounts_mode_text;
        private String pay_mode_text;

        /**
         * The argument order differs from the field order. total_order_count comes before packing
         * quantity, weight and volume, and total_times sits between volume and amount, so swapping
         * same-typed neighbours still compiles. The 16 fields it does not take, such as
         * from_table_name, state, type, the partner fields and the station codes, stay null.
         */
        public DataBean(String number, String from_order_date, String from_order_no, String bill_date,String no,String consignee_client_account,String consignee_name,String consignment_station_name,String receiving_station_name, String goods_name,int total_order_count,double total_charge_packing_quantity,double total_charge_weight,double total_charge_volume,int total_times,double total_charge_amount,double settlement_accounts_amount,String settlement_mode,String settlement_accounts_mode_text,String pay_mode_text, String state_text) {
            this.number = number;
            this.from_order_date = from_order_date;
            this.from_order_no = from_order_no;
            this.bill_date = bill_date;
            this.no = no;
            this.consignee_client_account=consignee_client_account;
            this.consignee_name=consignee_name;
            this.consignment_station_name=consignment_station_name;
            this.receiving_station_name=receiving_station_name;
            this.goods_name=goods_name;
            this.total_order_count=total_order_count;
            this.total_charge_packing_quantity=total_charge_packing_quantity;
            this.total_charge_weight=total_charge_weight;
            this.total_charge_volume=total_charge_volume;
            this.total_times=total_times;
            this.total_charge_amount=total_charge_amount;
            this.settlement_accounts_amount=settlement_accounts_amount;
            this.settlement_mode=settlement_mode;
            this.settlement_accounts_mode_text=settlement_accounts_mode_text;
            this.pay_mode_text=pay_mode_text;
            this.state_text=state_text;

        }


        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Returns 0 when never set, since the field is a primitive.
         */
        public int getTotal_times() {
            return total_times;
        }

        public void setTotal_times(int total_times) {
            this.total_times = total_times;
        }

        /**
         * Never set by the constructor, so null unless setFrom_table_name or a parser assigned it.
         */
        public String getFrom_table_name() {
            return from_table_name;
        }

        public void setFrom_table_name(String from_table_name) {
            this.from_table_name = from_table_name;
        }

        public String getFrom_order_type() {
            return from_order_type;
        }

        public void setFrom_order_type(String from_order_type) {
            this.from_order_type = from_order_type;
        }

        public String getFrom_order_id() {
            return from_order_id;
        }

        public void setFrom_order_id(String from_order_id) {
            this.from_order_id = from_order_id;
        }

        public String getFrom_order_no() {
            return from_order_no;
        }

        public void setFrom_order_no(String from_order_no) {
            this.from_order_no = from_order_no;
        }

        public String getFrom_order_date() {
            return from_order_date;
        }

        public void setFrom_order_date(String from_order_date) {
            this.from_order_date = from_order_date;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getBill_date() {
            return bill_date;
        }

        public void setBill_date(String bill_date) {
            this.bill_date = bill_date;
        }

        public String getState() {
            return state;
        }

        /**
         * Leaves state_text unchanged, so code and label must both be set to keep a row
         * consistent.
         */
        public void setState(String state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getPartner_code() {
            return partner_code;
        }

        public void setPartner_code(String partner_code) {
            this.partner_code = partner_code;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getSettlement_center_id() {
            return settlement_center_id;
        }

        public void setSettlement_center_id(String settlement_center_id) {
            this.settlement_center_id = settlement_center_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * Returns 0.0 when unset, which cannot be told apart from a real zero.
         */
        public double getTotal_charge_packing_quantity() {
            return total_charge_packing_quantity;
        }

        public void setTotal_charge_packing_quantity(double total_charge_packing_quantity) {
            this.total_charge_packing_quantity = total_charge_packing_quantity;
        }

        public double getTotal_charge_weight() {
            return total_charge_weight;
        }

        public void setTotal_charge_weight(double total_charge_weight) {
            this.total_charge_weight = total_charge_weight;
        }

        public double getTotal_charge_volume() {
            return total_charge_volume;
        }

        public void setTotal_charge_volume(double total_charge_volume) {
            this.total_charge_volume = total_charge_volume;
        }

        /**
         * Charge total and settlement accounts amount are separate fields; neither getter computes
         * one from the other.
         */
        public double getTotal_charge_amount() {
            return total_charge_amount;
        }

        public void setTotal_charge_amount(double total_charge_amount) {
            this.total_charge_amount = total_charge_amount;
        }

        public String getSettlement_mode() {
            return settlement_mode;
        }

        public void setSettlement_mode(String settlement_mode) {
            this.settlement_mode = settlement_mode;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public void setPay_mode(String pay_mode) {
            this.pay_mode = pay_mode;
        }

        public String getSettlement_accounts_mode() {
            return settlement_accounts_mode;
        }

        public void setSettlement_accounts_mode(String settlement_accounts_mode) {
            this.settlement_accounts_mode = settlement_accounts_mode;
        }

        public double getSettlement_accounts_amount() {
            return settlement_accounts_amount;
        }

        public void setSettlement_accounts_amount(double settlement_accounts_amount) {
            this.settlement_accounts_amount = settlement_accounts_amount;
        }

        public int getTotal_order_count() {
            return total_order_count;
        }

        public void setTotal_order_count(int total_order_count) {
            this.total_order_count = total_order_count;
        }

        public String getTrans_mode() {
            return trans_mode;
        }

        public void setTrans_mode(String trans_mode) {
            this.trans_mode = trans_mode;
        }

        public String getConsignment_station() {
            return consignment_station;
        }

        public void setConsignment_station(String consignment_station) {
            this.consignment_station = consignment_station;
        }

        /**
         * Returns the name passed to the constructor, not the code returned by
         * getConsignment_station.
         */
        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public void setConsignment_station_name(String consignment_station_name) {
            this.consignment_station_name = consignment_station_name;
        }

        public String getReceiving_station() {
            return receiving_station;
        }

        public void setReceiving_station(String receiving_station) {
            this.receiving_station = receiving_station;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public void setReceiving_station_name(String receiving_station_name) {
            this.receiving_station_name = receiving_station_name;
        }

        public String getConsignee_id() {
            return consignee_id;
        }

        public void setConsignee_id(String consignee_id) {
            this.consignee_id = consignee_id;
        }

        public String getConsignee_client_account() {
            return consignee_client_account;
        }

        public void setConsignee_client_account(String consignee_client_account) {
            this.consignee_client_account = consignee_client_account;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getFrom_order_type_text() {
            return from_order_type_text;
        }

        public void setFrom_order_type_text(String from_order_type_text) {
            this.from_order_type_text = from_order_type_text;
        }

        /**
         * Label set at construction or by its setter; a later setState does not refresh it.
         */
        public String getState_text() {
            return state_text;
        }

        public void setState_text(String state_text) {
            this.state_text = state_text;
        }



        public String getSettlement_accounts_mode_text() {
            return settlement_accounts_mode_text;
        }

        public void setSettlement_accounts_mode_text(String settlement_accounts_mode_text) {
            this.settlement_accounts_mode_text = settlement_accounts_mode_text;
        }

        /**
         * Pay mode label from the constructor, independent of the pay_mode code returned by
         * getPay_mode.
         */
        public String getPay_mode_text() {
            return pay_mode_text;
        }

        public void setPay_mode_text(String pay_mode_text) {
            this.pay_mode_text = pay_mode_text;
        }
    }
}
