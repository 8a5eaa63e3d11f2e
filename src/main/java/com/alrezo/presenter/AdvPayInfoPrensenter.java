/*
 * Loads a PayModel for a keyID through RemotePayInfoSource and reports it to a PayInfoView. The
 * constructor stores the view, registers it with attachPresenter and creates the source.
 * detachPresenter clears the view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.PayInfoView;
import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayModel;
import com.alrezo.model.source.remoteSource.RemotePayInfoSource;
import com.alrezo.model.source.sourceInterface.PayInfoSource;
import com.alrezo.utils.LLog;

public class AdvPayInfoPrensenter extends BasePresenter<PayInfoView> {

    private PayInfoView payInfoView;
    private RemotePayInfoSource remotePayInfoSource;

    public AdvPayInfoPrensenter(PayInfoView payInfoView) {
        this.payInfoView = payInfoView;
        attachPresenter(this.payInfoView);
        remotePayInfoSource = new RemotePayInfoSource();
    }

    public void getPayInfo(int keyID) {
        remotePayInfoSource.getPayInfo(keyID, new PayInfoSource.PayInfoSourceCallback() {
            @Override
            public void onLoaded(PayModel bean) {
                // The bean is logged before the view check, so it is logged even when the view has
                // been cleared. A successful bean is logged a second time after the view has
                // received it.
                LLog.d("remotePayInfoSource1", bean);
                if (payInfoView != null) {
                    if (bean.getResult().equals("success")) {
                        payInfoView.getPayInfoSuccess(bean);
                        LLog.d("remotePayInfoSource", bean);
                    } else {
                        // Any result other than success goes to getPayInfoFail with the bean's
                        // error text.
                        payInfoView.getPayInfoFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (payInfoView != null) {
                    payInfoView.getPayInfoFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.payInfoView = null;
    }
}
