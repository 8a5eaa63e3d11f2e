/*
 * Fetches a merchant's details by id and forwards the MerchantModel to MerchantInfosView on a
 * "success" result. Any other result sends the model's error text to getMerchantInfosFail, and a
 * source failure sends the source's message to the same method.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MerchantInfosView;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteMerchantInfosSource;
import com.alrezo.tornado.model.source.sourceInterface.MerchantInfosSource;

public class MerchantInfosPresenter extends BasePresenter<MerchantInfosView> {
    private RemoteMerchantInfosSource remoteMerchantInfosSource;
    private MerchantInfosView merchantInfosView;

    public MerchantInfosPresenter(MerchantInfosView view) {
        merchantInfosView = view;
        attachPresenter(merchantInfosView);
        remoteMerchantInfosSource = new RemoteMerchantInfosSource();
    }

    //获取商家信息
    public void getMerchantInfos(int merchantID) {
        // merchantID is passed to the source unchanged, and no range check is made here.
        remoteMerchantInfosSource.getMerchantInfos(merchantID, new MerchantInfosSource.MerchantInfosCallback() {
            @Override
            public void onLoaded(MerchantModel merchantModel) {
                // Skipped once detachPresenter has nulled the view, so a late response is
                // discarded rather than delivered to a detached view.
                if (merchantInfosView != null) {
                    if (merchantModel.getResult().equals("success")) {
                        merchantInfosView.getMerchantInfosSuccess(merchantModel);
                    } else {
                        merchantInfosView.getMerchantInfosFail(merchantModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (merchantInfosView != null) {
                    merchantInfosView.getMerchantInfosFail(s);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        merchantInfosView = null;
    }


}
