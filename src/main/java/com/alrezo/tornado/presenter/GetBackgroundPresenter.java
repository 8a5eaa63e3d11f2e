/*
 * Requests a background model on each getBackground call and forwards it to a GetBackgroundView.
 * It builds its own RemoteGetBackgroundSource in the constructor and keeps it in mSource. Success
 * needs the result string "success"; any other result, or an unavailable response, reaches
 * onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetBackgroundView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetBackgroundSource;

public class GetBackgroundPresenter extends AbstractBasePresenter<GetBackgroundView> {

    /**
     * Created once per presenter and reused by every getBackground call.
     */
    private RemoteGetBackgroundSource mSource;

    public GetBackgroundPresenter(GetBackgroundView getBackgroundView) {
        super(getBackgroundView);
        mSource = new RemoteGetBackgroundSource();
    }

    public void getBackground(){
        mSource.getBackground(new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // A null view leaves no one to notify, so the model is ignored.
                if (view != null){
                    if (baseModel.getResult().equals("success")){
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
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
