/*
 * Fetches a user's order list for a type, page index and date range from RemoteOrderListSource and
 * reports to OrderListView. Both the class and getOrderList are marked deprecated.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.OrderListView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteOrderListSource;
import com.alrezo.tornado.model.source.sourceInterface.OrderListSource;

@Deprecated
public class OrderListPresenter extends BasePresenter<OrderListView> {
    private OrderListView orderListView;

    private RemoteOrderListSource remoteOrderListSource;

    public OrderListPresenter(OrderListView orderListView) {
        this.orderListView = orderListView;
        this.attachPresenter(orderListView);
        remoteOrderListSource = new RemoteOrderListSource();
    }

    @Deprecated
    public void getOrderList(int userID, String orderType, int CurrentIndex, String dateBegin, String dateEnd) {
        // All five arguments go to the source unchanged. The date strings are not parsed or
        // checked here, so their format is whatever the source expects.
        remoteOrderListSource.getOrderList(userID, orderType, CurrentIndex, dateBegin, dateEnd, new OrderListSource.OrderListSourceCallback() {
            @Override
            public void onLoaded(OrderListModel orderListModel) {
                // Responses that arrive after detachPresenter find a null view and are dropped. A
                // result other than "success" is shown through getOrderListFail with the server
                // error.
                if (orderListView != null) {
                    if (orderListModel.getResult().equals("success")) {
                        orderListView.getOrderListSuccess(orderListModel);
                    } else {
                        orderListView.getOrderListFail(orderListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (orderListView != null) {
                    orderListView.getOrderListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.orderListView = null;
    }
}
