/*
 * Submits a Shouhou application with order, goods and refund details through the remote source and
 * reports the outcome to an ApplyShouhouView. applyShouhou hands all ten values plus an anonymous
 * callback to the source. The callback checks the stored view before calling either
 * applyShouhouSuccess or applyShouhouFail. detachPresenter nulls that view, so replies that arrive
 * after detaching have no effect.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ApplyShouhouView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteApplyShouhouSource;
import com.alrezo.model.source.sourceInterface.ApplyShouhouSource;

public class ApplyShouhouPresenter extends BasePresenter<ApplyShouhouView> {
    private RemoteApplyShouhouSource remoteApplyShouhouSource;

    private ApplyShouhouView applyShouhouView;

    public ApplyShouhouPresenter(ApplyShouhouView applyShouhouView) {
        this.applyShouhouView = applyShouhouView;
        attachPresenter(applyShouhouView);
        remoteApplyShouhouSource = new RemoteApplyShouhouSource();
    }

    /**
     * The values are forwarded in the same order without checks. refundMoney is a String, so any
     * numeric format rules belong to the caller or the source.
     */
    public void applyShouhou(String goodsID, String keyID, String orderNo, int merchantID, int shouHouType, String refundMoney,
                             String refundImg, String refundStr, String receivePhone,String remark) {
        remoteApplyShouhouSource.applyShouhou(goodsID, keyID, orderNo, merchantID, shouHouType, refundMoney, refundImg, refundStr, receivePhone,remark, new ApplyShouhouSource.ApplyShouhouSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (applyShouhouView != null) {
                    // Only the exact text "success" counts as success; any other result, including
                    // an empty one, becomes a failure that carries the model's error.
                    if (baseModel.getResult().equals("success")) {
                        applyShouhouView.applyShouhouSuccess(baseModel);
                    } else {
                        applyShouhouView.applyShouhouFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (applyShouhouView != null) {
                    // An unavailable source shares the applyShouhouFail path with a rejected
                    // request.
                    applyShouhouView.applyShouhouFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Releasing the view here is the only thing that silences pending callbacks.
        applyShouhouView = null;
    }
}
