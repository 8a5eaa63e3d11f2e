/*
 * Cancels an order, identified by user id, key id and order number, through a remote source and
 * reports the reply to the view. The view is held in a field that the constructor sets and
 * detachPresenter clears. Both callbacks check it, so a reply after detaching is ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CancleOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteCancleOrderSource;
import com.alrezo.model.source.sourceInterface.CancleOrderSource;

public class CancleOrderPresenter extends BasePresenter<CancleOrderView> {

    private RemoteCancleOrderSource remoteCancleOrderSource;
    private CancleOrderView cancleOrderView;

    public CancleOrderPresenter(CancleOrderView cancleOrderView){
        this.cancleOrderView = cancleOrderView;
        attachPresenter(cancleOrderView);

        remoteCancleOrderSource = new RemoteCancleOrderSource();
    }

    /**
     * 取消订单
     */
    public void cancleOrder(int userID, String keyID, String orderNo){

        // The three ids go to the source as given; a result of "success" calls cancleOrderSuccess,
        // and every other result or an unreachable source calls cancleOrderFail.
        remoteCancleOrderSource.cancleOrder(userID,keyID, orderNo,new CancleOrderSource.CancleOrderSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(cancleOrderView != null ){
                    if (baseModel.getResult().equals("success")) {
                        cancleOrderView.cancleOrderSuccess(baseModel);
                    } else {
                        cancleOrderView.cancleOrderFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(cancleOrderView != null ){
                    cancleOrderView.cancleOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        cancleOrderView = null;
    }
}
