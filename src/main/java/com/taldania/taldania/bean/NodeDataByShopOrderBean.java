/*
 * Holds a waybill's node trace as a list of entries, each with a state code, state text, remark,
 * content and creation date, read through getters.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the node trace of a waybill.
 */
public class NodeDataByShopOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * node_state holds the raw code and node_state_text its text; nothing here keeps the two
         * in step, so both stay as they were filled.
         */
        private String node_state;
        private String node_state_text;
        private String node_remark;
        private String node_content;
        private String create_date;

        public String getNode_state() {
            return node_state;
        }

        public String getNode_state_text() {
            return node_state_text;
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
