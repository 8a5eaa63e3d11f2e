/*
 * Sends a request to collect a dingchuang by its ID and turns the reply into one of two view
 * calls. The constructor stores the view, hands it to the base class and creates the remote
 * source. IdCollectDingchaung passes its four ints and an anonymous callback to that source. A
 * loaded BaseModel whose result equals "success" goes to idCollectDingcahungSuccess, any other
 * result sends its error text to idCollectDingcahungFail, and a source error string goes to the
 * fail method too. Each callback does nothing once detachPresenter has set the view field to null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IdCollectDingchuangView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.model.source.sourceInterface.IdCollectSource;

/**
 * Function 会员体系 根据订窗ID收藏订窗
 */

public class IdCollectDingchuangPresenter extends BasePresenter<IdCollectDingchuangView> {
    private IdCollectDingchuangView idCollectDingchuangView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectDingchuangPresenter(IdCollectDingchuangView idCollectDingchuangView) {
        this.idCollectDingchuangView = idCollectDingchuangView;
        attachPresenter(this.idCollectDingchuangView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * Function 会员体系 根据订窗ID收藏订窗
     */

    public void IdCollectDingchaung(int UserID, int DingChuangID, int MerchantID, int DelFlag) {
        remoteIdCollectSource.idCollectDingchuang(UserID, DingChuangID, MerchantID, DelFlag, new IdCollectSource.IdCollectDingchuangCallback() {
            @Override
            public void onIdCollectDingchuangLoaded(BaseModel baseModel) {
                if (null != idCollectDingchuangView) {
                    // The comparison is exact and case-sensitive, so a result of "Success" or
                    // "fail" both take the fail branch.
                    if (baseModel.getResult().equals("success")){
                        idCollectDingchuangView.idCollectDingcahungSuccess(baseModel);
                    }else {
                        idCollectDingchuangView.idCollectDingcahungFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onIdCollectDingchuangNotAvailable(String error) {
                if (null != idCollectDingchuangView) {
                    idCollectDingchuangView.idCollectDingcahungFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        idCollectDingchuangView = null;
    }
}
