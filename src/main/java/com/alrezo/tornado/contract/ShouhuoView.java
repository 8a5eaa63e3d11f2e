/*
 * View callbacks for the shouhuo request: the BaseModel response on success, or a message string
 * on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ShouhuoView extends BaseView {

    void shouhuoSuccess(BaseModel model);

    void shouhuoFail(String message);

}
