package com.taldania.taldania.view.communication.cn.cn;

import java.io.Serializable;

/**
 * An item with the pinyin of its name: one syllable per character (a non-Chinese character stands
 * for itself, upper-cased). Sorted by first letter, '#' (not a letter) last, then by the pinyin.
 */
public class CNPinyin<T> implements Serializable, Comparable<CNPinyin<T>> {
    public final T data;
    /** The name the pinyin was made from. */
    public final String text;
    /** Upper-case pinyin of each character of text. */
    public final String[] pinyins;
    char firstChar;

    CNPinyin(T data, String text, String[] pinyins) {
        this.data = data;
        this.text = text;
        this.pinyins = pinyins;
        char c = pinyins.length == 0 || pinyins[0].isEmpty() ? '#' : pinyins[0].charAt(0);
        firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    /** The index letter A-Z, or '#'. */
    public char getFirstChar() {
        return firstChar;
    }

    /** The whole pinyin, e.g. "ZHANGSAN". */
    public String getPinyin() {
        StringBuilder sb = new StringBuilder();
        for (String p : pinyins) {
            sb.append(p);
        }
        return sb.toString();
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        if (firstChar != o.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (o.firstChar == '#') {
                return -1;
            }
            return firstChar - o.firstChar;
        }
        return getPinyin().compareTo(o.getPinyin());
    }
}
