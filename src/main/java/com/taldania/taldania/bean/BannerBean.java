package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the banner images (URLs).
 */
public class BannerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> banner_img;

        public List<String> getBanner_img() {
            return banner_img;
        }
    }
}
