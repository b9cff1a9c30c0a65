package com.taldania.taldania.bean;

/**
 * Reply of the node detail of an order line; only the envelope is read.
 */
public class NodeDetailBean extends BaseBean {
}
