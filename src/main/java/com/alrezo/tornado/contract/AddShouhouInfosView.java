/*
 * Success carries a BaseModel, while the separately named failure callback carries a message
 * string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//售后详情  添加回复
public interface AddShouhouInfosView extends BaseView{
    void addShouhouInfosSuccess(BaseModel list);

    void addaddShouhouInfosFail(String msg);
}
