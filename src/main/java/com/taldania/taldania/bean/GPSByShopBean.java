package com.taldania.taldania.bean;

/**
 * Reply of the GPS points of an order; only the envelope is read.
 */
public class GPSByShopBean extends BaseBean {

    public static class DataBean {
    }
}
