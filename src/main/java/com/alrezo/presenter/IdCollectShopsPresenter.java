/*
 * Sends a request to collect a shop by merchant ID and reports the outcome to the view. The
 * constructor keeps the view, gives it to the base class and creates the remote source used by
 * IdCollectShops. A loaded result of "success" calls idCollectShopsSuccess and "fail" calls
 * idCollectShopsFail, while a source error also goes to the fail method. Callbacks are skipped
 * once detachPresenter has nulled the view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IdCollectShopsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.model.source.sourceInterface.IdCollectSource;

/**
 * Function 会员体系 根据商户ID收藏商铺
 */

public class IdCollectShopsPresenter extends BasePresenter<IdCollectShopsView> {
    private IdCollectShopsView idCollectShopsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectShopsPresenter(IdCollectShopsView idCollectShopsView) {
        this.idCollectShopsView = idCollectShopsView;
        attachPresenter(this.idCollectShopsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * Function 会员体系 根据商户ID收藏商铺
     */

    public void IdCollectShops(int UserID, int MerchantID, int DelFlag) {
        remoteIdCollectSource.idCollectShops(UserID, MerchantID, DelFlag, new IdCollectSource.IdCollectShopsCallback() {
            @Override
            public void onIdCollectShopsLoaded(BaseModel baseModel) {
                if (null != idCollectShopsView) {
                    if (baseModel.getResult().equals("success")) {
                        idCollectShopsView.idCollectShopsSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        idCollectShopsView.idCollectShopsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onIdCollectShopsNotAvailable(String error) {
                if (null != idCollectShopsView) {
                    idCollectShopsView.idCollectShopsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        idCollectShopsView = null;
    }
}
