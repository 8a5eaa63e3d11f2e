/*
 * Declares the view callbacks for an IMCodeModel request: success delivers the model, failure
 * delivers an error string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.imcode.IMCodeModel;

public interface ImcodeView extends BaseView{
    void getImcodeSuccess(IMCodeModel imCodeModel);
    void getImcodeFail(String error);
}
