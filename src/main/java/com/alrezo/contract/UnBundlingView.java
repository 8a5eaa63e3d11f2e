/*
 * Receives a BaseModel after unbundling, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface UnBundlingView extends BaseView{
    void unBundlingSuccess(BaseModel baseModel);
    void unBundlingFail(String errorMsg);
}
