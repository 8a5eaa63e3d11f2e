/*
 * Extends BaseView with a success callback receiving a BaseModel and a failure callback receiving
 * a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface IdCollectNewsView extends BaseView {
    void idCollectNewsSuccess(BaseModel baseModel);

    void idCollectNewsFail(String message);

}
