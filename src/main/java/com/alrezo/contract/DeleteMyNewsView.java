/*
 * Callbacks for deleteMyNews: BaseModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeleteMyNewsView extends BaseView {

    void deleteMyNewsSuccess(BaseModel model);

    void deleteMyNewsFail(String msg);
}
