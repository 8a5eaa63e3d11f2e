/*
 * Fetches XieshangModel data for an order number and start number from a remote source and hands
 * the model or an error to the stored view. A "success" result calls getXieShangSuccess, while
 * other results and an unavailable source call getXieShangFail. detachPresenter nulls the view so
 * late replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.XieshangView;
import com.alrezo.model.bean.xieshang.XieshangModel;
import com.alrezo.model.source.remoteSource.RemoteMyXieShangSource;
import com.alrezo.model.source.sourceInterface.XieshangSource;

public class XieShangPresenter extends BasePresenter<XieshangView> {
    /**
     * Both fields have package access, so other classes in this package can read or replace them.
     */
    XieshangView xieshangView;
    RemoteMyXieShangSource xieShangRemoteSource;
    public XieShangPresenter(XieshangView xieshangView){
        this.xieshangView=xieshangView;
        attachPresenter(this.xieshangView);
        xieShangRemoteSource=new RemoteMyXieShangSource();
    }
    public void getXieshang(String orderNo,int startNum ){
        xieShangRemoteSource.getXieshangSource(orderNo, startNum, new XieshangSource.XieshangSourceeCallback() {
            @Override
            public void onLoaded(XieshangModel xieshangModel) {
                if (xieshangView!=null){
                    if (xieshangModel.getResult().equals("success")){
                        xieshangView.getXieShangSuccess(xieshangModel);
                    }else {
                        xieshangView.getXieShangFail(xieshangModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (xieshangView!=null){
                    xieshangView.getXieShangFail(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        xieshangView=null;
    }
}
