/*
 * Sends one application with all its fields to RemoteApplyShouhouSource and reports the outcome
 * through applyShouhouSuccess or applyShouhouFail on the view. The view passed to the constructor
 * is stored locally and cleared on detach, so a reply that arrives after detachPresenter reaches
 * nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ApplyShouhouView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteApplyShouhouSource;
import com.alrezo.tornado.model.source.sourceInterface.ApplyShouhouSource;

public class ApplyShouhouPresenter extends BasePresenter<ApplyShouhouView> {

    private ApplyShouhouView applyShouhouView;
    private RemoteApplyShouhouSource remoteApplyShouhouSource;

    public ApplyShouhouPresenter(ApplyShouhouView applyShouhouView) {
        this.applyShouhouView = applyShouhouView;

        attachPresenter(applyShouhouView);
        remoteApplyShouhouSource = new RemoteApplyShouhouSource();
    }

    /**
     * Every argument is forwarded unchanged and in the same order; nothing is checked here, so
     * empty or null values reach the source as given.
     */
    public void applyShouhou(String goodsID, String keyID, String orderNo, int merchantID, int type, String Reason, String ImgStr,
                             String IDStr, String Phone, String RefundStr) {
        remoteApplyShouhouSource.applyShouhou(goodsID, keyID, orderNo, merchantID, type, Reason, ImgStr,
                IDStr, Phone, RefundStr, new ApplyShouhouSource.ApplyShouhouSourceCallback() {
                    @Override
                    public void onLoaded(BaseModel baseModel) {
                        if (applyShouhouView != null) {
                            // A result other than "success" is treated as a rejection and only the
                            // model's error string is passed on; the model itself goes to the view
                            // only on success.
                            if (baseModel.getResult().equals("success")) {
                                applyShouhouView.applyShouhouSuccess(baseModel);
                            } else {
                                applyShouhouView.applyShouhouFail(baseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String smg) {
                        if (applyShouhouView != null) {
                            applyShouhouView.applyShouhouFail(smg);
                        }
                    }
                });
    }

    @Override
    public void detachPresenter() {
        applyShouhouView = null;
    }
}
