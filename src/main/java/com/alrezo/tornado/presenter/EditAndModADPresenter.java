/*
 * Sends an ad's title, link URL and image for a given user and key to a remote source and reports
 * the result to an EditAndModADView. The constructor stores the view and builds the source;
 * editAndModAD passes all five values with a callback, and detachPresenter clears the view so
 * later replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.EditAndModADView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteEditAndModADSource;
import com.alrezo.tornado.model.source.sourceInterface.EditAndModADSource;

/**
 * 编辑和修改广告
 */
public class EditAndModADPresenter extends BasePresenter<EditAndModADView> {
    private EditAndModADView editAndModADView;
    private RemoteEditAndModADSource remoteEditAndModADSource;

    public EditAndModADPresenter(EditAndModADView editAndModADView) {
        this.editAndModADView = editAndModADView;
        this.attachPresenter(editAndModADView);
        remoteEditAndModADSource = new RemoteEditAndModADSource();
    }

    public void editAndModAD(int userID, int keyID, String title, String linkUrl, String advimg) {
        remoteEditAndModADSource.editAndModAD(userID, keyID, title, linkUrl, advimg, new EditAndModADSource.EditAndModADSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (editAndModADView != null) {
                    // Only the exact result "success" counts; any other result calls
                    // editAndModFail with the server's error.
                    if (baseModel.getResult().equals("success")) {
                        editAndModADView.editAndModSuccess(baseModel);
                    } else {
                        editAndModADView.editAndModFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Failing to get a model at all uses the same editAndModFail path with the
                // source's error.
                if (editAndModADView != null) {
                    editAndModADView.editAndModFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        editAndModADView = null;
    }
}
