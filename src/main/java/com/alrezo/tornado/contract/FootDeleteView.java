/*
 * Extends BaseView with a success callback receiving a BaseModel and a failure callback receiving
 * a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface FootDeleteView extends BaseView {

    void FootDeleteSuccess(BaseModel baseModel);

    void FootDeleteFail(String message);

}
