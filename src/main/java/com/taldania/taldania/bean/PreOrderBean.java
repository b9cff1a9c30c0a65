/*
 * Holds one page of booking orders. Each entry carries its identity and state, and the sender's
 * and receiver's contacts and places, with province, city and district as both ids and names. It
 * also holds the carrier and driver, goods and totals, money modes, booking times, a remark and a
 * list of commands. About half the fields have setters. Place names, client accounts, state,
 * driver, vehicle, pay and transaction modes, fee, booking_time2 and the command list have getters
 * only. Entries and their commands are Serializable, so a whole entry, list included, can be
 * written with Java serialization.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one page of booking orders, each with the commands the member may give.
 */
public class PreOrderBean extends BaseBean {
    /**
     * One page of entries; null unless filled from outside, and getData hands out the list itself,
     * so changes made through it reach this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so Java serialization of an entry also writes command_list, which works only
     * if each Command is Serializable too and the runtime list class is serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * id and code are separate fields with separate setters; setting one never changes the
         * other.
         */
        private String id;
        private String code;
        /**
         * create_date and state_text have no setters, so they stay as filled; both are raw text.
         */
        private String create_date;
        private String state_text;
        // "0" while unmodified.
        private String is_modify;
        /**
         * Sender group: name, contact man, phone and address, each with a setter, followed by ids
         * for province, city and district.
         */
        private String consigner_name;
        private String consigner_man;
        private String consigner_phone;
        private String consigner_address;
        /**
         * These ids have setters but the matching names below do not, so after an id is set the
         * name getters keep returning the previous place.
         */
        private String consigner_province_id;
        private String consigner_city_id;
        private String consigner_district_id;
        /**
         * Name getters return text as filled; for display they can be joined, e.g. province, city
         * and district names followed by consigner_address.
         */
        private String consigner_province_name;
        private String consigner_city_name;
        private String consigner_district_name;
        /**
         * Setting this id changes no other field; name, man, phone, address and place ids each
         * need their own setter call.
         */
        private String consigner_address_book_id;
        private String consigner_client_account;
        /**
         * Receiver group mirrors the sender group field by field, with the same split: setters for
         * contact, address and ids, getters only for place names and client account.
         */
        private String consignee_name;
        private String consignee_man;
        private String consignee_phone;
        private String consignee_address;
        /**
         * As on the sender side, setting these ids leaves consignee_province_name and the city and
         * district names untouched.
         */
        private String consignee_province_id;
        private String consignee_city_id;
        private String consignee_district_id;
        private String consignee_province_name;
        private String consignee_city_name;
        private String consignee_district_name;
        /**
         * Like its sender twin, setting this id updates no other receiver field.
         */
        private String consignee_address_book_id;
        private String consignee_client_account;
        private String contact_company;
        /**
         * carrier_id has a setter but carrier_name does not, so after another carrier is set by id
         * the name getter still returns the earlier carrier.
         */
        private String carrier_id;
        private String carrier_name;
        /**
         * Driver, truck and vehicle number fields have getters only, so no call here can change
         * them.
         */
        private String driver_full_name;
        private String truck_driver;
        private String flight_vehicle_ship_number;
        /**
         * Unlike the carrier pair, goods class id and name both have setters; setting only one of
         * them leaves the two out of step.
         */
        private String goods_class_id;
        private String goods_class_name;
        private String goods_pack;
        /**
         * Totals are Strings: Double.parseDouble turns "12.5" into 12.5, while null throws a
         * NullPointerException and "" a NumberFormatException.
         */
        private String total_packing_quantity;
        private String total_weight;
        private String total_volume;
        /**
         * settlement_mode has a setter, but pay_mode, transaction_mode and transport_fee below
         * have only getters.
         */
        private String settlement_mode;
        private String pay_mode;
        private String transaction_mode;
        private String transport_fee;
        /**
         * One String with a setter; nothing here splits it into separate services.
         */
        private String add_services;
        /**
         * booking_date and booking_time have setters and booking_time2 has none, so a caller can
         * change the first time but not the second through this class.
         */
        private String booking_date;
        private String booking_time;
        private String booking_time2;
        /**
         * Raw text with a setter; nothing here checks it against the booking date.
         */
        private String required_service_date;
        private String remark;
        /**
         * Commands for this entry, getter only; null unless filled, so check before iterating.
         */
        private List<Command> command_list;

        public String getId() {
            return id;
        }

        /**
         * Setters are plain assignments with no checks: null, blank or malformed values are stored
         * as given.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getState_text() {
            return state_text;
        }

        public String getIs_modify() {
            return is_modify;
        }

        public String getConsigner_name() {
            return consigner_name;
        }

        public void setConsigner_name(String consigner_name) {
            this.consigner_name = consigner_name;
        }

        public String getConsigner_man() {
            return consigner_man;
        }

        public void setConsigner_man(String consigner_man) {
            this.consigner_man = consigner_man;
        }

        public String getConsigner_phone() {
            return consigner_phone;
        }

        public void setConsigner_phone(String consigner_phone) {
            this.consigner_phone = consigner_phone;
        }

        public String getConsigner_address() {
            return consigner_address;
        }

        public void setConsigner_address(String consigner_address) {
            this.consigner_address = consigner_address;
        }

        public String getConsigner_province_id() {
            return consigner_province_id;
        }

        public void setConsigner_province_id(String consigner_province_id) {
            this.consigner_province_id = consigner_province_id;
        }

        public String getConsigner_city_id() {
            return consigner_city_id;
        }

        public void setConsigner_city_id(String consigner_city_id) {
            this.consigner_city_id = consigner_city_id;
        }

        public String getConsigner_district_id() {
            return consigner_district_id;
        }

        public void setConsigner_district_id(String consigner_district_id) {
            this.consigner_district_id = consigner_district_id;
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

        public String getConsigner_address_book_id() {
            return consigner_address_book_id;
        }

        public void setConsigner_address_book_id(String consigner_address_book_id) {
            this.consigner_address_book_id = consigner_address_book_id;
        }

        public String getConsigner_client_account() {
            return consigner_client_account;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getConsignee_man() {
            return consignee_man;
        }

        public void setConsignee_man(String consignee_man) {
            this.consignee_man = consignee_man;
        }

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public void setConsignee_phone(String consignee_phone) {
            this.consignee_phone = consignee_phone;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public String getConsignee_province_id() {
            return consignee_province_id;
        }

        public void setConsignee_province_id(String consignee_province_id) {
            this.consignee_province_id = consignee_province_id;
        }

        public String getConsignee_city_id() {
            return consignee_city_id;
        }

        public void setConsignee_city_id(String consignee_city_id) {
            this.consignee_city_id = consignee_city_id;
        }

        public String getConsignee_district_id() {
            return consignee_district_id;
        }

        public void setConsignee_district_id(String consignee_district_id) {
            this.consignee_district_id = consignee_district_id;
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

        public String getConsignee_address_book_id() {
            return consignee_address_book_id;
        }

        public void setConsignee_address_book_id(String consignee_address_book_id) {
            this.consignee_address_book_id = consignee_address_book_id;
        }

        public String getConsignee_client_account() {
            return consignee_client_account;
        }

        public String getContact_company() {
            return contact_company;
        }

        public void setContact_company(String contact_company) {
            this.contact_company = contact_company;
        }

        public String getCarrier_id() {
            return carrier_id;
        }

        public void setCarrier_id(String carrier_id) {
            this.carrier_id = carrier_id;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        public String getDriver_full_name() {
            return driver_full_name;
        }

        public String getTruck_driver() {
            return truck_driver;
        }

        public String getFlight_vehicle_ship_number() {
            return flight_vehicle_ship_number;
        }

        public String getGoods_class_id() {
            return goods_class_id;
        }

        public void setGoods_class_id(String goods_class_id) {
            this.goods_class_id = goods_class_id;
        }

        public String getGoods_class_name() {
            return goods_class_name;
        }

        public void setGoods_class_name(String goods_class_name) {
            this.goods_class_name = goods_class_name;
        }

        public String getGoods_pack() {
            return goods_pack;
        }

        public void setGoods_pack(String goods_pack) {
            this.goods_pack = goods_pack;
        }

        public String getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public void setTotal_packing_quantity(String total_packing_quantity) {
            this.total_packing_quantity = total_packing_quantity;
        }

        public String getTotal_weight() {
            return total_weight;
        }

        public void setTotal_weight(String total_weight) {
            this.total_weight = total_weight;
        }

        public String getTotal_volume() {
            return total_volume;
        }

        public void setTotal_volume(String total_volume) {
            this.total_volume = total_volume;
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

        public String getTransaction_mode() {
            return transaction_mode;
        }

        public String getTransport_fee() {
            return transport_fee;
        }

        public String getAdd_services() {
            return add_services;
        }

        public void setAdd_services(String add_services) {
            this.add_services = add_services;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public void setBooking_date(String booking_date) {
            this.booking_date = booking_date;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }

        public String getBooking_time2() {
            return booking_time2;
        }

        public String getRequired_service_date() {
            return required_service_date;
        }

        public void setRequired_service_date(String required_service_date) {
            this.required_service_date = required_service_date;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the list itself, so changes through it reach this entry.
         */
        public List<Command> getCommand_list() {
            return command_list;
        }

        /**
         * Pairs a command value with its text; it is Serializable because command_list is written
         * with the entry, and an element that is not serializable would make that write fail with
         * NotSerializableException.
         */
        public static class Command implements Serializable {
            private String command;
            private String command_text;

            public String getCommand() {
                return command;
            }

            public String getCommand_text() {
                return command_text;
            }
        }
    }
}
