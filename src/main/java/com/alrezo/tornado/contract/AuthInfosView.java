/*
 * Success delivers an AuthInfosModel, and failure delivers a message string describing the
 * problem.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.authInfos.AuthInfosModel;

//查询所有认证状态
public interface AuthInfosView extends BaseView {
    void getAuthInfosSuccess(AuthInfosModel list);

    void getAuthInfosFail(String msg);
}
