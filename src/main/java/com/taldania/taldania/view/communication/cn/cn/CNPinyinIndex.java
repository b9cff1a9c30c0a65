package com.taldania.taldania.view.communication.cn.cn;

import java.io.Serializable;

/**
 * A search hit: the item, and the characters of its name that matched (start inclusive, end
 * exclusive).
 */
public class CNPinyinIndex<T> implements Serializable {
    public final CNPinyin<T> cnPinyin;
    public final int start;
    public final int end;

    CNPinyinIndex(CNPinyin<T> cnPinyin, int start, int end) {
        this.cnPinyin = cnPinyin;
        this.start = start;
        this.end = end;
    }
}
