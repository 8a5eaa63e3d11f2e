/*
 * Looks up a shopping order's details by its order number and passes the resulting
 * OrderDetailModel or an error text to the view. The view and source fields are inherited from the
 * source-owning base class. This class provides only createSource and the single request method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetShoppingOrderDetailsByOrderNoView;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetShoppingOrderDetailsByOrderNoSource;

public class GetShoppingOrderDetailsByOrderNoPresenter extends AbstractBaseSourcePresenter<GetShoppingOrderDetailsByOrderNoView, RemoteGetShoppingOrderDetailsByOrderNoSource> {
    public GetShoppingOrderDetailsByOrderNoPresenter(GetShoppingOrderDetailsByOrderNoView tView) {
        super(tView);
    }

    /**
     * Builds a new source object each time it is called.
     */
    @Override
    protected RemoteGetShoppingOrderDetailsByOrderNoSource createSource() {
        return new RemoteGetShoppingOrderDetailsByOrderNoSource();
    }

    /**
     * The order number is passed through as given, and the reply arrives in the callback below.
     */
    public void getShoppingOrderDetailsByOrderNo(String orderNo) {
        source.getShoppingOrderDetailsByOrderNo(orderNo, new MyBaseCallback<OrderDetailModel>() {
            @Override
            public void onLoaded(OrderDetailModel model) {
                if (view != null) {
                    // Only an exact "success" counts as success. Every other result sends the
                    // model's error to onFailure.
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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
