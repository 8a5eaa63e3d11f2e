/*
 * Add and delete report success through separate callbacks with different models, AddCustomModel
 * versus BaseModel, yet both share one failure callback.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface Del_AddCustomTypeView extends BaseView {
    void AddCustomTypeSuccess(AddCustomModel list);

    void DelCustomTypeSuccess(BaseModel list);

    void Del_AddCustomTypeFail(String msg);
}
