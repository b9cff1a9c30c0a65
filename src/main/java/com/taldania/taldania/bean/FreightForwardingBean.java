/*
 * Holds one page of waybill entries as Strings read through getters: ids, departure date, sending
 * and receiving stations and districts, consignee unit, package count, state and a QR-code URL.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of waybills to hand over.
 */
public class FreightForwardingBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the review and exception entries, this class does not implement Serializable, so Java
     * serialization cannot write an entry as it stands.
     */
    public static class DataBean {
        private String id;
        private String no;
        private String start_departing_date;
        private String consignment_station_name;
        private String consigner_district;
        private String receiving_station_name;
        private String consignee_district;
        private String consignee_unit;
        /**
         * A String, not a number; Integer.parseInt turns "12" into 12 but throws on null, blank or
         * "12.5".
         */
        private String total_packing_quantity;
        private String order_state;
        private String qrcodeURL;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getStart_departing_date() {
            return start_departing_date;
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

        public String getConsignee_unit() {
            return consignee_unit;
        }

        public String getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getQrcodeURL() {
            return qrcodeURL;
        }
    }
}
