package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 修改订单状态接口
 */
public interface EditOrderSource {

    /**
     * @param id 订单主键id
     * @param isReceipt 是否确认收货 0:未收货  1:已收货
     * @param status 订单状态 0已取消 1,待付款 2,待发货 3,待收货 4,待评价 5,交易完成
     * @param shopId 商户号
     */
    void editGoodsState(String id, String isReceipt, String status, String shopId, EditOrderSourceCallback callback);
    /**
     * All four order fields travel as Strings. A status code such as 2, awaiting shipment, is sent
     * as the text "2".
     */
    interface EditOrderSourceCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String message);
    }
}
