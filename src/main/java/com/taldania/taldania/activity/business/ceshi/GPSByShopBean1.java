package com.taldania.taldania.activity.business.ceshi;

import com.taldania.taldania.bean.BaseBean;

/**
 * Reply of the GPS points of an order (second form); only the envelope is read.
 */
public class GPSByShopBean1 extends BaseBean {
}
