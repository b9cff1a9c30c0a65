package com.taldania.taldania.bean;

/**
 * Reply envelope shared by every server call: {success, text, data}. success tells an OK reply
 * from any other case; text is the server's message. Each reply bean adds its own data.
 */
public class BaseBean {
    private String text;
    private boolean success;

    public String getText() {
        return text;
    }

    public boolean isSuccess() {
        return success;
    }
}
