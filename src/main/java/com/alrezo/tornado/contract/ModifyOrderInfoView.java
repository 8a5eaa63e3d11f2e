package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Declares the order-info modification callbacks: a BaseModel on success, an error string on
 * failure.
 */
public interface ModifyOrderInfoView extends BaseView{
    void modifyOrderInfoSuccess(BaseModel baseModel);
    void modifyOrderInfoFail(String error);
}
