/*
 * Sends an unbinding request of a given type with an SMS code to a remote source and reports the
 * outcome to the stored view. A "success" result calls unBundlingSuccess with the model, while
 * other results and an unavailable source call unBundlingFail with an error string.
 * detachPresenter nulls the view so late replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.UnBundlingView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteUnBundlingSource;
import com.alrezo.model.source.sourceInterface.UnBundlingSource;

public class UnBundlingPresenter extends BasePresenter<UnBundlingView> {
    private UnBundlingView mUnBundlingView;
    private RemoteUnBundlingSource mRemoteUnBundlingSource;
    public UnBundlingPresenter(UnBundlingView mUnBundlingView){
        this.mUnBundlingView=mUnBundlingView;
        // The parameter shadows the field here, but after the assignment above both refer to the
        // same view.
        attachPresenter(mUnBundlingView);
        mRemoteUnBundlingSource=new RemoteUnBundlingSource();
    }

    public void unBundling(String type,String SMSCode ){
        mRemoteUnBundlingSource.unBundling(type, SMSCode, new UnBundlingSource.UnBundlingSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mUnBundlingView!=null){
                    if (baseModel.getResult().equals("success")){
                        mUnBundlingView.unBundlingSuccess(baseModel);
                    }else{
                        mUnBundlingView.unBundlingFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mUnBundlingView!=null){
                    mUnBundlingView.unBundlingFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        mUnBundlingView=null;
    }
}
