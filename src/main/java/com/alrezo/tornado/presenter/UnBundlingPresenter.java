/*
 * Sends an unbinding request carrying a type and an SMS code, then tells the view whether it
 * worked. A result of exactly "success" calls unBundlingSuccess with the whole model. Any other
 * result calls unBundlingFail with the model's error, and a source that reports itself unavailable
 * does the same with its error string. detachPresenter clears the view reference so late replies
 * are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.UnBundlingView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteUnBundlingSource;
import com.alrezo.tornado.model.source.sourceInterface.UnBundlingSource;

public class UnBundlingPresenter extends BasePresenter<UnBundlingView> {
    private UnBundlingView mUnBundlingView;
    private RemoteUnBundlingSource mRemoteUnBundlingSource;

    public UnBundlingPresenter(UnBundlingView unBundlingView) {
        mUnBundlingView = unBundlingView;
        attachPresenter(unBundlingView);
        mRemoteUnBundlingSource = new RemoteUnBundlingSource();
    }

    /**
     * Both arguments go to the source as given, with no null or blank check here.
     */
    public void unBundling(String type,String SMSCode) {
        mRemoteUnBundlingSource.unBundling(type,SMSCode, new UnBundlingSource.UnBundlingSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != mUnBundlingView) {
                    if (baseModel.getResult().equals("success")) {
                        mUnBundlingView.unBundlingSuccess(baseModel);
                    } else {
                        mUnBundlingView.unBundlingFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != mUnBundlingView) {
                    mUnBundlingView.unBundlingFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears only this presenter's own reference, which both callbacks test before calling the
        // view.
        mUnBundlingView = null;
    }
}
