/*
 * Paged fetch where pageSize comes before page, both ints, with GroupListBean delivered through
 * the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupListBean;

/**
 * 获取参团列表接口
 */
public interface GetCanTuanListSource {
    void getCanTuanList(int pageSize, int page, GetCanTuanListSourceCallback callback);
    interface GetCanTuanListSourceCallback {
        void onLoaded(GroupListBean model);
        void onNotAvailable(String message);
    }
}
