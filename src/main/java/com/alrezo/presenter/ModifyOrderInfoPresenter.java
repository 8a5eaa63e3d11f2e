/*
 * Submits a change to an order, with its key, an after-sale flag and a remark, through
 * RemoteModifyOrderInfoSource and reports the outcome to a ModifyOrderInfoView. The callback
 * passes a "success" BaseModel to modifyOrderInfoSuccess. Any other result sends the model's error
 * to modifyOrderInfoFail, and a transport failure sends the source's error string there.
 * detachPresenter nulls the stored view so late replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ModifyOrderInfoView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteModifyOrderInfoSource;
import com.alrezo.model.source.sourceInterface.ModifyOrderInfoSource;

/**
 * des:更改订单信息
 */

public class ModifyOrderInfoPresenter extends BasePresenter<ModifyOrderInfoView> {
    private ModifyOrderInfoView modifyOrderInfoView;
    private RemoteModifyOrderInfoSource remoteModifyOrderInfoSource;

    public ModifyOrderInfoPresenter(ModifyOrderInfoView modifyOrderInfoView) {
        // attachPresenter is not called, so the view is held only in this field, which is the one
        // detachPresenter clears.
        this.modifyOrderInfoView = modifyOrderInfoView;
        remoteModifyOrderInfoSource = new RemoteModifyOrderInfoSource();
    }

    public void modifyOrderInfo(int keyID, int isSureAftermarket, String mRemark) {
        // The source method used is modifyShopInfo; it receives keyID, isSureAftermarket and
        // mRemark in that order, unchanged.
        remoteModifyOrderInfoSource.modifyShopInfo(keyID, isSureAftermarket, mRemark, new ModifyOrderInfoSource.ModifyOrderInfoSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (modifyOrderInfoView == null) {
                    return;
                } else {
                    if (baseModel.getResult().equals("success")) {
                        modifyOrderInfoView.modifyOrderInfoSuccess(baseModel);
                    } else {
                        // Any result other than "success" is reported as failure with the model's
                        // error text.
                        modifyOrderInfoView.modifyOrderInfoFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (modifyOrderInfoView == null) {
                    return;
                } else {
                    modifyOrderInfoView.modifyOrderInfoFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once null, both callbacks return without touching the view.
        modifyOrderInfoView=null;
    }
}
