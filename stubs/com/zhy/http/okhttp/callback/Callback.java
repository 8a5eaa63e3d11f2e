// Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served): the callback of a request; the response is
// parsed on the network thread and delivered on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * There are no onBefore, onAfter or inProgress hooks here, unlike the library.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
