package com.taldania.taldania.view.communication.cn.cn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches items by name: the keyword matches part of the name, the initials of its syllables, or
 * its pinyin starting at a syllable (e.g. "张三" is found by "张", "zs", "zhang" or "san").
 */
public class CNPinyinIndexFactory {

    /** The items matching keyword, in list order; none for an empty keyword. */
    public static <T> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        if (list == null || keyword == null || keyword.trim().isEmpty()) {
            return result;
        }
        String key = keyword.trim();
        for (CNPinyin<T> item : list) {
            CNPinyinIndex<T> index = index(item, key);
            if (index != null) {
                result.add(index);
            }
        }
        return result;
    }

    private static <T> CNPinyinIndex<T> index(CNPinyin<T> item, String key) {
        int at = item.text.indexOf(key);
        if (at >= 0) {
            return new CNPinyinIndex<>(item, at, at + key.length());
        }
        String upper = key.toUpperCase(Locale.ROOT);
        String[] pinyins = item.pinyins;
        // initials of consecutive syllables
        StringBuilder initials = new StringBuilder();
        for (String p : pinyins) {
            initials.append(p.isEmpty() ? ' ' : p.charAt(0));
        }
        at = initials.indexOf(upper);
        if (at >= 0) {
            return new CNPinyinIndex<>(item, at, at + upper.length());
        }
        // full pinyin starting at a syllable, possibly ending inside one
        for (int i = 0; i < pinyins.length; i++) {
            int matched = 0;
            int j = i;
            while (j < pinyins.length && matched < upper.length()) {
                String p = pinyins[j];
                String rest = upper.substring(matched);
                if (rest.length() <= p.length()) {
                    if (!p.startsWith(rest)) {
                        break;
                    }
                    matched = upper.length();
                } else {
                    if (!rest.startsWith(p)) {
                        break;
                    }
                    matched += p.length();
                }
                j++;
            }
            if (matched == upper.length()) {
                return new CNPinyinIndex<>(item, i, j);
            }
        }
        return null;
    }
}
