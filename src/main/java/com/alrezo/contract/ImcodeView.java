/*
 * Callback pair: getImcodeFail takes a message, and getImcodeSuccess an IMCodeModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.imcode.IMCodeModel;

public interface ImcodeView extends BaseView {
    void getImcodeFail(String msg);

    void getImcodeSuccess(IMCodeModel model);
}
