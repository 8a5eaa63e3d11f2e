package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :线上商家出库
 */
public interface OutGoodsSource {

    /**
     * @param orderNo    订单合并单号
     * @param addressId  物流信息
     * @param callback
     */
    void outGoods(String orderNo, int addressId,MyBaseCallback<BaseModel> callback);
}
