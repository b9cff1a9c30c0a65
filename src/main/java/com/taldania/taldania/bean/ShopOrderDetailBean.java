/*
 * Maps a full waybill reply into one DataBean of string fields. They cover the bill, both
 * stations, the consigner and consignee sides, the departure, arrival and signing dates, the goods
 * totals, the carrier, the money amounts, and the delivery, service and settlement modes. Every
 * field is a String with a getter and no setter, so it is read-only once filled, and any field
 * absent from the reply reads null. getData returns null when the reply has no data object.
 */
package com.taldania.taldania.bean;

/**
 * Reply of one waybill in full.
 */
public class ShopOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the reply omits it; nothing here relates it to the carrier fields.
         */
        private String driver_id;
        private String order_state;
        private String bill_no;
        private String bill_date;
        private String consignment_station_name;
        private String receiving_station_name;
        /**
         * For each side only the district is kept, whereas ReceiveordersBean.DataBean also keeps
         * province and city.
         */
        private String consigner_district;
        private String consignee_district;
        private String consigner_unit;
        /**
         * These names end in _man where ReceiveordersBean.DataBean uses _name, so code moving
         * values between the two classes must map consigner_man to consigner_name by hand.
         */
        private String consigner_man;
        private String consigner_tel;
        private String consigner_address;
        private String consignee_unit;
        private String consignee_man;
        private String consignee_tel;
        private String consignee_address;
        private String start_departing_date;
        /**
         * Spelled estimated_arriver_date, unlike estimated_arrive_date in
         * ReceiveordersBean.DataBean. A mapper that matches by name needs the reply key spelled
         * the same way, or this field stays null.
         */
        private String estimated_arriver_date;
        /**
         * Date strings are kept as received; there is no format check and no check of order
         * between departure, arrival and signing.
         */
        private String actual_arrive_date;
        private String sign_date;
        private String sign_man;
        private String goods_name;
        /**
         * The totals are strings. Double.parseDouble("1.5") gives 1.5, but parsing throws on null
         * or empty text.
         */
        private String total_packing_quantity;
        private String total_weight;
        private String total_volume;
        private String remark;
        private String carrier_name;
        private String carrier_contact_man;
        private String carrier_contact_way;
        private String carrier_address;
        /**
         * The money amounts are strings too. Converting them with BigDecimal keeps the decimal
         * digits exact, where double can round.
         */
        private String insured_amount;
        private String freight_amount;
        /**
         * The three mode fields hold raw values as sent; nothing here maps them to display text.
         */
        private String delivery_mode;
        private String service_type;
        private String settlement_mode;

        public String getDriver_id() {
            return driver_id;
        }

        public String getOrder_state() {
            return order_state;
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

        public String getReceiving_station_name() {
            return receiving_station_name;
        }

        public String getConsigner_district() {
            return consigner_district;
        }

        public String getConsignee_district() {
            return consignee_district;
        }

        public String getConsigner_unit() {
            return consigner_unit;
        }

        public String getConsigner_man() {
            return consigner_man;
        }

        public String getConsigner_tel() {
            return consigner_tel;
        }

        public String getConsigner_address() {
            return consigner_address;
        }

        public String getConsignee_unit() {
            return consignee_unit;
        }

        public String getConsignee_man() {
            return consignee_man;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public String getStart_departing_date() {
            return start_departing_date;
        }

        public String getEstimated_arriver_date() {
            return estimated_arriver_date;
        }

        public String getActual_arrive_date() {
            return actual_arrive_date;
        }

        public String getSign_date() {
            return sign_date;
        }

        public String getSign_man() {
            return sign_man;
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

        public String getRemark() {
            return remark;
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

        public String getCarrier_address() {
            return carrier_address;
        }

        public String getInsured_amount() {
            return insured_amount;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public String getDelivery_mode() {
            return delivery_mode;
        }

        public String getService_type() {
            return service_type;
        }

        public String getSettlement_mode() {
            return settlement_mode;
        }
    }
}
