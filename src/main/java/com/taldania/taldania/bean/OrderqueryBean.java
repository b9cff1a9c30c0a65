/*
 * Holds one page of sales orders on two levels. Each order has a number, a date and a list of
 * lines. Each line carries its id, line number, goods code and name, quantity, stock state,
 * category and remark. All are Strings read through getters, and nothing here assigns them.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of sales orders with their lines.
 */
public class OrderqueryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String no;
        private String order_date;
        /**
         * Null unless filled and possibly empty, so loops over it need to handle both before
         * reading lines.
         */
        private List<SellerOrderDetailsBean> seller_order_details;

        public String getNo() {
            return no;
        }

        public String getOrder_date() {
            return order_date;
        }

        public List<SellerOrderDetailsBean> getSeller_order_details() {
            return seller_order_details;
        }

        public static class SellerOrderDetailsBean {
            private String id;
            /**
             * Text, so sorting lines by it as strings puts "10" before "2"; parse to int for
             * numeric order.
             */
            private String line_number;
            private String goods_code;
            private String goods_name;
            private String quantity;
            private String good_item_stock_state;
            private String good_item_category;
            private String detail_remark;

            public String getId() {
                return id;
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

            public String getGood_item_category() {
                return good_item_category;
            }

            public String getDetail_remark() {
                return detail_remark;
            }
        }
    }
}
