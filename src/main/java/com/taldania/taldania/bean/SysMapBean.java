/*
 * Holds one level of places as a list of code and name pairs, both strings with getters only;
 * getData is null when the reply has no list.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the province / city / district list.
 */
public class SysMapBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
