/*
 * Fetches merchant monitoring data, which takes no arguments, and reports it to a
 * GetMerchantMonitoringView. The constructor stores the view in a local field, registers it
 * through attachPresenter and creates the remote source. The callback sends a model whose result
 * equals "success" to getSuccess, and any other result's error or an unavailable source's message
 * to getFail. detachPresenter clears only the local field, and every callback checks that field
 * first, so results after detach are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetMerchantMonitoringView;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetMerchantMonitoring;

public class GetMerchantMonitoringPresenter extends BasePresenter<GetMerchantMonitoringView> {

    private GetMerchantMonitoringView mGetMerchantMonitoringView;
    private RemoteGetMerchantMonitoring mRemoteGetMerchantMonitoring;

    public GetMerchantMonitoringPresenter(GetMerchantMonitoringView getMerchantMonitoringView) {

        this.mGetMerchantMonitoringView = getMerchantMonitoringView;
        attachPresenter(getMerchantMonitoringView);
        mRemoteGetMerchantMonitoring = new RemoteGetMerchantMonitoring();

    }

    public void getMerchantMonitoring() {

        mRemoteGetMerchantMonitoring.getMerchantMonitoring(new MyBaseCallback<MerchantMonitoringModel>() {
            @Override
            public void onLoaded(MerchantMonitoringModel baseModel) {
                if (mGetMerchantMonitoringView != null) {
                    if (baseModel.getResult().equals("success")) {
                        mGetMerchantMonitoringView.getSuccess(baseModel);
                    } else {
                        mGetMerchantMonitoringView.getFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mGetMerchantMonitoringView != null) {
                    mGetMerchantMonitoringView.getFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // The remote source is kept, so getMerchantMonitoring can still be called; its results
        // simply reach no view.
        mGetMerchantMonitoringView = null;
    }
}
