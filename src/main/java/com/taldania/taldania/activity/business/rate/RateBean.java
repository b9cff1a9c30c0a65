/*
 * Carries the reply's rows of order, timeliness and signing figures, with DataBean as one row.
 * DataBean is Serializable, so a row can travel as an Intent extra through
 * BaseTwoActivity.startIntent. Its five constructors each chain to the 17-argument one, which sets
 * the fields shared by all rows, and then add their own columns. Overloads are told apart only by
 * argument count and type order, so a call must keep the exact parameter order of the constructor
 * it means.
 */
package com.taldania.taldania.activity.business.rate;

import com.taldania.taldania.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the timeliness rates; the screen rebuilds each row as a table row.
 */
public class RateBean extends BaseBean {
    /**
     * Null when the reply holds no list, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * No setters exist, so every value comes from a constructor or from whatever fills the
         * fields of a parsed reply.
         */
        private String number;
        private String month;
        private String carrier_name;
        private String carrier_id;
        private String carrier_account;
        private String consigner_client_account;
        private String consigner_name;
        private String consignee_client_account;
        private String consignee_name;
        private String consigner_id;
        private String consignee_id;
        private String consignment_station_name;
        private String receiving_station_name;
        /**
         * The five counts are ints and are stored exactly as passed. Nothing here checks or
         * relates them.
         */
        private int shop_order_count;
        private int un_timeliness_count;
        private int timeliness_count;
        private int sign_count;
        private int un_sign_count;
        /**
         * The three rates are Strings passed through unchanged, not computed from the counts here.
         */
        private String sign_timeliness_rate;
        private String timeliness_rate;
        private String sign_rate;
        private String name;
        private String code;
        private String branch_id;
        private String branch_name;
        private String final_branch_id;
        private String final_branch_name;

        // The screen's table rows: counts and rates in the same order for every role, then the
        // columns that role shows or passes on.
        public DataBean(String number, String month, String carrier_name, String consignment_station_name, String receiving_station_name, int shop_order_count, int un_timeliness_count, int timeliness_count, int sign_count, int un_sign_count, String sign_timeliness_rate, String timeliness_rate, String sign_rate, String code, String name, String carrier_id, String carrier_account) {
            // Every other constructor ends up here. It takes 5 strings, the 5 counts, the 3 rates,
            // then code, name, carrier_id and carrier_account. Fields not in the list, such as the
            // consigner, consignee and branch fields, stay null.
            this.number = number;
            this.month = month;
            this.carrier_name = carrier_name;
            this.consignment_station_name = consignment_station_name;
            this.receiving_station_name = receiving_station_name;
            this.shop_order_count = shop_order_count;
            this.un_timeliness_count = un_timeliness_count;
            this.timeliness_count = timeliness_count;
            this.sign_count = sign_count;
            this.un_sign_count = un_sign_count;
            this.sign_timeliness_rate = sign_timeliness_rate;
            this.timeliness_rate = timeliness_rate;
            this.sign_rate = sign_rate;
            this.code = code;
            this.name = name;
            this.carrier_id = carrier_id;
            this.carrier_account = carrier_account;
        }

        /**
         * Branch row: passes null for carrier_id and carrier_account, then sets the three branch
         * fields. It shares its 18-argument count with the shipper constructor below. Overloading
         * works only because the ints start at the 6th argument here and at the 7th there.
         */
        public DataBean(String number, String month, String carrier_name, String consignment_station_name, String receiving_station_name, int shop_order_count, int un_timeliness_count, int timeliness_count, int sign_count, int un_sign_count, String sign_timeliness_rate, String timeliness_rate, String sign_rate, String code, String name, String final_branch_name, String branch_id, String final_branch_id) {
            this(number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count, sign_timeliness_rate, timeliness_rate, sign_rate, code, name, null, null);
            this.final_branch_name = final_branch_name;
            this.branch_id = branch_id;
            this.final_branch_id = final_branch_id;
        }

        /**
         * Takes 19 arguments. It reorders them to call the 18-argument branch constructor as (...,
         * code, name, final_branch_name, branch_id, final_branch_id), then adds branch_name.
         */
        public DataBean(String number, String month, String carrier_name, String consignment_station_name, String receiving_station_name, int shop_order_count, int un_timeliness_count, int timeliness_count, int sign_count, int un_sign_count, String sign_timeliness_rate, String timeliness_rate, String sign_rate, String code, String branch_name, String branch_id, String final_branch_id, String name, String final_branch_name) {
            this(number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count, sign_timeliness_rate, timeliness_rate, sign_rate, code, name, final_branch_name, branch_id, final_branch_id);
            this.branch_name = branch_name;
        }

        // Shipper rows: the consignee's account (with its name) in the code column.
        public DataBean(String number, String month, String carrier_name, String consignee_client_account, String consignment_station_name, String receiving_station_name, int shop_order_count, int un_timeliness_count, int timeliness_count, int sign_count, int un_sign_count, String sign_timeliness_rate, String timeliness_rate, String sign_rate, String name, String consigner_id, String consignee_id, String branch_name) {
            // Passes null for code, carrier_id and carrier_account, so getCode returns null for
            // these rows.
            this(number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count, sign_timeliness_rate, timeliness_rate, sign_rate, null, name, null, null);
            this.consignee_client_account = consignee_client_account;
            this.consigner_id = consigner_id;
            this.consignee_id = consignee_id;
            this.branch_name = branch_name;
        }

        // Return rows: the consigner's account (with its name) in the code column.
        public DataBean(String number, String month, String carrier_name, String consigner_client_account, String consignment_station_name, String receiving_station_name, int shop_order_count, int un_timeliness_count, int timeliness_count, int sign_count, int un_sign_count, String sign_timeliness_rate, String timeliness_rate, String sign_rate, String name, String consigner_id, String consignee_id, String branch_name, String consigner_name, String consignee_client_account, String consignee_name) {
            // Takes 21 arguments. It passes consignee_client_account, its 20th argument, into the
            // 4th slot of the shipper constructor, then sets the consigner account and name and
            // the consignee name.
            this(number, month, carrier_name, consignee_client_account, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count, sign_timeliness_rate, timeliness_rate, sign_rate, name, consigner_id, consignee_id, branch_name);
            this.consigner_client_account = consigner_client_account;
            this.consigner_name = consigner_name;
            this.consignee_name = consignee_name;
        }

        public String getMonth() {
            return month;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        /**
         * Non-null only for rows built directly with the 17-argument constructor. Each chained
         * constructor passes null or leaves it unset.
         */
        public String getCarrier_id() {
            return carrier_id;
        }

        public String getCarrier_account() {
            return carrier_account;
        }

        public String getConsigner_client_account() {
            return consigner_client_account;
        }

        public String getConsigner_name() {
            return consigner_name;
        }

        /**
         * Set only by the shipper and return constructors, and null for other rows.
         */
        public String getConsignee_client_account() {
            return consignee_client_account;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getConsigner_id() {
            return consigner_id;
        }

        public String getConsignee_id() {
            return consignee_id;
        }

        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public int getShop_order_count() {
            return shop_order_count;
        }

        public int getUn_timeliness_count() {
            return un_timeliness_count;
        }

        public int getTimeliness_count() {
            return timeliness_count;
        }

        public int getSign_count() {
            return sign_count;
        }

        public int getUn_sign_count() {
            return un_sign_count;
        }

        public String getSign_timeliness_rate() {
            return sign_timeliness_rate;
        }

        public String getTimeliness_rate() {
            return timeliness_rate;
        }

        public String getSign_rate() {
            return sign_rate;
        }

        public String getName() {
            return name;
        }

        /**
         * Null for shipper and return rows, whose chain passes null for code.
         */
        public String getCode() {
            return code;
        }

        /**
         * Set only by the 18- and 19-argument branch constructors, like final_branch_id and
         * final_branch_name.
         */
        public String getBranch_id() {
            return branch_id;
        }

        /**
         * Set by the 19-argument branch constructor and by the shipper and return constructors.
         */
        public String getBranch_name() {
            return branch_name;
        }

        public String getFinal_branch_id() {
            return final_branch_id;
        }

        public String getFinal_branch_name() {
            return final_branch_name;
        }
    }
}
