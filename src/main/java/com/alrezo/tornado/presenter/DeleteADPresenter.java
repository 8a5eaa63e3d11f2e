/*
 * Sends a delete request for a single ad key through a remote source and routes the reply to a
 * DeleteADView. The constructor keeps the view and builds the source, delAD passes the key with a
 * callback, and detachPresenter clears the view so replies arriving later are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeleteADView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeleteADSource;
import com.alrezo.tornado.model.source.sourceInterface.DeleteADSource;

/**
 * 删除广告
 */
public class DeleteADPresenter extends BasePresenter<DeleteADView> {
    private DeleteADView mDeleteADView;
    private RemoteDeleteADSource mRemoteDeleteADSource;

    public DeleteADPresenter(DeleteADView deleteADView) {
        this.mDeleteADView = deleteADView;
        this.attachPresenter(deleteADView);
        mRemoteDeleteADSource = new RemoteDeleteADSource();
    }

    public void delAD(int ketID) {
        mRemoteDeleteADSource.deleteAD(ketID, new DeleteADSource.DeleteADSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mDeleteADView != null) {
                    // Only the exact result "success" counts as deleted; any other result, for
                    // example "fail", goes to delFail with the server's error text.
                    if (baseModel.getResult().equals("success")) {
                        mDeleteADView.delSuccess(baseModel);
                    } else {
                        mDeleteADView.delFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mDeleteADView != null) {
                    mDeleteADView.delFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mDeleteADView = null;
    }
}
