/*
 * Sends a request for the given message type and reports the resulting BaseModel to
 * LookSystemNewsView. A "success" result passes the model to lookSystemNewsSuccess. Any other
 * result sends its error text, and a source failure sends the source's message, both to
 * lookSystemNewsFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LookSystemNewsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteLookSystemNewsSource;

public class LookSystemNewsPresenter extends BasePresenter<LookSystemNewsView> {

    private LookSystemNewsView mLookSystemNewsView;
    private RemoteLookSystemNewsSource mRemoteLookSystemNewsSource;

    public LookSystemNewsPresenter(LookSystemNewsView view) {
        mLookSystemNewsView = view;
        attachPresenter(mLookSystemNewsView);
        mRemoteLookSystemNewsSource = new RemoteLookSystemNewsSource();
    }

    public void lookSystemNews(int msgType) {
        // msgType goes to the source unchanged. The view check drops a response that arrives after
        // detachPresenter has nulled the field. The result is compared exactly, so any other
        // spelling counts as failure.
        mRemoteLookSystemNewsSource.lookSystemNews(msgType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mLookSystemNewsView != null) {
                    if (baseModel.getResult().equals("success")) {
                        mLookSystemNewsView.lookSystemNewsSuccess(baseModel);
                    } else {
                        mLookSystemNewsView.lookSystemNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (mLookSystemNewsView != null) {
                    mLookSystemNewsView.lookSystemNewsFail(s);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mLookSystemNewsView = null;
    }
}
