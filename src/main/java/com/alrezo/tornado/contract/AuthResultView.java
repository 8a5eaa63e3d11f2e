/*
 * Success hands the view an AuthResultModel, and failure hands it a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.authresult.AuthResultModel;

//查看地推主认证结果
public interface AuthResultView extends BaseView {
    void getAuthResultSuccess(AuthResultModel list);

    void getAuthResultFail(String msg);
}
