/*
 * Holds the service report as a list of DataBean rows, each with a period label, three rating
 * counts, a total and a favorable rating. Unlike the rating reply's DataBean, these rows have
 * setters, so a row can be built in code and placed beside those from the reply. The counts are
 * strings and favorable_rating is a double.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the service report: one row per period; the screen adds a summary row of its own.
 */
public class ServiceReportBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A free-text period label; a row built in code can set whatever text it needs here.
         */
        private String total_time;
        private String favorable_order_number;
        private String middle_order_number;
        private String negative_order_number;
        private String total_order_number;
        /**
         * Nothing here derives this from the counts, so a row built in code must compute it and
         * set it itself; left unset, it stays 0.0.
         */
        private double favorable_rating;

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public String getFavorable_order_number() {
            return favorable_order_number;
        }

        public void setFavorable_order_number(String favorable_order_number) {
            this.favorable_order_number = favorable_order_number;
        }

        public String getMiddle_order_number() {
            return middle_order_number;
        }

        public void setMiddle_order_number(String middle_order_number) {
            this.middle_order_number = middle_order_number;
        }

        public String getNegative_order_number() {
            return negative_order_number;
        }

        public void setNegative_order_number(String negative_order_number) {
            this.negative_order_number = negative_order_number;
        }

        public String getTotal_order_number() {
            return total_order_number;
        }

        public void setTotal_order_number(String total_order_number) {
            this.total_order_number = total_order_number;
        }

        public double getFavorable_rating() {
            return favorable_rating;
        }

        public void setFavorable_rating(double favorable_rating) {
            this.favorable_rating = favorable_rating;
        }
    }
}
