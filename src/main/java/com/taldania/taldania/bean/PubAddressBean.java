/*
 * Holds the address book reply as a list of DataBean entries. Each entry is a flat set of string
 * fields for one address: its contact, each region level as a name paired with an id, and the
 * default flag. The class has getters only and checks nothing, so any field the reply lacks stays
 * null, and getData returns null when the list is absent.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the member's address book.
 */
public class PubAddressBean extends BaseBean {
    /**
     * Null until filled, so callers must check for null before iterating; a missing list and an
     * empty list are not the same here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one address can be written whole through Java serialization; all its fields
     * are Strings, which serialize too.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String contact_name;
        private String contact_way;
        private String contact_company;
        /**
         * Each region level is held twice, as a name and as an id string. Nothing here ties the
         * two together, so they match only if the reply sends them that way.
         */
        private String province;
        private String province_id;
        private String city;
        private String city_id;
        private String district;
        private String district_id;
        private String address;
        // "1" for the default address.
        private String is_default;

        public String getId() {
            return id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_way() {
            return contact_way;
        }

        public String getContact_company() {
            return contact_company;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity() {
            return city;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
