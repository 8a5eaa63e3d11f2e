/*
 * Gets a pay detail page link for an order id, delivered inside a PayModel, or an error string,
 * through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;

/**
 * description :获取链接
 */
public interface PayInfoSource {
    interface PayInfoSourceCallback {
        void onLoaded(PayModel model);
        void onNotAvailable(String error);
    }

    /**
     * 获取pay 详情页面的链接
     * @param orderId
     * @param callback
     */
    void getPayInfo(int orderId, PayInfoSourceCallback callback);
}
