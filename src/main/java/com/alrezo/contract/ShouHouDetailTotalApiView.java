/*
 * Both callbacks take a BaseModel, so failure gets the model rather than an error string.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ShouHouDetailTotalApiView extends BaseView{
    void chexiaoSuccess(BaseModel baseModel);
    void totalFaild(BaseModel baseModel);
}
