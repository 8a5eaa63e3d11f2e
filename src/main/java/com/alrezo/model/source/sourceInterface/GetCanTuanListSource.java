/*
 * Paged list fetch by int page that answers through its nested callback with a GroupListBean or a
 * message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupListBean;

public interface GetCanTuanListSource {
    void getCanTuanList(int page, GetCanTuanListSourceCallback groupListSourceCallback);
    interface GetCanTuanListSourceCallback {
        void onLoaded(GroupListBean model);
        void onNotAvailable(String msg);
    }
}
