/*
 * Callbacks for addCart: BaseModel result on success, message text on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AddCartView extends BaseView {
    void addCartSuccess(BaseModel model);

    void addCartFail(String msg);
}
