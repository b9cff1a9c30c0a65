/*
 * Each entry carries only an id, a name and a contact person, all strings. The fuller record, with
 * contact way, address and the rest, is in TelbookByIdBean, which has no id field.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the contact book list.
 */
public class TelbookBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String contact_man;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContact_man() {
            return contact_man;
        }
    }
}
