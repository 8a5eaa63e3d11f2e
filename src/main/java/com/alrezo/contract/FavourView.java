/*
 * Callbacks for favour: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface FavourView extends BaseView {
    void favourSuccess(BaseModel model);

    void favourFail(String msg);
}
