/*
 * Callbacks for editGoodsState: a BaseModel result on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditGoodsStateView  extends BaseView {
    void editGoodsStateSuccess(BaseModel model);

    void editGoodsStateFail(String msg);
}
