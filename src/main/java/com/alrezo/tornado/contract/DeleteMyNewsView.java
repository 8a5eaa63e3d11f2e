/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//删除我的新闻
public interface DeleteMyNewsView extends BaseView {

    void deleteMyNewsSuccess(BaseModel list);

    void deleteMyNewsFail(String msg);
}
