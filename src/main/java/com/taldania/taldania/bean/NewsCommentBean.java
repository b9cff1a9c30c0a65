/*
 * Holds one page of news comments, each with id, nickname, date, text, avatar and a liked flag,
 * read through getters.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of comments of a news item.
 */
public class NewsCommentBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_nickname;
        private String create_date;
        private String content;
        private String head_img;
        private boolean isLiked;

        public String getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getContent() {
            return content;
        }

        public String getHead_img() {
            return head_img;
        }

        /**
         * The doubled "Is" makes bean introspection name this property isLiked, matching the
         * field; the flag is false when never assigned.
         */
        public boolean isIsLiked() {
            return isLiked;
        }
    }
}
