package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the member's login log.
 */
public class AccountLogBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String login_date;
        private String device_name;

        public String getLogin_date() {
            return login_date;
        }

        public String getDevice_name() {
            return device_name;
        }
    }
}
