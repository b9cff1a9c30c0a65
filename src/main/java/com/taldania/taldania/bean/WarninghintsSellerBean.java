/*
 * Maps one page of the overdue sales-order-line reply, with one DataBean per line and the envelope
 * fields from BaseBean. It has the same shape as WarninghintsBean, but the rows describe order
 * lines instead of waybills.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of overdue sales order lines.
 */
public class WarninghintsSellerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sellerOrderNo and sellerOrderDate are camelCase while the rest are snake_case; each name
         * must equal its JSON key for Gson to fill it.
         */
        private String sellerOrderNo;
        private String sellerOrderDate;
        private String line_number;
        private String goods_code;
        private String goods_name;
        /**
         * quantity and line_number are text too, so they are not usable as numbers without
         * parsing.
         */
        private String quantity;
        private String good_item_stock_state;
        private String detail_remark;
        private String overtime;

        public String getSellerOrderNo() {
            return sellerOrderNo;
        }

        public String getSellerOrderDate() {
            return sellerOrderDate;
        }

        public String getLine_number() {
            return line_number;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getGood_item_stock_state() {
            return good_item_stock_state;
        }

        public String getDetail_remark() {
            return detail_remark;
        }

        public String getOvertime() {
            return overtime;
        }
    }
}
