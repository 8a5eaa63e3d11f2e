/*
 * Two checks report success separately, each with a BaseModel2, but both share checkNameFail for
 * failures.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.BaseModel2;

public interface CheckNameView extends BaseView {
    void checkNameSuccess(BaseModel2 baseModel2);
    void checkPhoneSuccess(BaseModel2 baseModel2);
    void checkNameFail(String msg);
}
