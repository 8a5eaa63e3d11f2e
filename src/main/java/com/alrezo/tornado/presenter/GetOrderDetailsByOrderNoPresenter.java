/*
 * Looks up an order's details by order number through RemoteGetOrderDetailsByOrderNoSource, which
 * AbstractBaseSourcePresenter creates through createSource. The reply goes to the view's onSuccess
 * when its result is "success", otherwise to onFailure with the server error. A source failure
 * goes to onFailure with its message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetOrderDetailsByOrderNoSource;

@Deprecated
public class GetOrderDetailsByOrderNoPresenter extends AbstractBaseSourcePresenter<GetOrderDetailsByOrderNoView, RemoteGetOrderDetailsByOrderNoSource> {

    public GetOrderDetailsByOrderNoPresenter(GetOrderDetailsByOrderNoView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetOrderDetailsByOrderNoSource createSource() {
        return new RemoteGetOrderDetailsByOrderNoSource();
    }

    /**
     * The order number is passed to the source unchanged. An unsuccessful reply and an unavailable
     * source both end in onFailure, so the view sees a single failure path for both.
     */
    public void getOrderDetailsByOrderNo(String orderNO) {
        source.getOrderDetailsByOrderNo(orderNO, new MyBaseCallback<OrderDetailModel>() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (view != null) {
                    if (orderDetailModel.getResult().equals("success")) {
                        view.onSuccess(orderDetailModel);
                    } else {
                        view.onFailure(orderDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }

}
