/*
 * Holds the member's sub-accounts as a list of DataBean entries with identity, contact, role,
 * state, avatar and referrer fields, all strings with getters only. getData returns null when the
 * list is missing.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the member's sub-accounts (drivers).
 */
public class SubaccountBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one sub-account can be passed whole; all its fields are Strings.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String user_nickname;
        private String full_name;
        private String phone;
        private String remark;
        private String talent_role_name;
        // "0" or "1".
        private String state;
        private String head_img;
        private String referrer_member_name;

        public String getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }

        public String getTalent_role_name() {
            return talent_role_name;
        }

        /**
         * Returns the raw text, so callers compare with "1".equals(getState()), which also copes
         * with null, rather than parsing it.
         */
        public String getState() {
            return state;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getReferrer_member_name() {
            return referrer_member_name;
        }
    }
}
