/*
 * Holds one contact as a DataBean of string fields with getters only: name, contact way and
 * person, address, card number, remark and head image. It has no id, so a caller that needs the
 * contact's id must keep it from elsewhere, such as the list entry.
 */
package com.taldania.taldania.bean;

/**
 * Reply of one contact of the book.
 */
public class TelbookByIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String contact_way;
        private String contact_man;
        private String address;
        private String card_number;
        private String remark;
        private String head_img;

        public String getName() {
            return name;
        }

        public String getContact_way() {
            return contact_way;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getAddress() {
            return address;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getRemark() {
            return remark;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
