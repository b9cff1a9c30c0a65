/*
 * Holds the signed-in member's profile: account, codes, id, type fields, avatar, nickname, partner
 * name and phone. It also keeps two first-login flags, one for the user and one for the partner.
 * All are Strings with getters only, so nothing here changes them once they are filled.
 */
package com.taldania.taldania.bean;

/**
 * Reply of the login: the member and partner fields the app keeps after signing in.
 */
public class MemberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerTypeCode;
        private String user_account;
        private String memberCode;
        private String id;
        private String talent_type_code;
        private String head_img;
        private String user_nickname;
        private String partnerName;
        private String type;
        private String clientAccount;
        private String phone;
        // "0" once the first-login steps are done.
        private String userFirstLogin;
        /**
         * Kept apart from userFirstLogin and also a String; "0".equals(partnerFirstLogin) gives
         * false on null, while partnerFirstLogin.equals("0") throws a NullPointerException.
         */
        private String partnerFirstLogin;

        public String getPartnerTypeCode() {
            return partnerTypeCode;
        }

        public String getUser_account() {
            return user_account;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getId() {
            return id;
        }

        public String getTalent_type_code() {
            return talent_type_code;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getType() {
            return type;
        }

        public String getClientAccount() {
            return clientAccount;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserFirstLogin() {
            return userFirstLogin;
        }

        public String getPartnerFirstLogin() {
            return partnerFirstLogin;
        }
    }
}
