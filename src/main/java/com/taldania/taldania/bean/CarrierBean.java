package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the carriers a booking order may go to.
 */
public class CarrierBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String client_id;
        private String client_name;
        private String client_code;
        private String contact_man;
        private String contact_way;
        private String address;
        private String logo_img;
        private String icon_file;
        private int icon_number;
        private String about_introduce;
        private String business_scope;
        private String service_level;

        public String getClient_id() {
            return client_id;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getClient_code() {
            return client_code;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_way() {
            return contact_way;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public String getIcon_file() {
            return icon_file;
        }

        public int getIcon_number() {
            return icon_number;
        }

        public String getAbout_introduce() {
            return about_introduce;
        }

        public String getBusiness_scope() {
            return business_scope;
        }

        public String getService_level() {
            return service_level;
        }
    }
}
