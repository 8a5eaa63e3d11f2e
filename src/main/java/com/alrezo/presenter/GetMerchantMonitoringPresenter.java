/*
 * Fetches merchant monitoring data from RemoteGetMerchantMonitoring, with no arguments, and routes
 * it to a GetMerchantMonitoringView through getSuccess or getFail. The constructor stores the view
 * in its own field, passes it to attachPresenter and creates the source. The callback in
 * getMerchantMonitoring reads that field when the reply arrives. detachPresenter sets the field to
 * null, so a reply that comes after detaching is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetMerchantMonitoringView;
import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetMerchantMonitoring;

public class GetMerchantMonitoringPresenter extends BasePresenter<GetMerchantMonitoringView> {

    private GetMerchantMonitoringView mGetMerchantMonitoringView;
    private RemoteGetMerchantMonitoring mRemoteGetMerchantMonitoring;

    public GetMerchantMonitoringPresenter(GetMerchantMonitoringView getMerchantMonitoringView) {
        this.mGetMerchantMonitoringView = getMerchantMonitoringView;
        attachPresenter(this.mGetMerchantMonitoringView);
        mRemoteGetMerchantMonitoring = new RemoteGetMerchantMonitoring();
    }

    /**
     * Nothing identifies the merchant here; the call carries only the callback.
     */
    public void getMerchantMonitoring(){
        mRemoteGetMerchantMonitoring.getMerchantMonitoring(new MyBaseCallback<MerchantMonitoringModel>() {
            @Override
            public void onLoaded(MerchantMonitoringModel baseModel) {
                if (mGetMerchantMonitoringView != null){
                    // Any result other than "success" passes the model's error to getFail.
                    if (baseModel.getResult().equals("success")){
                        mGetMerchantMonitoringView.getSuccess(baseModel);
                    }else {
                        mGetMerchantMonitoringView.getFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mGetMerchantMonitoringView != null){
                    mGetMerchantMonitoringView.getFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.mGetMerchantMonitoringView = null;
    }
}
