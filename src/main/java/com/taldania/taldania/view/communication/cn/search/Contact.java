package com.taldania.taldania.view.communication.cn.search;

import java.io.Serializable;

/**
 * An entry of the phone book list: the name shown and sorted by, and in imgUrl the entry's id.
 */
public class Contact implements Serializable {
    public final String name;
    public final String imgUrl;

    public Contact(String name, String imgUrl) {
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
