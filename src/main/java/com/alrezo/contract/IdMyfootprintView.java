/*
 * Failure callback takes a message, and IdMyfootprintSuccess takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdMyfootprintView extends BaseView {
    void idMyfootprintFail(String msg);

    void IdMyfootprintSuccess(BaseModel model);
}
