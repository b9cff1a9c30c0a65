/*
 * Maps the member-profile reply: BaseBean supplies the envelope, and data holds one DataBean of
 * profile fields that Gson fills by field name and that is read through getters only.
 */
package com.taldania.taldania.bean;

/**
 * Reply of the member's personal data.
 */
public class UserInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String nickname;
        private String user_account;
        /**
         * age is text like the other fields, so numeric use needs parsing and a null check.
         */
        private String age;
        private String phone;
        private String email;
        private String unit_name;
        private String unit_address;
        /**
         * Holds whatever the reply's head_img key carries; no URL resolution happens here.
         */
        private String head_img;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_account() {
            return user_account;
        }

        public String getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getUnit_address() {
            return unit_address;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
