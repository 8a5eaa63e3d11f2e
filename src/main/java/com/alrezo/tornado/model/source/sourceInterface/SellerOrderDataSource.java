package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;

/** 获取我的商城(卖家)订单数据
 *
 */
public interface SellerOrderDataSource {
    /**
     * Callback methods are named onDataLoaded and onDataNotAvailable.
     */
    interface SellerOrderDataCallback{
        void onDataLoaded(OrderListModel data);
        void onDataNotAvailable(String error);
    }

    /** 获取我的商城(卖家)订单数据
     * @param pageNum    页数
     * @param status     状态，1表示待付款，2表示待发货，3表示已发货，4表示已完成，空表示全部
     * @param pageSize   分页大小
     * @param callback   回调
     */
    void getSellerOrderData(int pageNum, Integer status, String keywords, int pageSize,
                            String beginDate, String endDate, SellerOrderDataCallback callback);
}
