package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of a dictionary (exception types or stages): key and shown value.
 */
public class LinkBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemKey;
        private String itemValue;

        public String getItemKey() {
            return itemKey;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}
