package com.taldania.taldania.bean;

/**
 * Reply of the first-login checks; only the envelope is read.
 */
public class FirstBean extends BaseBean {
}
