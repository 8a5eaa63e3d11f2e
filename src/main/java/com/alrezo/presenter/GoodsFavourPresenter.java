/*
 * Sends favour requests for goods to a remote source and reports each response through the
 * inherited view field. There are two entry points: favour, keyed by user and goods IDs, and
 * addFavourNum, keyed by a commodity detail key. Both deliver to the same onSuccess and onFailure
 * methods. Each callback checks the view for null before use, and any result other than "success"
 * is reported as a failure with the model's error text.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsFavourView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGoodsFavourSource;

public class GoodsFavourPresenter extends AbstractBasePresenter<GoodsFavourView>{
    private RemoteGoodsFavourSource mSource;
    public GoodsFavourPresenter(GoodsFavourView tView) {
        super(tView);
        mSource=new RemoteGoodsFavourSource();
    }

    /**
     * Its response handling is identical to addFavourNum, so a caller can switch between them
     * without changing the view.
     */
    @Deprecated
    public void favour(int userID,int goodsID){
        mSource.favour(userID, goodsID, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null){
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

    /**
     * Only the commodity detail key is sent; the success model is passed to the view whole.
     */
    public void addFavourNum(int commodityDetailsKeyID){
        mSource.addFavourNum(commodityDetailsKeyID, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null){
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
