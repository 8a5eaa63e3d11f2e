/*
 * Delivers an AuthInfosModel on success or a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.authInfos.AuthInfosModel;

public interface AuthInfosView extends BaseView{

    void getAuthInfosSuccess(AuthInfosModel model);
    void getAuthInfosFail(String msg);

}
