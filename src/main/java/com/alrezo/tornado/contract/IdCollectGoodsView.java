/*
 * Extends BaseView with a success callback receiving a BaseModel and a failure callback receiving
 * a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface IdCollectGoodsView extends BaseView {
    void idCollectGoodsSuccess(BaseModel baseModel);

    void idCollectGoodsFail(String message);
}
