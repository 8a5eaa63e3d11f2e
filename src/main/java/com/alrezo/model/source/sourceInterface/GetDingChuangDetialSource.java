/*
 * Detail fetch keyed by id, authModelId and type that answers through its nested callback with a
 * DingchuangDetailModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetDingChuangDetialSource {
    void getDingChuangDetial(int id,int authModelId,int type, GetDingChuangDetialSourceCallback getDingChuangDetialSourceCallback);

    public interface  GetDingChuangDetialSourceCallback{
        void onLoaded(DingchuangDetailModel advModel);
        void onNotAvailable(String msg);
    }
}
