package com.taldania.taldania.bean;

/**
 * Reply of the GPS report interval, in seconds.
 */
public class GpsFrequencyBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
