/*
 * Null-tolerant text conversion: any other object goes through its own toString.
 */
package com.taldania.taldania.utils;

/**
 * 小工具
 */
public class Hutils {

    /**
     * 转为字符串，null 转为 ""
     */
    public static String CS(Object o) {
        return o == null ? "" : o.toString();
    }
}
