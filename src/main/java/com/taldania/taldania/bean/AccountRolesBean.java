package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the roles a sub-account may take.
 */
public class AccountRolesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String role_name;

        public String getId() {
            return id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
