/*
 * Holds the tracking reply for one order after JSON mapping. The envelope fields come from
 * BaseBean, and data carries one DataBean with the order's parties, stations, dates, goods totals,
 * the two route-end locations and a nested GpsBean. Every class here only exposes getters, so the
 * values are written by a mapper that sets fields directly, as Gson does for AppGsonCallback. The
 * object is read-only afterwards. A key missing from the reply leaves its field null, so any
 * getter may return null.
 */
package com.taldania.taldania.bean;

/**
 * Reply of the real-time tracking of an order: route ends ("lng,lat") and the last GPS fix.
 */
public class TimeTrackingBean extends BaseBean {
    /**
     * A single object, not a list; it stays null if the reply has no data key or the key is JSON
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Field names are the reply's keys character for character, because Gson matches by field
     * name; renaming a field makes it stay null without any error.
     */
    public static class DataBean {
        private String carrier_name;
        /**
         * Duration and every date below are kept as the server's text; nothing here parses them,
         * so formatting and date arithmetic are left to callers.
         */
        private String duration;
        private String order_state;
        private String order_state_dic;
        private String contact_way;
        private String driver_name;
        private String order_no;
        private String order_date;
        private String start_departing_date;
        private String estimated_arrive_date;
        private String sign_arrive_date;
        private String driver_arrive_date;
        private String consigner_province;
        private String consigner_city;
        private String consigner_district;
        private String consignee_province;
        private String consignee_city;
        private String consignee_district;
        private String consignment_station_name;
        private String receiving_station_name;
        private String consignee_name;
        private String goods_name;
        /**
         * Quantity, weight and volume are strings as well, so a caller must parse them and handle
         * null or non-numeric text before doing arithmetic.
         */
        private String total_packing_quantity;
        private String total_weight;
        private String total_volume;
        private String consinger_location;
        private String consingee_location;
        /**
         * Null when the reply carries no gps object, so callers check it before reading location,
         * city or create_date.
         */
        private GpsBean gps;

        public String getCarrier_name() {
            return carrier_name;
        }

        public String getDuration() {
            return duration;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_state_dic() {
            return order_state_dic;
        }

        public String getContact_way() {
            return contact_way;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getStart_departing_date() {
            return start_departing_date;
        }

        public String getEstimated_arrive_date() {
            return estimated_arrive_date;
        }

        public String getSign_arrive_date() {
            return sign_arrive_date;
        }

        public String getDriver_arrive_date() {
            return driver_arrive_date;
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

        public String getConsignment_station_name() {
            return consignment_station_name;
        }

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public String getTotal_weight() {
            return total_weight;
        }

        public String getTotal_volume() {
            return total_volume;
        }

        public String getConsinger_location() {
            return consinger_location;
        }

        public String getConsingee_location() {
            return consingee_location;
        }

        public GpsBean getGps() {
            return gps;
        }

        public static class GpsBean {
            private String location;
            private String city;
            private String create_date;

            public String getLocation() {
                return location;
            }

            public String getCity() {
                return city;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
