/*
 * Callbacks for authYaoYue: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthYaoYueView extends BaseView {
    void authYaoYueSuccess(BaseModel model);
    void authYaoYueFail(String msg);
}
