/*
 * Sends a collect request for a goods item through the remote collect source and routes the reply
 * to a view held in this class's own field. A reply with result "success" reaches the success
 * callback with the whole model. Any other result, or a failure reported by the source, reaches
 * the fail callback with an error string. detachPresenter clears the view, so pending callbacks
 * skip it.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IdCollectGoodsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;

public class IdCollectGoodsPresenter extends BasePresenter<IdCollectGoodsView>{

    private IdCollectGoodsView idCollectGoodsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectGoodsPresenter(IdCollectGoodsView idCollectGoodsView){
        this.idCollectGoodsView = idCollectGoodsView;
        attachPresenter(this.idCollectGoodsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * The user ID, goods ID and delete flag go to the source as given.
     */
    public void IdCollectGoods(int userID, int goodsID , int delFlag) {
        remoteIdCollectSource.idCollectGoods(userID,goodsID,delFlag, new IdCollectSource.IdCollectGoodsCallback() {
            @Override
            public void onIdCollectGoodsLoaded(BaseModel baseModel) {
                if(idCollectGoodsView != null){
                    if(baseModel.getResult().equals("success")){
                        idCollectGoodsView.idCollectGoodsSuccess(baseModel);
                    }else{
                        idCollectGoodsView.idCollectGoodsFail(baseModel.getError());
                    }
                }
            }

            // Source failures take the same fail callback as a rejected reply.
            @Override
            public void onIdCollectGoodsNotAvailable(String error) {
                if(idCollectGoodsView != null){
                    idCollectGoodsView.idCollectGoodsFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        this.idCollectGoodsView = null;

    }
}
