/*
 * Sends title, linkUrl and advimg for a given userID and keyID through a remote source and tells
 * the view whether the edit succeeded. The view field is cleared by detachPresenter and checked in
 * each callback, so replies after detach are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.EditAndModADView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteEditAndModADSource;
import com.alrezo.model.source.sourceInterface.EditAndModADSource;

public class EditAndModADPresenter extends BasePresenter<EditAndModADView> {

    private EditAndModADView editAndModADView;
    private RemoteEditAndModADSource remoteEditAndModADSource;

    public EditAndModADPresenter(EditAndModADView editAndModADView) {
        this.editAndModADView = editAndModADView;
        attachPresenter(this.editAndModADView);

        remoteEditAndModADSource = new RemoteEditAndModADSource();
    }

    public void editAndModAD(int userID, int keyID, String title, String linkUrl, String advimg) {
        // The three strings are forwarded as given, with no empty or null checks here, so any
        // validation must happen before this call.
        remoteEditAndModADSource.editAndModAD(userID, keyID, title, linkUrl, advimg, new EditAndModADSource.EditAndModADSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editAndModADView != null) {
                    if (baseModel.getResult().equals("success")) {
                        editAndModADView.editAndModSuccess(baseModel);
                    } else {
                        editAndModADView.editAndModFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (editAndModADView != null) {
                    editAndModADView.editAndModFail(errorMessage);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        editAndModADView = null;
    }
}
