/*
 * Declares the callbacks that receive a BaseModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ReleaseGoodsView extends BaseView{
    void ReleaseGoodsSuccess(BaseModel baseModel);
    void ReleaseGoodsFail(String error);
}
