/*
 * Holds one delivery order reply: the envelope from BaseBean, then the order number, creation date
 * and its lines.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one delivery order with its lines.
 */
public class DeliveryOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String no;
        /**
         * The date stays text; nothing here parses or checks its format.
         */
        private String create_date;
        /**
         * Each entry is one line of the order.
         */
        private List<DetailsBean> details;

        public String getNo() {
            return no;
        }

        public String getCreate_date() {
            return create_date;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String line_number;
            private String goods_code;
            private String goods_name;
            /**
             * The quantity is text, so callers must parse it before doing any arithmetic.
             */
            private String quantity;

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
        }
    }
}
