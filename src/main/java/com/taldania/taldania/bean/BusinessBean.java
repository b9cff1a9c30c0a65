package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of logistics news.
 */
public class BusinessBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nav_name;
        private String title;
        private String create_date;
        private int likenum;
        private int commentNum;
        private boolean isLiked;
        private String banner_img;

        public String getId() {
            return id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_date() {
            return create_date;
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

        public String getBanner_img() {
            return banner_img;
        }
    }
}
