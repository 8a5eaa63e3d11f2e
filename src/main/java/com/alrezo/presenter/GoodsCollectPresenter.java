/*
 * Sends a goods collect request, identified by a commodity detail key and a delete flag, to a
 * remote source and reports the outcome through the inherited view field. Each callback checks
 * that field for null before use, so nothing is delivered once it is gone.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsCollectView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGoodsCollectSource;

public class GoodsCollectPresenter extends AbstractBasePresenter<GoodsCollectView>{
    private RemoteGoodsCollectSource mSource;
    public GoodsCollectPresenter(GoodsCollectView tView) {
        super(tView);
        mSource=new RemoteGoodsCollectSource();
    }


    public void goodsCollect(int commodityDetailsKeyID,int delFlag){
        mSource.goodsCollect(commodityDetailsKeyID,delFlag, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null){
                    // Any result other than "success" is treated as a failure and passes the
                    // model's error text on.
                    if (model.getResult().equals("success")){
                        view.onSuccess(model);
                    }else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }

}
