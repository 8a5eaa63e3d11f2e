package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Declares callbacks that receive a BaseModel on success or an error string on failure.
 */
public interface LookSystemNewsView extends BaseView{
    void lookSystemNewsSuccess(BaseModel baseModel);
    void lookSystemNewsFail(String error);
}
