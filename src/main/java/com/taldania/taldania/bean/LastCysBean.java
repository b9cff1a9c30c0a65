package com.taldania.taldania.bean;

/**
 * Reply of the carrier of the member's last booking order.
 */
public class LastCysBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String client_id;
        private String client_name;

        public String getClient_id() {
            return client_id;
        }

        public String getClient_name() {
            return client_name;
        }
    }
}
