/*
 * Holds one news item's title, date, content, like and comment counts and liked flag, read through
 * getters and never assigned here.
 */
package com.taldania.taldania.bean;

/**
 * Reply of one news item (HTML content) with its likes and comment count.
 */
public class NewsDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String create_date;
        private String content;
        /**
         * Counts are ints, so they default to 0 when unassigned and need no parsing; adding 1 to 3
         * gives 4 directly.
         */
        private int likenum;
        private int commentNum;
        private boolean isLiked;

        public String getTitle() {
            return title;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getContent() {
            return content;
        }

        public int getLikenum() {
            return likenum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public boolean isIsLiked() {
            return isLiked;
        }
    }
}
