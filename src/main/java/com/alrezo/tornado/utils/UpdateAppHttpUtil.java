package com.alrezo.tornado.utils;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * The update check's HTTP side: posts the check's params as a form on the app's shared client
 * (NetWorkBuilder) and hands the reply text or the error back on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callback) {
        new NetWorkBuilder().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception's message is passed on, and it may be null for exceptions
                // made without one.
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply goes on as raw text; parsing is left to the caller.
                callback.onResponse(response);
            }
        });
    }
}
