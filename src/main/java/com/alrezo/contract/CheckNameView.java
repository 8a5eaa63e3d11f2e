/*
 * Name and phone checks have separate success callbacks but share one failure callback.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.BaseModel2;

public interface CheckNameView extends BaseView {
    void checkNameSuccess(BaseModel2 model);

    void checkNameFail(String msg);

    void checkPhoneSuccess(BaseModel2 model);
}
