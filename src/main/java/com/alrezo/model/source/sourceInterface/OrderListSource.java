/*
 * Declares one paged fetch with a String content filter and an int type, delivering an
 * OrderListModel or a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShouHouManager.OrderListModel;

public interface OrderListSource {
    void getOrderList(int page, String content, int type, OrderListSourceCallback orderListSourceCallback);

    interface OrderListSourceCallback {
        void onLoaded(OrderListModel orderListModel);

        void onNotAvailable(String msg);
    }
}
