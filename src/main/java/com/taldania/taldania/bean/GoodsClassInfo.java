/*
 * Holds goods classes as id and name pairs; the PreOrderBean booking entry has setters for both
 * goods_class_id and goods_class_name, so a chosen pair can be stored there together.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the goods classes.
 */
public class GoodsClassInfo extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
