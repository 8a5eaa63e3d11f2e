/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//编辑和 修改广告
public interface EditAndModADView extends BaseView{
    void editAndModSuccess(BaseModel model);

    void editAndModFail(String msg);
}
