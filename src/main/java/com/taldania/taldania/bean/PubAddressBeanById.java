/*
 * Holds one address as a single DataBean with the same contact and region fields as a book entry,
 * plus send_place_type. Unlike the book entry, it has setters for every field but id, so an
 * instance can be filled field by field. It also differs in having no default flag and in not
 * being Serializable.
 */
package com.taldania.taldania.bean;

/**
 * Reply of one address of the book; the edit screen fills a new one the same way.
 */
public class PubAddressBeanById extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * There is no setter for id, so an instance built with new and filled through the setters
         * always returns null here.
         */
        private String id;
        /**
         * Kept as plain text; no value is checked or restricted here.
         */
        private String send_place_type;
        private String contact_name;
        private String contact_way;
        private String contact_company;
        /**
         * Each region name and its id have separate setters, and changing one leaves the other as
         * it was. Callers must set both together to keep them matching.
         */
        private String province;
        private String province_id;
        private String city;
        private String city_id;
        private String district;
        private String district_id;
        private String address;

        public String getId() {
            return id;
        }

        public String getSend_place_type() {
            return send_place_type;
        }

        public void setSend_place_type(String send_place_type) {
            this.send_place_type = send_place_type;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_way() {
            return contact_way;
        }

        public void setContact_way(String contact_way) {
            this.contact_way = contact_way;
        }

        public String getContact_company() {
            return contact_company;
        }

        public void setContact_company(String contact_company) {
            this.contact_company = contact_company;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
