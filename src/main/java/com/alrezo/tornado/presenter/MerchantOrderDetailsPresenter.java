/*
 * Fetches one order's details by key id and reports the OrderDetailModel to
 * MerchantOrderDetailsView. A "success" result passes the model to getMerchantOrderDetailsSuccess.
 * Any other result's error text, and any source failure message, both go to
 * getMerchantOrderDetailsFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteMerchantOrderDetailsSource;
import com.alrezo.tornado.model.source.sourceInterface.MerchantOrderDetailsSource;

public class MerchantOrderDetailsPresenter extends BasePresenter<MerchantOrderDetailsView> {

    private MerchantOrderDetailsView merchantOrderDetailsView;
    private RemoteMerchantOrderDetailsSource remoteMerchantOrderDetailsSource;

    public MerchantOrderDetailsPresenter(MerchantOrderDetailsView view) {
        merchantOrderDetailsView = view;
        attachPresenter(merchantOrderDetailsView);
        remoteMerchantOrderDetailsSource = new RemoteMerchantOrderDetailsSource();
    }

    public void getmerchantOrderDetails(int keyID) {
        // keyID is passed through unchanged. The result string is compared exactly, so any other
        // value, including a different letter case, counts as a failure.
        remoteMerchantOrderDetailsSource.getMerchantOrderDetails(keyID, new MerchantOrderDetailsSource.MerchantOrderDetailsSourceCallback() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                // detachPresenter nulls this field, so a response arriving afterwards is ignored.
                if (merchantOrderDetailsView != null) {
                    if (orderDetailModel.getResult().equals("success")) {
                        merchantOrderDetailsView.getMerchantOrderDetailsSuccess(orderDetailModel);
                    } else {
                        merchantOrderDetailsView.getMerchantOrderDetailsFail(orderDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (merchantOrderDetailsView != null) {
                    merchantOrderDetailsView.getMerchantOrderDetailsFail(s);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        merchantOrderDetailsView = null;
    }
}
