package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;

/**
 * 中介列表接口
 */
public interface OrderListSource {
    /**
     * Callback for paged order lists, sharing OrderListModel with the seller order source.
     */
    interface OrderListSourceCallback {
        void onLoaded(OrderListModel model);
        void onNotAvailable(String error);
    }

    /**
     * 获取中介订单管理列表
     * @param orderStatus  状态，如果不传，则获取所有列表
     * @param pageSize  每页大小
     * @param callback  回调
     */
    void getOrderList(int pageNum, String orderStatus, int pageSize, String beginDate,
                      String endDate, OrderListSourceCallback callback);

}
