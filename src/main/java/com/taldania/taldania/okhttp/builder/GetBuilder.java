/*
 * Builds a GET request: each non-null param is appended to the resolved URL as an encoded query
 * parameter, in insertion order, after any query the URL already carries.
 */
package com.taldania.taldania.okhttp.builder;

import com.taldania.taldania.okhttp.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET 请求：参数拼在查询串中
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = resolvedUrl().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(requestBuilder().url(urlBuilder.build()).get().build());
    }
}
