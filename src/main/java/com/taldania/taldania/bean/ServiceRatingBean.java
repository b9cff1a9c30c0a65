/*
 * Wraps one DataBean holding the rating counts as strings, favorable_rating as a double, and the
 * icon file with icon_number as an int. There are getters only, so the values come from the reply;
 * the primitives read 0 and the strings read null when absent.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;

/**
 * Reply of the carrier's service rating: counts, the favourable fraction and the star icon.
 */
public class ServiceRatingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String favorable_order_number;
        private String middle_order_number;
        private String negative_order_number;
        private String total_order_number;
        /**
         * A double while the counts beside it are strings. It is not recomputed from the counts
         * here, and an absent value reads 0.0.
         */
        private double favorable_rating;
        private String icon_file;
        private int icon_number;

        public String getFavorable_order_number() {
            return favorable_order_number;
        }

        public String getMiddle_order_number() {
            return middle_order_number;
        }

        public String getNegative_order_number() {
            return negative_order_number;
        }

        public String getTotal_order_number() {
            return total_order_number;
        }

        public double getFavorable_rating() {
            return favorable_rating;
        }

        public String getIcon_file() {
            return icon_file;
        }

        public int getIcon_number() {
            return icon_number;
        }
    }
}
