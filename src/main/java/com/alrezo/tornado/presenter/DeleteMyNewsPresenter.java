/*
 * Deletes a news item identified by user, merchant and key through a remote source and reports the
 * outcome to a DeleteMyNewsView. The constructor keeps the view and creates the source,
 * deleteMyNews issues the request, and detachPresenter clears the view so later replies are
 * dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeleteMyNewsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeleteMyNewsSource;
import com.alrezo.tornado.model.source.sourceInterface.DeleteMyNewsSource;

public class DeleteMyNewsPresenter extends BasePresenter<DeleteMyNewsView> {
    private DeleteMyNewsView deleteMyNewsView;
    private RemoteDeleteMyNewsSource remoteDeleteMyNewsSource;

    public DeleteMyNewsPresenter(DeleteMyNewsView deleteMyNewsView) {
        this.deleteMyNewsView = deleteMyNewsView;
        this.attachPresenter(deleteMyNewsView);
        remoteDeleteMyNewsSource = new RemoteDeleteMyNewsSource();
    }

    public void deleteMyNews(int userID, int merchantID, int keyID) {
        remoteDeleteMyNewsSource.deleteMyNews(userID, merchantID, keyID, new DeleteMyNewsSource.DeleteMyNewsCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (deleteMyNewsView != null) {
                    // Two results are recognised: "success" calls deleteMyNewsSuccess and "fail"
                    // calls deleteMyNewsFail; any other result string reaches neither method, so
                    // the view hears nothing.
                    if (baseModel.getResult().equals("success")) {
                        deleteMyNewsView.deleteMyNewsSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        deleteMyNewsView.deleteMyNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // A request that produced no model reports its error text through the same failure
                // method.
                if (deleteMyNewsView != null) {
                    deleteMyNewsView.deleteMyNewsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        deleteMyNewsView = null;
    }
}
