/*
 * Holds a reply whose data is one exception record: its identifying fields, where and when it
 * happened, whom to contact and which bill it concerns. It also holds three groups of people,
 * dates and remarks, one each for creating, checking and finishing the record. Every field is a
 * String or a list of Strings. No code here assigns them, so they are only read through getters.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one exception report with its handling and pictures (URLs).
 */
public class ExceptionDetailBean extends BaseBean {
    /**
     * A single record, not a list; it stays null unless set from outside this class, so check it
     * before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so Java serialization writes every field, including pictures, which works only
     * when the runtime list class is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String no;
        private String state;
        private String type;
        private String link;
        /**
         * Dates are raw text, so compare or sort them only after parsing; string order matches
         * time order only for fixed-width formats.
         */
        private String happen_date;
        private String address;
        private String contact_man;
        private String contact_way;
        private String bill_type;
        private String bill_no;
        private String report_content;
        private String create_user_nickname;
        private String create_user;
        private String create_date;
        private String check_man_nickname;
        private String check_date;
        private String check_remark;
        private String finish_man_nickname;
        private String finish_date;
        private String finish_remark;
        private List<String> pictures;

        public String getNo() {
            return no;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getHappen_date() {
            return happen_date;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_way() {
            return contact_way;
        }

        public String getBill_type() {
            return bill_type;
        }

        public String getBill_no() {
            return bill_no;
        }

        public String getReport_content() {
            return report_content;
        }

        public String getCreate_user_nickname() {
            return create_user_nickname;
        }

        public String getCreate_user() {
            return create_user;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getCheck_man_nickname() {
            return check_man_nickname;
        }

        public String getCheck_date() {
            return check_date;
        }

        public String getCheck_remark() {
            return check_remark;
        }

        public String getFinish_man_nickname() {
            return finish_man_nickname;
        }

        public String getFinish_date() {
            return finish_date;
        }

        public String getFinish_remark() {
            return finish_remark;
        }

        public List<String> getPictures() {
            return pictures;
        }
    }
}
