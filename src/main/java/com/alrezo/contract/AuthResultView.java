/*
 * Callbacks that deliver an AuthResultModel on success or a failure message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.authresult.AuthResultModel;

public interface AuthResultView extends BaseView {
    void getAuthResultSuccess(AuthResultModel model);
    void getAuthResultFail(String msg);
}
