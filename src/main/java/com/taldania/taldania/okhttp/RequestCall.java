/*
 * Wraps one built Request. Each execute sends it again, calling onBefore on the caller's thread
 * before the asynchronous enqueue.
 */
package com.taldania.taldania.okhttp;

import com.taldania.taldania.okhttp.net.AppGsonCallback;

import okhttp3.Request;

/**
 * 构建好的请求，execute 异步发送并把结果交给回调。
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(AppGsonCallback<?> callback) {
        callback.onBefore(request);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(callback);
    }
}
