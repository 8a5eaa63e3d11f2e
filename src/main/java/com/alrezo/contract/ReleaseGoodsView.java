/*
 * Receives a BaseModel once goods are released, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ReleaseGoodsView extends BaseView {
    void ReleaseGoodsSuccess(BaseModel baseModel);
    void ReleaseGoodsFail(String errorMsg);
}
