// Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served): a POST of form fields.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, String> e : headers.entrySet()) request.addHeader(e.getKey(), e.getValue());
        return new RequestCall(request.build(), id);
    }
}
