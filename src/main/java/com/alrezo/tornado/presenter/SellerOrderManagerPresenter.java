/*
 * Loads seller orders and reports the OrderListModel to a SellerOrderManagerView. The filters are
 * sale type, state, keyword, tag and a start and end time. The source's own callback interface
 * reports a reply through onDataLoaded and a failed request through onDataNotAvailable. A result
 * of exactly "success" goes to getSellerDataSuccess. Everything else ends in getSellerDataFail
 * with a message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SellerOrderManagerView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSellerOrderDataSource;
import com.alrezo.tornado.model.source.sourceInterface.SellerOrderDataSource;

public class SellerOrderManagerPresenter extends BasePresenter<SellerOrderManagerView> {

    private SellerOrderManagerView sellerOrderManagerView;
    private RemoteSellerOrderDataSource remoteSellerOrderDataSource;

    public SellerOrderManagerPresenter(SellerOrderManagerView sellerOrderManagerView) {
        this.sellerOrderManagerView = sellerOrderManagerView;
        attachPresenter(sellerOrderManagerView);
        remoteSellerOrderDataSource = new RemoteSellerOrderDataSource();
    }

    @Override
    public void detachPresenter() {
        // Once this is null, replies to requests already sent are dropped by the checks in each
        // callback.
        sellerOrderManagerView = null;
    }

    /**
     * state is a boxed Integer, so callers may pass null, and it is forwarded as is. The time
     * strings are also passed through without any parsing here.
     */
    public void getSellerOrderData(int saleType, Integer state, String keyword, int tag, String startTime, String endTime) {
        remoteSellerOrderDataSource.getSellerOrderData(saleType, state, keyword, tag, startTime, endTime, new SellerOrderDataSource.SellerOrderDataCallback() {
            @Override
            public void onDataLoaded(OrderListModel orderListModel) {
                if (null != sellerOrderManagerView) {
                    // The whole model goes to the success callback, but only its error text goes
                    // to the failure callback.
                    if (orderListModel.getResult().equals("success")) {
                        sellerOrderManagerView.getSellerDataSuccess(orderListModel);
                    } else {
                        sellerOrderManagerView.getSellerDataFail(orderListModel.getError());
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String errorMessage) {
                if (null != sellerOrderManagerView) {
                    sellerOrderManagerView.getSellerDataFail(errorMessage);
                }
            }
        });
    }
}
