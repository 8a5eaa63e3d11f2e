/*
 * Callback pair: getMyCartNumFail takes an error message, and getMyCartNumSuccess takes a
 * BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface GetMyCartNumView extends BaseView {
    void getMyCartNumFail(String errorMsg);
    void getMyCartNumSuccess(BaseModel model);
}
