/*
 * Looks up delivery tracking information for an express delivery number and forwards it to a
 * GetExpressDeliveryInfoByNumView. The number is passed to the inherited source unchanged. The
 * callback sends a "success" result to onSuccess, and an error result or an unavailable response
 * to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetExpressDeliveryInfoByNumView;
import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetExpressDeliveryInfoByNumSource;

public class GetExpressDeliveryInfoByNumPresenter extends AbstractBaseSourcePresenter<GetExpressDeliveryInfoByNumView, RemoteGetExpressDeliveryInfoByNumSource>{
    public GetExpressDeliveryInfoByNumPresenter(GetExpressDeliveryInfoByNumView getExpressDeliveryInfoByNumView) {
        super(getExpressDeliveryInfoByNumView);
    }

    @Override
    protected RemoteGetExpressDeliveryInfoByNumSource createSource() {
        return new RemoteGetExpressDeliveryInfoByNumSource();
    }

    /**
     * Nothing here cancels or merges requests, so two calls give the view two separate outcomes.
     */
    public void getExpressDeliveryInfoByNum(String expressDeliveryNum){
        source.getExpressDeliveryInfoByNum(expressDeliveryNum, new MyBaseCallback<ExpressDeliveryInfoByNumModel>() {
            @Override
            public void onLoaded(ExpressDeliveryInfoByNumModel expressDeliveryInfoByNumModel) {
                if (view != null){
                    // Only an exact, case-sensitive "success" takes the success path.
                    if (expressDeliveryInfoByNumModel.getResult().equals("success")){
                        view.onSuccess(expressDeliveryInfoByNumModel);
                    } else {
                        view.onFailure(expressDeliveryInfoByNumModel.getError());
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
