/*
 * Success and failure callbacks for one request, carrying a BaseModel or an error message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//地推主 添加任务
public interface AddSelfShopTaskView extends BaseView {
    void addSelfShopTaskSuccess(BaseModel list);

    void addSelfShopTaskFail(String msg);
}
