// Stand-in for XUpdate, the app update library (com.xuexiang.xupdate, not served): the HTTP client that asks the server for updates.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);
}
