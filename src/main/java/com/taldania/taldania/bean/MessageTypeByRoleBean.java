/*
 * Holds the message types of a role as id, name, image and unread count, read through getters.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the message types of the member's role, with their unread counts.
 */
public class MessageTypeByRoleBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * An int, so it is 0 when never assigned and can be summed across types directly, e.g. 2
         * and 5 give 7 unread.
         */
        private int unread_message_count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getUnread_message_count() {
            return unread_message_count;
        }
    }
}
