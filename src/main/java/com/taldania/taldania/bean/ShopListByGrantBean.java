package com.taldania.taldania.bean;

/**
 * Enterprise of the grant list, as its adapter shows it.
 */
public class ShopListByGrantBean extends BaseBean {

    public static class DataBean {
        private String name;
        private String address;
        private String logo_img;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLogo_img() {
            return logo_img;
        }
    }
}
