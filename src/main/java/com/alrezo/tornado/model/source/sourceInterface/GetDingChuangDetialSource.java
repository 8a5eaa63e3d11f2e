/*
 * Detail fetch that needs both an int id and an int shopId, with a DingchuangDetailModel or a
 * message delivered to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;

/**
 * 获取店窗详情信息
 */
public interface GetDingChuangDetialSource {
    void getDingChuangDetial(int id, int shopId, GetDingChuangDetialSourceCallback callback);
    interface GetDingChuangDetialSourceCallback {
        void onLoaded(DingchuangDetailModel model);
        void onNotAvailable(String message);
    }
}
