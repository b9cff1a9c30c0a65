package com.taldania.taldania.bean;

/**
 * Reply of the value-added services; the screen reads no field of data.
 */
public class AddServiceBean extends BaseBean {
    private Object data;

    public Object getData() {
        return data;
    }
}
