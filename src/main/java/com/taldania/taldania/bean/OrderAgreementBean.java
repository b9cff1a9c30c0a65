/*
 * Holds the booking agreement text in a single field under data, read through getters; data stays
 * null unless filled from outside.
 */
package com.taldania.taldania.bean;

/**
 * Reply of the booking agreement (HTML).
 */
public class OrderAgreementBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_agreement;

        public String getOrder_agreement() {
            return order_agreement;
        }
    }
}
