/*
 * Callback pair: idCollectNewsFail takes a message, and idCollectNewsSuccess a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectNewsView extends BaseView {
    void idCollectNewsFail(String msg);

    void idCollectNewsSuccess(BaseModel model);
}
