/*
 * Sends a "look at system news" request for one message type through RemoteLookSystemNewsSource
 * and reports the reply to a LookSystemNewsView. The callback passes a "success" BaseModel to
 * lookSystemNewsSuccess. Any other result sends the model's error to lookSystemNewsFail, and a
 * transport failure sends the source's error string there. detachPresenter clears the view so
 * replies after that are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LookSystemNewsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteLookSystemNewsSource;

public class LookSystemNewsPresenter extends BasePresenter<LookSystemNewsView> {
    private LookSystemNewsView mLookSystemNewsView;
    private RemoteLookSystemNewsSource mRemoteLookSystemNewsSource;

    public LookSystemNewsPresenter(LookSystemNewsView mLookSystemNewsView) {
        this.mLookSystemNewsView = mLookSystemNewsView;
        attachPresenter(mLookSystemNewsView);
        mRemoteLookSystemNewsSource= new RemoteLookSystemNewsSource();
    }

    /**
     * msgType goes to the remote call unchanged; on success the whole BaseModel, not just its
     * content, reaches the view.
     */
    public void lookSystemNews(int msgType) {
        mRemoteLookSystemNewsSource.lookSystemNews(msgType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mLookSystemNewsView==null){
                    return;
                }else {
                    if (baseModel.getResult().equals("success")){
                        mLookSystemNewsView.lookSystemNewsSuccess(baseModel);
                    }else {
                        mLookSystemNewsView.lookSystemNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                   if (mLookSystemNewsView==null){
                    return;
                }else {
                    mLookSystemNewsView.lookSystemNewsFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        // Once null, both callback branches return without doing anything.
        mLookSystemNewsView=null;
    }
}
