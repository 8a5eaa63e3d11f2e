/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//创建我的新闻
public interface CreateNewsView extends BaseView{
    void createNewsSuccess(BaseModel list);

    void createNewsFail(String msg);
}
