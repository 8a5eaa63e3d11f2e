/*
 * Callback pair: postEvaluateFail takes a message, and postEvaluateSuccess a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface PostEvaluateView extends BaseView {
    void postEvaluateFail(String msg);

    void postEvaluateSuccess(BaseModel model);
}
