/*
 * Deletes one of a user's news entries for a merchant through a remote source and forwards the
 * outcome to the view. Callbacks skip the view once detachPresenter has nulled it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DeleteMyNewsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteDeleteMyNewsSource;
import com.alrezo.model.source.sourceInterface.DeleteMyNewsSource;

public class DeleteMyNewsPresenter extends BasePresenter<DeleteMyNewsView> {

    private DeleteMyNewsView deleteMyNewsView;
    private RemoteDeleteMyNewsSource remoteDeleteMyNewsSource;

    public DeleteMyNewsPresenter(DeleteMyNewsView deleteMyNewsView) {
        this.deleteMyNewsView = deleteMyNewsView;
        attachPresenter(this.deleteMyNewsView);

        remoteDeleteMyNewsSource = new RemoteDeleteMyNewsSource();
    }

    public void deleteMyNews(int userID, int merchantID, int keyID) {
        remoteDeleteMyNewsSource.deleteMyNews(userID, merchantID, keyID, new DeleteMyNewsSource.DeleteMyNewsCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (deleteMyNewsView != null) {
                    // Only the two results "success" and "fail" are handled. A reply with any
                    // other result value, or with different case, reaches neither
                    // deleteMyNewsSuccess nor deleteMyNewsFail, so the view hears nothing about
                    // that request.
                    if (baseModel.getResult().equals("success")) {
                        deleteMyNewsView.deleteMyNewsSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        deleteMyNewsView.deleteMyNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (deleteMyNewsView != null) {
                    deleteMyNewsView.deleteMyNewsFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        deleteMyNewsView = null;
    }
}
