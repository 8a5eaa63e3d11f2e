/*
 * Callback pair: the failure callback takes a message, and the success callback takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectDingchuangView extends BaseView {
    void idCollectDingcahungFail(String msg);

    void idCollectDingcahungSuccess(BaseModel model);
}
