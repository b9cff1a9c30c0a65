/*
 * Collects url, tag, headers and params through chained setters that return the concrete builder
 * type B, so a call such as url(...).addParams(...) keeps the subclass type. Each subclass turns
 * the collected state into a Request in build().
 */
package com.taldania.taldania.okhttp.builder;

import com.taldania.taldania.okhttp.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET / POST 构建器的公共部分。相对路径按基础地址解析：
 * 系统属性 taldania.base_url，未设置时为 https://api.example/app-main/。
 */
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    public static final String BASE_URL_PROPERTY = "taldania.base_url";
    public static final String DEFAULT_BASE_URL = "https://api.example/app-main/";

    protected String url;
    protected Object tag;
    /**
     * LinkedHashMap keeps insertion order; adding the same key again replaces the value but keeps
     * its first position.
     */
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public B url(String url) {
        this.url = url;
        return self();
    }

    public B tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public B addHeader(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return self();
    }

    // 值为 null 的参数不发送
    public B addParams(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public abstract RequestCall build();

    protected HttpUrl resolvedUrl() {
        return resolve(url);
    }

    /** A path (a leading "/" too) resolved against the base URL; an absolute URL stays as it is. */
    public static HttpUrl resolve(String url) {
        // The property is read on every call, so changing it at run time affects requests built
        // afterwards.
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        String path = url == null ? "" : url;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        HttpUrl resolved = HttpUrl.get(base).resolve(path);
        // resolve returns null for a link it cannot turn into an http or https URL.
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        return resolved;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
