/*
 * Callback pair for one request, where success delivers a BaseModel and failure delivers a message
 * string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 *同意  拒绝售后金
 */
public interface Accept_RejectOrderView extends BaseView {
    void accept_RejectOrderSuccess(BaseModel list);

    void accept_RejectOrderFail(String msg);
}
