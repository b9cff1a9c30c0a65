/*
 * Maps one order-line reply into a three-part DataBean. UpBean holds the goods fields, the
 * remaining quantity and a batch list; MiddleBean holds six stage counts and the car list; and
 * there is a list of BottomBean trace nodes. The stage counts and residue_quantity are ints, so a
 * missing value reads 0 rather than null. Each part and list can be null when the reply omits it,
 * so callers must check each step from data down through up, middle and bottom.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one order line: the goods and batches (up), the counts per stage and the cars
 * (middle), and the node trace (bottom).
 */
public class SaleOrderDetailBean extends BaseBean {
    /**
     * Null when the reply has no data object; getData().getUp() then throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UpBean up;
        private MiddleBean middle;
        /**
         * The trace nodes are kept in list order; nothing here sorts them by create_date.
         */
        private List<BottomBean> bottom;

        public UpBean getUp() {
            return up;
        }

        public MiddleBean getMiddle() {
            return middle;
        }

        public List<BottomBean> getBottom() {
            return bottom;
        }

        public static class UpBean {
            /**
             * A primitive int, so an absent value reads 0 and cannot be told apart from a true
             * zero remainder.
             */
            private int residue_quantity;
            private String goods_code;
            private String goods_name;
            private String client_account;
            private List<BatchesBean> batches;

            public int getResidue_quantity() {
                return residue_quantity;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getClient_account() {
                return client_account;
            }

            public List<BatchesBean> getBatches() {
                return batches;
            }

            public static class BatchesBean {
                private String no;
                /**
                 * The batch quantity is a String while CarsInfoBean.quantity is an int, so summing
                 * batches needs parsing. For example, Integer.parseInt("12") gives 12, and an
                 * empty string throws NumberFormatException.
                 */
                private String quantity;
                /**
                 * CarsInfoBean has a field of the same name; besides no, it is the only field the
                 * two share.
                 */
                private String shop_order_detail_id;
                private String delivery_detail_id;

                public String getNo() {
                    return no;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getShop_order_detail_id() {
                    return shop_order_detail_id;
                }

                public String getDelivery_detail_id() {
                    return delivery_detail_id;
                }
            }
        }

        public static class MiddleBean {
            /**
             * Six separate int counters that default to 0; nothing here checks that they add up or
             * run in order.
             */
            private int issueOrder;
            private int factoryOrderNum;
            private int centralWarehouseNum;
            private int areaWarehouseNum;
            private int arrivalOrderNum;
            private int receiptOrderNum;
            private List<CarsInfoBean> carsInfo;

            public int getIssueOrder() {
                return issueOrder;
            }

            public int getFactoryOrderNum() {
                return factoryOrderNum;
            }

            public int getCentralWarehouseNum() {
                return centralWarehouseNum;
            }

            public int getAreaWarehouseNum() {
                return areaWarehouseNum;
            }

            public int getArrivalOrderNum() {
                return arrivalOrderNum;
            }

            public int getReceiptOrderNum() {
                return receiptOrderNum;
            }

            public List<CarsInfoBean> getCarsInfo() {
                return carsInfo;
            }

            public static class CarsInfoBean {
                private String no;
                /**
                 * An int here, so a missing quantity reads 0.
                 */
                private int quantity;
                private String shop_order_detail_id;

                public String getNo() {
                    return no;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getShop_order_detail_id() {
                    return shop_order_detail_id;
                }
            }
        }

        public static class BottomBean {
            /**
             * All node fields, create_date included, are strings kept as received, with no format
             * check.
             */
            private String node_state;
            private String node_remark;
            private String node_content;
            private String create_date;

            public String getNode_state() {
                return node_state;
            }

            public String getNode_remark() {
                return node_remark;
            }

            public String getNode_content() {
                return node_content;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
