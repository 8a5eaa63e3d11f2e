/*
 * Callback pair: idCollectGoodsFail takes a message, and idCollectGoodsSuccess takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectGoodsView extends BaseView {
    void idCollectGoodsFail(String msg);

    void idCollectGoodsSuccess(BaseModel model);
}
