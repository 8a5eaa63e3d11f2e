/*
 * Sends an order-info change (keyID, the isSureAftermarket int and a remark) through a remote
 * source and reports the outcome to the view stored in this class's own field. A result of
 * "success" passes the whole model to modifyOrderInfoSuccess; any other result sends the model's
 * error text to modifyOrderInfoFail. A source-level outage sends its error string to
 * modifyOrderInfoFail as well.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModifyOrderInfoView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteModifyOrderInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.ModifyOrderInfoSource;

public class ModifyOrderInfoPresenter extends BasePresenter<ModifyOrderInfoView> {
    /**
     * The callbacks read only this local copy of the view and null-check it; detachPresenter
     * clears it so that later replies are dropped.
     */
    private ModifyOrderInfoView modifyOrderInfoView;
    private RemoteModifyOrderInfoSource remoteModifyOrderInfoSource;

    public ModifyOrderInfoPresenter(ModifyOrderInfoView view) {
        modifyOrderInfoView = view;
        remoteModifyOrderInfoSource = new RemoteModifyOrderInfoSource();
    }

    public void modifyOrderInfo(int keyID, int isSureAftermarket, String mRemark){
        // The three arguments go to the source's modifyShopInfo call unchanged.
        remoteModifyOrderInfoSource.modifyShopInfo(keyID, isSureAftermarket, mRemark, new ModifyOrderInfoSource.ModifyOrderInfoSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (modifyOrderInfoView != null) {
                    if (baseModel.getResult().equals("success"))
                        modifyOrderInfoView.modifyOrderInfoSuccess(baseModel);

                    else
                        modifyOrderInfoView.modifyOrderInfoFail(baseModel.getError());

                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (modifyOrderInfoView != null)
                    modifyOrderInfoView.modifyOrderInfoFail(error);
            }
        });
    }

    @Override
    public void detachPresenter() {
        modifyOrderInfoView = null;
    }
}
