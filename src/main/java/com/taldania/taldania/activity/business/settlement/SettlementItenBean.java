/*
 * Holds a partner's settlement-month reply as a list of month entries, each with the partner, the
 * month, a state code with its display text, totals and a remark. The types expose getters only,
 * so values arrive only through reflective parsing of the reply.
 */
package com.taldania.taldania.activity.business.settlement;

import com.taldania.taldania.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the settlement months of a partner.
 */
public class SettlementItenBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so an entry can be put whole into an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String partner_name;
        private String partner_code;
        private String balance_month;
        // "2" while it waits to be confirmed.
        private String state;
        private String state_text;
        /**
         * Weight and volume parse as numbers while the amount stays a string, so the amount keeps
         * its reply formatting and must be parsed before any arithmetic.
         */
        private double total_weight;
        private double total_volume;
        private String total_amount;
        /**
         * With no initializers, a key missing from the reply leaves this at 0 and the string
         * fields at null.
         */
        private int total_order_count;
        private String remark;
        private String from_order_type;

        public String getId() {
            return id;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public String getPartner_code() {
            return partner_code;
        }

        public String getBalance_month() {
            return balance_month;
        }

        public String getState() {
            return state;
        }

        public String getState_text() {
            return state_text;
        }

        public double getTotal_weight() {
            return total_weight;
        }

        public double getTotal_volume() {
            return total_volume;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public int getTotal_order_count() {
            return total_order_count;
        }

        public String getRemark() {
            return remark;
        }

        public String getFrom_order_type() {
            return from_order_type;
        }
    }
}
