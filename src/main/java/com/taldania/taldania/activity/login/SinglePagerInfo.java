package com.taldania.taldania.activity.login;

import com.taldania.taldania.bean.BaseBean;

/**
 * Reply of a single page (such as the privacy policy): its title and HTML content.
 */
public class SinglePagerInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
