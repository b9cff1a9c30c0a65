/*
 * Entry point for requests: get() and post() each return a new builder, while every request and
 * download shares the one OkHttpClient, and with it its connection pool and dispatcher.
 */
package com.taldania.taldania.okhttp;

import com.taldania.taldania.okhttp.builder.GetBuilder;
import com.taldania.taldania.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：所有请求共用一个 OkHttpClient。
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
