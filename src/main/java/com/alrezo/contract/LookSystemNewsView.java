/*
 * Callback pair: lookSystemNewsFail takes a message, and lookSystemNewsSuccess takes a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface LookSystemNewsView extends BaseView {
    void lookSystemNewsFail(String msg);

    void lookSystemNewsSuccess(BaseModel model);
}
