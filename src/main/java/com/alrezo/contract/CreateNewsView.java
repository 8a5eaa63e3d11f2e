/*
 * Callbacks for createNews: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CreateNewsView extends BaseView {
    void createNewsSuccess(BaseModel model);

    void createNewsFail(String msg);
}
