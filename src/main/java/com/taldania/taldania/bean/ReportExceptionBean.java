package com.taldania.taldania.bean;

/**
 * Reply of an exception report; only the envelope is read.
 */
public class ReportExceptionBean extends BaseBean {
}
