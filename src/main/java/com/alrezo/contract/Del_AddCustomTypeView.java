/*
 * Add success returns AddCustomModel and delete success returns BaseModel, and both share one
 * failure callback.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface Del_AddCustomTypeView extends BaseView{

    void AddCustomTypeSuccess(AddCustomModel model);
    void DelCustomTypeSuccess(BaseModel model);
    void Del_AddCustomTypeFail(String msg);
}
