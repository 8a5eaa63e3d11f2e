/*
 * Fetches one merchant order's details by key through RemoteMerchantOrderDetailsSource and shows
 * them in a MerchantOrderDetailsView. The callback sends a "success" OrderDetailModel to
 * getMerchantOrderDetailsSuccess. Any other result sends the model's error to
 * getMerchantOrderDetailsFail, and a transport failure sends the source's error string there.
 * detachPresenter clears the view so that replies arriving later are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MerchantOrderDetailsView;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.source.remoteSource.RemoteMerchantOrderDetailsSource;
import com.alrezo.model.source.sourceInterface.MerchantOrderDetailsSource;

public class MerchantOrderDetailsPresenter extends BasePresenter<MerchantOrderDetailsView> {
    private MerchantOrderDetailsView merchantOrderDetailsView;
    private RemoteMerchantOrderDetailsSource remoteMerchantOrderDetailsSource;

    public MerchantOrderDetailsPresenter(MerchantOrderDetailsView merchantOrderDetailsView) {
        this.merchantOrderDetailsView = merchantOrderDetailsView;
        attachPresenter(this.merchantOrderDetailsView);
        remoteMerchantOrderDetailsSource = new RemoteMerchantOrderDetailsSource();
    }

    /**
     * keyID is forwarded as is; the view must be attached before the reply arrives or the result
     * is silently discarded.
     */
    public void getmerchantOrderDetails(int keyID) {
        remoteMerchantOrderDetailsSource.getMerchantOrderDetails(keyID, new MerchantOrderDetailsSource.MerchantOrderDetailsSourceCallback() {
            @Override
            public void onLoaded(OrderDetailModel orderDetailModel) {
                if (merchantOrderDetailsView == null) {
                    return;
                } else {
                    if (orderDetailModel.getResult().equals("success")) {
                        merchantOrderDetailsView.getMerchantOrderDetailsSuccess(orderDetailModel);
                    } else {
                        // Every non-"success" result is treated as failure, and the view gets the
                        // model's error text.
                        merchantOrderDetailsView.getMerchantOrderDetailsFail(orderDetailModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                // Transport failures carry no model, so only the source's error string reaches the
                // view.
                if (merchantOrderDetailsView == null) {
                    return;
                } else {
                    merchantOrderDetailsView.getMerchantOrderDetailsFail(error);
                }

            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clearing the view makes both pending callbacks return early.
        merchantOrderDetailsView=null;
    }
}
