/*
 * Maps one page of the overdue-waybill reply. data is a list with one DataBean per waybill, filled
 * by Gson by field name, and the envelope fields are inherited from BaseBean.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of overdue waybills.
 */
public class WarninghintsBean extends BaseBean {
    /**
     * Null when the reply omits data; it arrives as an empty list only if the server sends an
     * empty array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bill_no;
        private String bill_date;
        private String consignment_station_name;
        private String consigner_district;
        private String receiving_station_name;
        private String consignee_district;
        private String consignee_name;
        private String total_packing_quantity;
        /**
         * All ten fields, including overtime and the packing quantity, are strings, so any sorting
         * or arithmetic needs parsing first.
         */
        private String overtime;

        public String getId() {
            return id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public String getBill_date() {
            return bill_date;
        }

        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public String getConsigner_district() {
            return consigner_district;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public String getConsignee_district() {
            return consignee_district;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public String getOvertime() {
            return overtime;
        }
    }
}
