/*
 * Result callbacks for one request: a BaseModel on success, or a message string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//申请售后
public interface ApplyShouhouView extends BaseView {
    void applyShouhouSuccess(BaseModel list);

    void applyShouhouFail(String msg);
}
