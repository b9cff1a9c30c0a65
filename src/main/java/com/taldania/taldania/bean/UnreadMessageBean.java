package com.taldania.taldania.bean;

/**
 * Reply of the unread message count; only the envelope is read.
 */
public class UnreadMessageBean extends BaseBean {

    public static class DataBean {
    }
}
