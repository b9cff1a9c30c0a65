/*
 * Holds one booking order for display: its code and creator, sender and receiver contacts with
 * place names, and carrier name and contact. It also carries booking and service times, goods
 * class, remark, vehicle number, totals, driver name and phone, and the node trace. There are no
 * setters and no ids, only names. So it can show an order, but its values cannot fill the id
 * setters of a PreOrderBean entry.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one booking order with its node trace.
 */
public class PreOrderDetailBean extends BaseBean {
    /**
     * A single order, not a list; null unless filled from outside, so check before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Does not implement Serializable, unlike PreOrderBean.DataBean, so Java serialization cannot
     * write an instance as it stands.
     */
    public static class DataBean {
        private String code;
        /**
         * create_user_nickname, carrier_contact_man, carrier_contact_way and driver_mobile appear
         * here but not in a PreOrderBean list entry; code that needs them reads them from this
         * reply.
         */
        private String create_user_nickname;
        private String consigner_name;
        private String consigner_man;
        private String consigner_phone;
        private String consigner_address;
        /**
         * Place names only; the province, city and district ids are not present here.
         */
        private String consigner_province_name;
        private String consigner_city_name;
        private String consigner_district_name;
        private String consignee_name;
        private String consignee_man;
        private String consignee_phone;
        private String consignee_address;
        private String consignee_province_name;
        private String consignee_city_name;
        private String consignee_district_name;
        private String carrier_name;
        private String carrier_contact_man;
        private String carrier_contact_way;
        private String booking_date;
        private String booking_time;
        /**
         * booking_date, booking_time and booking_time2 are raw text; no parsing or ordering
         * between them happens here.
         */
        private String booking_time2;
        private String required_service_date;
        private String goods_class_name;
        private String remark;
        private String flight_vehicle_ship_number;
        /**
         * Totals are Strings; "3" plus "4" as ints gives 7, but string concatenation gives "34".
         */
        private String total_packing_quantity;
        private String total_weight;
        private String total_volume;
        private String driver_full_name;
        private String driver_mobile;
        /**
         * Reuses the nested node type of SaleOrderDetailBean, so a change to that type changes
         * what this list holds; null unless filled.
         */
        private List<SaleOrderDetailBean.DataBean.BottomBean> node_line;

        public String getCode() {
            return code;
        }

        public String getCreate_user_nickname() {
            return create_user_nickname;
        }

        public String getConsigner_name() {
            return consigner_name;
        }

        public String getConsigner_man() {
            return consigner_man;
        }

        public String getConsigner_phone() {
            return consigner_phone;
        }

        public String getConsigner_address() {
            return consigner_address;
        }

        public String getConsigner_province_name() {
            return consigner_province_name;
        }

        public String getConsigner_city_name() {
            return consigner_city_name;
        }

        public String getConsigner_district_name() {
            return consigner_district_name;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getConsignee_man() {
            return consignee_man;
        }

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public String getConsignee_province_name() {
            return consignee_province_name;
        }

        public String getConsignee_city_name() {
            return consignee_city_name;
        }

        public String getConsignee_district_name() {
            return consignee_district_name;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        public String getCarrier_contact_man() {
            return carrier_contact_man;
        }

        public String getCarrier_contact_way() {
            return carrier_contact_way;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public String getBooking_time2() {
            return booking_time2;
        }

        public String getRequired_service_date() {
            return required_service_date;
        }

        public String getGoods_class_name() {
            return goods_class_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getFlight_vehicle_ship_number() {
            return flight_vehicle_ship_number;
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

        public String getDriver_full_name() {
            return driver_full_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        /**
         * Returns the list itself, so changes through it reach this object.
         */
        public List<SaleOrderDetailBean.DataBean.BottomBean> getNode_line() {
            return node_line;
        }
    }
}
