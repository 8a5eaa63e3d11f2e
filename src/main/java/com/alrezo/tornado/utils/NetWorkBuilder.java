package com.alrezo.tornado.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alrezo.tornado.model.http.MyRetrofit;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A form POST on the app's shared HTTP client: the params are sent as form fields, the headers
 * as given; the callback hears the body text or the error on the main thread.
 */
public class NetWorkBuilder {
    /**
     * Callbacks are posted here because OkHttp runs enqueue callbacks on its own threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private final Request.Builder request = new Request.Builder();

    public NetWorkBuilder url(String url) {
        this.url = url;
        return this;
    }

    public NetWorkBuilder addHeader(String name, String value) {
        // A null value is sent as an empty header, because OkHttp rejects null header values.
        request.addHeader(name, value == null ? "" : value);
        return this;
    }

    public NetWorkBuilder params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Entries with a null key or value are dropped, not sent as "null". Calling params
                // again adds to the fields, so a key given twice is sent twice.
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return this;
    }

    /**
     * build changes nothing; execute builds the request.
     */
    public NetWorkBuilder build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        // url must be set before execute, because Request.Builder.url throws on null.
        Request built = request.url(url).post(form.build()).build();
        MyRetrofit.getOkhttpClient().newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The id passed to the callback is always 0.
                MAIN.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The body is read here on the network thread, because it can only be read
                    // while the response is still open.
                    String body = response.body() == null ? "" : response.body().string();
                    // A reply without a 2xx code goes to onError with that code, and its body is
                    // dropped.
                    if (!response.isSuccessful()) {
                        IOException error = new IOException("HTTP " + response.code());
                        MAIN.post(() -> callback.onError(call, error, 0));
                        return;
                    }
                    MAIN.post(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(call, e, 0));
                } finally {
                    // The response is closed on every path, the error paths included.
                    response.close();
                }
            }
        });
    }
}
