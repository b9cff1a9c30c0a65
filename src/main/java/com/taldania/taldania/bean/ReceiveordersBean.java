/*
 * Carries a page of waybill rows as a list of DataBean entries. Each row holds the bill number and
 * dates, both stations, the consigner and consignee regions and contacts, the package count, the
 * order state with its display text, and a QR code link. Every value is a string, including dates
 * and counts, so any arithmetic or sorting needs parsing by the caller. The fields have getters
 * only and stay null where the reply omits them.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one page of waybills to receive or sign for.
 */
public class ReceiveordersBean extends BaseBean {
    /**
     * Null when the reply carries no list; otherwise the rows keep the order in which the list was
     * filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a row can be handed on whole; every field is a String, so the row
     * serializes without extra work.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String bill_no;
        /**
         * Dates are kept as the raw strings of the reply, with no format enforced here. Comparing
         * them as strings gives the right order only if every value uses the same fixed-width
         * format.
         */
        private String bill_date;
        private String start_departing_date;
        private String estimated_arrive_date;
        private String consignment_station_name;
        private String receiving_station_name;
        private String consigner_province;
        private String consigner_city;
        private String consigner_district;
        private String consignee_province;
        private String consignee_city;
        private String consignee_district;
        /**
         * The consignee has a unit field but the consigner does not, so code shared by both sides
         * cannot treat them alike.
         */
        private String consignee_unit;
        private String consignee_name;
        /**
         * Landline and mobile are separate fields, and either may be null or empty, so a display
         * must choose which one to show.
         */
        private String consignee_tel;
        private String consignee_mobile;
        private String consigner_name;
        private String consigner_tel;
        private String consigner_mobile;
        /**
         * A count held as a string: Integer.parseInt("3") gives 3, but an empty or non-numeric
         * value throws NumberFormatException, and null does too.
         */
        private String total_packing_quantity;
        /**
         * These are two separate fields. Logic that branches on the state should compare
         * order_state, while order_state_dic is only returned as received; nothing here keeps them
         * in step.
         */
        private String order_state;
        private String order_state_dic;
        /**
         * Spelled qrcodeURL in camel case, unlike the other fields. A mapper that matches keys by
         * field name needs the reply to use that exact spelling, or this stays null.
         */
        private String qrcodeURL;

        public String getId() {
            return id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public String getBill_date() {
            return bill_date;
        }

        public String getStart_departing_date() {
            return start_departing_date;
        }

        public String getEstimated_arrive_date() {
            return estimated_arrive_date;
        }

        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public String getConsigner_province() {
            return consigner_province;
        }

        public String getConsigner_city() {
            return consigner_city;
        }

        public String getConsigner_district() {
            return consigner_district;
        }

        public String getConsignee_province() {
            return consignee_province;
        }

        public String getConsignee_city() {
            return consignee_city;
        }

        public String getConsignee_district() {
            return consignee_district;
        }

        public String getConsignee_unit() {
            return consignee_unit;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public String getConsigner_name() {
            return consigner_name;
        }

        public String getConsigner_tel() {
            return consigner_tel;
        }

        public String getConsigner_mobile() {
            return consigner_mobile;
        }

        public String getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_state_dic() {
            return order_state_dic;
        }

        public String getQrcodeURL() {
            return qrcodeURL;
        }
    }
}
