/*
 * Holds the reply's list, one DataBean per entry, with packing quantity, weight and freight amount
 * totals as doubles, so fractional values fit. getData returns the list as received and can be
 * null when the reply has none.
 */
package com.taldania.taldania.activity.business.ceshi;

import com.taldania.taldania.bean.BaseBean;

import java.util.List;

/**
 * Reply of the carrier's shipments per branch, drawn as a chart.
 */
public class CeShiBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double total_packing_quantity;
        private double total_weight;
        private double freight_amount;

        public double getTotal_packing_quantity() {
            return total_packing_quantity;
        }

        public double getTotal_weight() {
            return total_weight;
        }

        public double getFreight_amount() {
            return freight_amount;
        }
    }
}
