/*
 * Fetch by shop id that answers with a DingchuangDetailModel, the same result type that
 * GetDingChuangDetialSource uses, or with a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetSeeWindowsInfoSource {
    //获取橱窗
    void getGetSeeWindowsInfo(int shopId, GetSeeWindowsInfoCallback getSeeWindowsInfoCallback);
    public interface GetSeeWindowsInfoCallback {
        void onLoaded(DingchuangDetailModel dingchuangDetailModel);
        void onNotAvailable(String msg);
    }
}
