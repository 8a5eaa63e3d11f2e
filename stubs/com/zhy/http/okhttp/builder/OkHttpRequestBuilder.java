// Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served): the common part of the request builders.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected int id;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    /**
     * This adds to the fields set so far. The library replaces the whole map.
     */
    public T params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (T) this;
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    public abstract com.zhy.http.okhttp.request.RequestCall build();
}
