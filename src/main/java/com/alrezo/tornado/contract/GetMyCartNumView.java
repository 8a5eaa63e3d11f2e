/*
 * Extends BaseView with a success callback taking a BaseModel and a failure callback taking a
 * message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface GetMyCartNumView extends BaseView {
    void getMyCartNumSuccess(BaseModel baseModel);

    void getMyCartNumFail(String message);
}
