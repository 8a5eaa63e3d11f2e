/*
 * Paged list fetch for a String shop id, where page picks the slice requested; DingchuangListModel
 * comes through onLoaded, and the other branch carries only a message string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel;

/**
 * 获取店铺店窗列表
 */
public interface DingchuangListSource {
    void getDingchuangList(String shopId, int page, DingchuangListSourceCallback callback);
    interface DingchuangListSourceCallback {
        void onLoaded(DingchuangListModel model);
        void onNotAvailable(String message);
    }
}
