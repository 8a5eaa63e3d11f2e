/*
 * Callbacks for cancleShouhou: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CancleShouhouView extends BaseView{

    void cancleShouhouSuccess(BaseModel model);
    void cancleShouhouFail(String msg);
}
