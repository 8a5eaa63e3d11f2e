/*
 * Success and failure callbacks for one request, with a BaseModel on success or a message string
 * on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//根据UserID查询自己是否申请过自建店新增商品
public interface CheckIsSelfshopView extends BaseView {
    void checkIsSelfshopSuccess(BaseModel list);

    void checkIsSelfshopFail(String msg);
}
