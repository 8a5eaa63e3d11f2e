/*
 * Deletes an order, identified by its merged order number, through RemoteDelOrderSource and
 * reports the outcome to a DelOrderView. A BaseModel whose result equals "success" calls
 * delOrderSuccess. Any other result calls delOrderFail with the model's error, and an unavailable
 * response calls delOrderFail with the source's message. Each callback checks the view field,
 * which detachPresenter sets to null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDelOrderSource;
import com.alrezo.tornado.model.source.sourceInterface.DelOrderSource;

/**
 * 删除 订单 Presenter
 */
public class DelOrderPresenter extends BasePresenter<DelOrderView> {

    private RemoteDelOrderSource remoteDelOrderSource;

    private DelOrderView delOrderView;

    public DelOrderPresenter(DelOrderView delOrderView) {
        this.delOrderView = delOrderView;

        attachPresenter(delOrderView);

        remoteDelOrderSource = new RemoteDelOrderSource();
    }


    @Override
    public void detachPresenter() {

        this.delOrderView = null;
    }



    /**
     * The order number string is forwarded unchanged, and the outcome arrives asynchronously.
     */
    public void delOrder(String MergeOrderNo) {

        remoteDelOrderSource.delOrder(MergeOrderNo, new DelOrderSource.DelOrderSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(null!=delOrderView){

                    if(baseModel.getResult().equals("success")){

                        delOrderView.delOrderSuccess(baseModel);
                    }else{

                        delOrderView.delOrderFail(baseModel.getError());
                    }

                }

            }

            @Override
            public void onNotAvailable(String msg) {

                if(null!=delOrderView){

                    delOrderView.delOrderFail(msg);

                }

            }
        });
    }

}
