/*
 * Callbacks for editAndMod: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditAndModADView extends BaseView {
    void editAndModSuccess(BaseModel model);

    void editAndModFail(String msg);
}
