/*
 * Maps one page of messages of a type: data holds one DataBean per message, read through getters
 * after Gson fills the fields by name.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of messages of a type.
 */
public class WaybillmessageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String context;
        private String set_receive_message_date;
        // 0 while unread.
        private int is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }

        public String getSet_receive_message_date() {
            return set_receive_message_date;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
