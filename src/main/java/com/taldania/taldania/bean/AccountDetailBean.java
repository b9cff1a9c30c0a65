package com.taldania.taldania.bean;

/**
 * Reply of one sub-account.
 */
public class AccountDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;
        private String user_nickname;
        private String user_account;
        private String full_name;
        private String phone;
        private String remark;
        // "1" or "2".
        private String gender;
        private String state;
        private String age;
        private String address;
        private String employee_card_id;
        private String email;
        private String talent_role_name;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_account() {
            return user_account;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }

        public String getGender() {
            return gender;
        }

        public String getState() {
            return state;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getEmployee_card_id() {
            return employee_card_id;
        }

        public String getEmail() {
            return email;
        }

        public String getTalent_role_name() {
            return talent_role_name;
        }
    }
}
