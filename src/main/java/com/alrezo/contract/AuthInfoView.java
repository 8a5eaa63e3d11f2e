/*
 * Returns BaseModel on success, unlike AuthInfosView, which returns AuthInfosModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthInfoView extends BaseView {

    void getAuthInfoSuccess(BaseModel model);
    void getAuthInfoFail(String msg);
}
