package com.alrezo.tornado.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alrezo.tornado.model.http.MyRetrofit;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update check's HTTP client: GET with query parameters or form POST on the app's shared
 * client; the result text or the error reaches the callback on the main thread.
 */
public class UpdateAppHttpService implements IUpdateHttpService {
    /**
     * OkHttp calls back on its own worker threads, so every result is posted here to reach the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // An unparsable URL fails through the callback, on the main thread like every other
            // error, instead of throwing to the caller.
            MAIN.post(() -> callBack.onError(new IllegalArgumentException("bad url: " + url)));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped rather than sent as the text "null"; other values go
                // through String.valueOf.
                if (entry.getValue() != null) builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        MyRetrofit.getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The body is read on the worker thread before posting, because it cannot be
                    // read once the response is closed below.
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        MAIN.post(() -> callBack.onSuccess(body));
                    } else {
                        // A non-2xx status becomes an error carrying only the code; the body text
                        // is dropped.
                        IOException error = new IOException("HTTP " + response.code());
                        MAIN.post(() -> callBack.onError(error));
                    }
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onError(e));
                } finally {
                    // Releases the connection whether reading succeeded or threw.
                    response.close();
                }
            }
        });
    }
}
