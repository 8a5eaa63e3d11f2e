/*
 * Asks RemoteMyCartNumSource for an item count and passes the result to a GetMyCartNumView.
 * getMyCartNum and getTruck differ only in the first argument they give the source, 0 or 1, and
 * both report through the same two view methods. The view is kept in a field of its own as well as
 * being attached to BasePresenter. detachPresenter clears that field, and every callback checks
 * it, so results that come back after detaching are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteMyCartNumSource;
import com.alrezo.tornado.model.source.sourceInterface.MyCartNumSource;

/**
 * 获取当前用户购物车或卡车内商品数量。
 */


public class GetMyCartNumPresenter extends BasePresenter<GetMyCartNumView> {
    /**
     * This field is separate from whatever BasePresenter stores through attachPresenter; only this
     * field is read by the callbacks and cleared on detach.
     */
    private GetMyCartNumView getMyCartNumView;
    private RemoteMyCartNumSource remoteMyCartNumSource;

    public GetMyCartNumPresenter(GetMyCartNumView getMyCartNumView){
        this.getMyCartNumView = getMyCartNumView;
        attachPresenter(this.getMyCartNumView);
        remoteMyCartNumSource = new RemoteMyCartNumSource();
    }


    public void getMyCartNum(){
        remoteMyCartNumSource.getMyCartNum(0, new MyCartNumSource.MyCartNumSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(getMyCartNumView != null){
                    // Any result other than exactly "success" is reported as a failure, carrying
                    // the server's error text.
                    if (baseModel.getResult().equals("success")){
                        getMyCartNumView.getMyCartNumSuccess(baseModel);
                    }else {
                        getMyCartNumView.getMyCartNumFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(getMyCartNumView != null){
                    getMyCartNumView.getMyCartNumFail(error);
                }
            }
        });
    }

    /**
     * Success and failure go to the same view methods as in getMyCartNum, so a view that calls
     * both cannot tell from the callback which count arrived.
     */
    public void getTruck(){
        remoteMyCartNumSource.getMyCartNum(1, new MyCartNumSource.MyCartNumSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(getMyCartNumView != null){
                    if (baseModel.getResult().equals("success")){
                        getMyCartNumView.getMyCartNumSuccess(baseModel);
                    }else {
                        getMyCartNumView.getMyCartNumFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(getMyCartNumView != null){
                    getMyCartNumView.getMyCartNumFail(error);
                }
            }
        });
    }


    /**
     * Nulls this class's view field, which is enough to silence both callback paths here.
     */
    @Override
    public void detachPresenter() {
        getMyCartNumView = null;
    }
}
