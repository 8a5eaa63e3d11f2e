/*
 * Fetches a shop's information for a given user and merchant through RemoteMerchantInfosSource and
 * passes it to a MerchantInfosView. The callback sends a "success" MerchantModel to
 * getMerchantInfosSuccess. A server reply with any other result sends its error to
 * getMerchantInfosFail, and so does a transport failure with the source's error string.
 * detachPresenter nulls the view so late replies are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MerchantInfosView;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.source.remoteSource.RemoteMerchantInfosSource;
import com.alrezo.model.source.sourceInterface.MerchantInfosSource;

/**
 * Description：店铺信息
 */

public class MerchantInfosPresenter extends BasePresenter<MerchantInfosView> {
    private MerchantInfosView merchantInfosView;
    private RemoteMerchantInfosSource remoteMerchantInfosSource;

    public MerchantInfosPresenter(MerchantInfosView merchantInfosView) {
        this.merchantInfosView = merchantInfosView;
        attachPresenter(this.merchantInfosView);
        remoteMerchantInfosSource = new RemoteMerchantInfosSource();
    }

    /**
     * Both ids are forwarded as given; the presenter does no checks on them.
     */
    public void getMerchantInfos(int userID, int merchantID){
        remoteMerchantInfosSource.getMerchantInfos(userID, merchantID, new MerchantInfosSource.MerchantInfosCallback() {
            @Override
            public void onLoaded(MerchantModel merchantModel) {
                if (merchantInfosView==null){
                    return;
                }else {
                    if (merchantModel.getResult().equals("success")){
                        merchantInfosView.getMerchantInfosSuccess(merchantModel);
                    }else {
                        // Any result other than "success" is a failure, and the model's error text
                        // is what the view displays.
                        merchantInfosView.getMerchantInfosFail(merchantModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (merchantInfosView==null){
                    return;
                }else {
                    merchantInfosView.getMerchantInfosFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        // Clears the view that every callback checks, so replies still in flight are dropped.
        merchantInfosView=null;
    }

}
