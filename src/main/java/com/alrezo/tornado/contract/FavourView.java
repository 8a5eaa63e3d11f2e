/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//关注取关
public interface FavourView extends BaseView {
    void favourSuccess(BaseModel list);

    void favourFail(String msg);
}
