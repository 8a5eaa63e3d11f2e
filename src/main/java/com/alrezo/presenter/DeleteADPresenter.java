/*
 * Deletes an ad by key through a remote source and reports the outcome to the view. The view gets
 * delSuccess with the full reply when the result is "success", and delFail with the server error
 * or the source's message otherwise. The view field is cleared by detachPresenter and checked in
 * each callback, so late replies are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DeleteADView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteDeleteADSource;
import com.alrezo.model.source.sourceInterface.DeleteADSource;

public class DeleteADPresenter extends BasePresenter<DeleteADView> {

    private DeleteADView mDeleteADView;

    private RemoteDeleteADSource mRemoteDeleteADSource;

    public DeleteADPresenter(DeleteADView deleteADView) {
        mDeleteADView = deleteADView;
        attachPresenter(mDeleteADView);

        mRemoteDeleteADSource = new RemoteDeleteADSource();
    }

    public void delAD(int ketID) {
        mRemoteDeleteADSource.deleteAD(ketID, new DeleteADSource.DeleteADSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mDeleteADView != null) {
                    // Exact, case-sensitive match; for example, a result of "Success" would still
                    // go to delFail.
                    if (baseModel.getResult().equals("success")) {
                        mDeleteADView.delSuccess(baseModel);
                    } else {
                        mDeleteADView.delFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (mDeleteADView != null) {
                    mDeleteADView.delFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mDeleteADView = null;
    }
}
