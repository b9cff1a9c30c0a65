package com.taldania.taldania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the value-added services: the services the user may tick.
 */
public class AddServiceBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
