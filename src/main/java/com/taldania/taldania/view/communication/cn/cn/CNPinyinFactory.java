/*
 * Turns contacts into CNPinyin entries. Each name is trimmed, and each character is mapped through
 * pinyin4j to one upper-case syllable without tone, with ü written as V. A character pinyin4j
 * gives no reading for stands for itself in upper case. So the syllable array has one entry per
 * character of the trimmed name, which lets syllable positions double as character positions.
 */
package com.taldania.taldania.view.communication.cn.cn;

import com.taldania.taldania.view.communication.cn.search.Contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the pinyin of contact names (pinyin4j; a character with several readings takes the first).
 */
public class CNPinyinFactory {
    /**
     * Shared by every call; it is set up once in the static block below and only read afterwards.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static ArrayList<CNPinyin<Contact>> createCNPinyinList(List<Contact> contacts) {
        ArrayList<CNPinyin<Contact>> list = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                // The result keeps the input order, and a null list gives an empty result.
                list.add(createCNPinyin(contact, contact.name));
            }
        }
        return list;
    }

    static <T> CNPinyin<T> createCNPinyin(T data, String text) {
        // A null name becomes empty, which gives an empty syllable array; CNPinyin files such an
        // entry under '#'.
        String name = text == null ? "" : text.trim();
        String[] pinyins = new String[name.length()];
        for (int i = 0; i < name.length(); i++) {
            pinyins[i] = toPinyin(name.charAt(i));
        }
        return new CNPinyin<>(data, name, pinyins);
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                // A character can have several readings, and only the first is kept, so sorting
                // and search both follow that one.
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // The fallback when there is no reading or a format error: for example, 'a' becomes "A"
        // and '3' stays "3".
        return String.valueOf(Character.toUpperCase(c));
    }
}
