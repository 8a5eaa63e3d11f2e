/*
 * View callbacks that report an upLoadAuthInfos result: the BaseModel response on success, or a
 * failure message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface UpLoadAuthInfosView extends BaseView {

    void upLoadAuthInfosSuccess(BaseModel model);

    void upLoadAuthInfosFail(String message);

}
