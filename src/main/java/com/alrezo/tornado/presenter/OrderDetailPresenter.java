/*
 * Loads one order's details by key through RemoteOrderDetailSource and passes them to
 * OrderDetailView. The constructor keeps its own view reference, attaches it to the base presenter
 * and creates the source. getOrderDetail routes a "success" result to getOrderDetailSuccess, and
 * any other result or an unavailable source to getOrderDetailFail. detachPresenter nulls the held
 * view, so late responses are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteOrderDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.OrderDetailSource;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    /**
     * Separate from the reference given to attachPresenter. The callbacks read this field, and
     * detachPresenter clears only this one.
     */
    private OrderDetailView orderDetailView;

    private RemoteOrderDetailSource remoteOrderDetailSource;

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
        this.attachPresenter(orderDetailView);
        remoteOrderDetailSource = new RemoteOrderDetailSource();
    }

    public void getOrderDetail(int keyID) {
        remoteOrderDetailSource.getOrderDetail(keyID, new OrderDetailSource.OrderDetailSourceCallback() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (orderDetailView != null) {
                    if (orderDetailModel.getResult().equals("success")) {
                        orderDetailView.getOrderDetailSuccess(orderDetailModel);
                    } else {
                        orderDetailView.getOrderDetailFail(orderDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (orderDetailView != null) {
                    orderDetailView.getOrderDetailFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.orderDetailView = null;
    }
}
