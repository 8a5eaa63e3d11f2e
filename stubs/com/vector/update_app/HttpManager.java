// Stand-in for the update-app library (com.vector.update_app, refused by the registry): the HTTP side that the
// app hands the update manager; the manager posts the update check through it.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncPost(String url, Map<String, String> params, Callback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
