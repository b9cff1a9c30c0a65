/*
 * Holds name and count pairs for one tab, read through getters.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the order counts shown in one tab.
 */
public class NavDataByRoleBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so "10" sorts before "9"; parse to int before comparing.
         */
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
