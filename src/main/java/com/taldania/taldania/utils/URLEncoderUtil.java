/*
 * Null becomes "", other text is form-encoded as UTF-8, e.g. "a b&c" gives "a+b%26c"; if the
 * encoding call fails the text is returned unchanged.
 */
package com.taldania.taldania.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes texts (UTF-8) before they are sent.
 */
public class URLEncoderUtil {

    public static String getEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
