/*
 * Fetches one page of a user's orders filtered by a state string and passes it to the view. The
 * constructor stores the view, attaches it and creates the source. Callbacks check the stored
 * view, which detachPresenter nulls so replies are dropped after detaching.
 */
package com.alrezo.presenter;

import com.alrezo.contract.OrderListView;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.source.remoteSource.RemoteOrderListSource;
import com.alrezo.model.source.sourceInterface.OrderListSource;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    private OrderListView orderListView;
    private RemoteOrderListSource remoteOrderListSource;

    public OrderListPresenter(OrderListView orderListView) {
        this.orderListView = orderListView;
        attachPresenter(this.orderListView);
        remoteOrderListSource = new RemoteOrderListSource();
    }

    /**
     * state is a string, not an int, and is sent to the source unchanged along with userID and
     * page.
     */
    public void getOrderList(int userID, String state, int page) {
        this.remoteOrderListSource.getOrderList(userID, state, page, new OrderListSource.OrderListSourceCallback() {
            public void onLoaded(OrderListModel orderListModel) {
                if (OrderListPresenter.this.orderListView != null) {
                    // Only an exact "success" counts as success. Any other result sends the
                    // model's error text to getOrderListFail.
                    if (orderListModel.getResult().equals("success")) {
                        OrderListPresenter.this.orderListView.getOrderListSuccess(orderListModel);
                    } else {
                        OrderListPresenter.this.orderListView.getOrderListFail(orderListModel.getError());
                    }
                }
            }

            // A transport failure uses the same fail method.
            public void onNotAvailable(String error) {
                if (OrderListPresenter.this.orderListView != null) {
                    OrderListPresenter.this.orderListView.getOrderListFail(error);
                }
            }
        });
    }

    public void detachPresenter() {
        this.orderListView = null;
    }
}
