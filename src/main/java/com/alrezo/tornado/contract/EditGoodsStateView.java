/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//编辑商品状态
public interface EditGoodsStateView extends BaseView {
    void editGoodsStateSuccess(BaseModel list);

    void editGoodsStateFail(String msg);
}
