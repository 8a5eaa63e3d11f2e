/*
 * Callbacks for adding Shouhou infos: BaseModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AddShouhouInfosView extends BaseView {

    void addShouhouInfosSuccess(BaseModel model);
    void addaddShouhouInfosFail(String msg);
}
