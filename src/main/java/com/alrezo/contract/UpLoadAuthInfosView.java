/*
 * Receives a BaseModel once auth infos are uploaded, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface UpLoadAuthInfosView extends BaseView {
    void upLoadAuthInfosSuccess(BaseModel model);
    void upLoadAuthInfosFail(String errorMsg);
}
