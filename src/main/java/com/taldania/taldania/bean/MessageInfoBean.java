/*
 * Holds one message: its type, receive date, title and body text, all Strings read through getters
 * and never assigned in this class.
 */
package com.taldania.taldania.bean;

/**
 * Reply of one message.
 */
public class MessageInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message_type;
        /**
         * Raw date text; displaying or sorting it needs parsing in the reply's own format.
         */
        private String set_receive_message_date;
        private String title;
        private String context;

        public String getMessage_type() {
            return message_type;
        }

        public String getSet_receive_message_date() {
            return set_receive_message_date;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }
    }
}
