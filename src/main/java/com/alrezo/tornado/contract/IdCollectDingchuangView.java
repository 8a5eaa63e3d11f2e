/*
 * Extends BaseView with a success callback receiving a BaseModel and a failure callback receiving
 * a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface IdCollectDingchuangView extends BaseView {
    void idCollectDingcahungSuccess(BaseModel baseModel);

    void idCollectDingcahungFail(String message);
}
