/*
 * Loads pay info for one key id from the remote source and forwards it to the view. The class
 * keeps a local view reference that detachPresenter clears. Each reply is logged through LLog
 * before the view check, so a reply that arrives after detach is still logged.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.PayInfoView;
import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.tornado.model.source.remoteSource.RemotePayInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.PayInfoSource;
import com.alrezo.tornado.utils.LLog;

public class AdvPayInfoPrensenter extends BasePresenter<PayInfoView>{

    private PayInfoView payInfoView;
    private RemotePayInfoSource remotePayInfoSource;

    public AdvPayInfoPrensenter(PayInfoView payInfoView) {
        this.payInfoView = payInfoView;
        attachPresenter(payInfoView);
        remotePayInfoSource = new RemotePayInfoSource();
    }
    /**
     * keyID is forwarded unchecked. A "success" result calls getPayInfoSuccess; any other result,
     * or an unavailable source, calls getPayInfoFail.
     */
    public void getPayInfo(int keyID) {
        remotePayInfoSource.getPayInfo(keyID,new PayInfoSource.PayInfoSourceCallback() {
            @Override
            public void onLoaded(PayModel payModel) {
                LLog.d("remotePayInfoSource1",payModel);
                if (payInfoView != null ){
                    if (payModel.getResult().equals("success")){
                        payInfoView.getPayInfoSuccess(payModel);
                        // This second log happens only on success, after the view has been given
                        // the model.
                        LLog.d("remotePayInfoSource",payModel);
                    }else {
                        payInfoView.getPayInfoFail(payModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (payInfoView != null ){
                    payInfoView.getPayInfoFail(error);
                }
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detachPresenter() {
        payInfoView = null;
    }
}
