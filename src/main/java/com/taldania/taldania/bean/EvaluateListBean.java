/*
 * Holds a reply whose data is a list of reviews, each with a name, date, star score, text and
 * image list; nothing in these classes assigns a field, so values are only read back through
 * getters.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the evaluations of a waybill.
 */
public class EvaluateListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so writing an entry with Java serialization also writes imgs, which works only
     * when the runtime list class is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String user_name;
        private String comment_date;
        /**
         * A float, so a score such as 4.5 keeps its half instead of becoming 4.
         */
        private float comment_star;
        private String comment_content;
        private List<String> imgs;

        public String getUser_name() {
            return user_name;
        }

        public String getComment_date() {
            return comment_date;
        }

        public float getComment_star() {
            return comment_star;
        }

        public String getComment_content() {
            return comment_content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
