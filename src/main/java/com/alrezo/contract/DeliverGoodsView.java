/*
 * Callbacks for deliverGoods: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeliverGoodsView extends BaseView {
    void deliverGoodsSuccess(BaseModel model);

    void deliverGoodsFail(String msg);
}
