/*
 * Holds a settlement month's check-log reply as a list of entries, each giving who made it, when,
 * and its comment, all as strings exposed through getters only.
 */
package com.taldania.taldania.activity.business.settlement;

import com.taldania.taldania.bean.BaseBean;

import java.util.List;

/**
 * Reply of the check log of a settlement month.
 */
public class Logbean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One log entry; its date stays a raw string.
     */
    public static class DataBean {
        private String create_date;
        private String create_user;
        private String comment;

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_user() {
            return create_user;
        }

        public String getComment() {
            return comment;
        }
    }
}
