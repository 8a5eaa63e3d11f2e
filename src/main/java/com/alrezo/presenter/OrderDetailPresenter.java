/*
 * Loads the details of one order by its key and sends them to the view. The constructor stores the
 * view, attaches it via attachPresenter and creates the source. The callback reads the stored view
 * field, and detachPresenter clears it so that late replies are discarded.
 */
package com.alrezo.presenter;

import com.alrezo.contract.OrderDetailView;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.source.remoteSource.RemoteOrderDetailSource;
import com.alrezo.model.source.sourceInterface.OrderDetailSource;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    private OrderDetailView orderDetailView;
    private RemoteOrderDetailSource remoteOrderDetailSource;

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
        attachPresenter(this.orderDetailView);
        remoteOrderDetailSource = new RemoteOrderDetailSource();
    }

    /**
     * keyID is passed straight through, and the reply is handled asynchronously.
     */
    public void getOrderDetail(int keyID) {
        this.remoteOrderDetailSource.getOrderDetail(keyID, new OrderDetailSource.OrderDetailSourceCallback() {
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (OrderDetailPresenter.this.orderDetailView != null) {
                    // A result of exactly "success" delivers the full OrderDetailModel. Any other
                    // value sends the model's error text to getOrderDetailFail.
                    if (orderDetailModel.getResult().equals("success")) {
                        OrderDetailPresenter.this.orderDetailView.getOrderDetailSuccess(orderDetailModel);
                    } else {
                        OrderDetailPresenter.this.orderDetailView.getOrderDetailFail(orderDetailModel.getError());
                    }
                }
            }

            // Network errors reuse the same fail method.
            public void onNotAvailable(String error) {
                if (OrderDetailPresenter.this.orderDetailView != null) {
                    OrderDetailPresenter.this.orderDetailView.getOrderDetailFail(error);
                }
            }
        });
    }

    /**
     * After this, callbacks find null and skip the view.
     */
    public void detachPresenter() {
        this.orderDetailView = null;
    }
}
