/*
 * Cancels an order identified by user id, key id and order number through a remote source; the
 * class is marked deprecated. The constructor stores the view, passes it to attachPresenter and
 * creates the source. The callback of cancleOrder sends a "success" result to cancleOrderSuccess,
 * and any other result or an unavailable source to cancleOrderFail. detachPresenter clears the
 * view so callbacks arriving later are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CancleOrderView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteCancleOrderSource;
import com.alrezo.tornado.model.source.sourceInterface.CancleOrderSource;

@Deprecated
public class CancleOrderPresenter extends BasePresenter<CancleOrderView>{

    private CancleOrderView cancleOrderView;

    private RemoteCancleOrderSource remoteCancleOrderSource;

    public CancleOrderPresenter(CancleOrderView cancleOrderView) {

        this.cancleOrderView = cancleOrderView;
        attachPresenter(cancleOrderView);

        remoteCancleOrderSource = new RemoteCancleOrderSource();
    }

    public void cancleOrder(int userID, String keyID, String orderNo){
        remoteCancleOrderSource.cancleOrder(userID, keyID, orderNo, new CancleOrderSource.CancleOrderSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // A null view means detachPresenter has already run, and both callback paths then
                // return without notifying anyone.
                if(cancleOrderView != null){
                    if(baseModel.getResult().equals("success")){
                        cancleOrderView.cancleOrderSuccess(baseModel);
                    }else{
                        cancleOrderView.cancleOrderFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String reason) {
                if(cancleOrderView != null){
                    cancleOrderView.cancleOrderFail(reason);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        cancleOrderView = null;
    }
}
