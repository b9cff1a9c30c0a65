package com.taldania.taldania.bean;

/**
 * Reply of a sub-account state change; only the envelope is read.
 */
public class SubAccountStateBean extends BaseBean {
}
