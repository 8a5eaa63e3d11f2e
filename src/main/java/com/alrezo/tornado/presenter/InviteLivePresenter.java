/*
 * Sends a live invite for a user id, a window id and a window name to the remote source and
 * forwards the result to the view. The constructor stores and attaches the view and creates a new
 * source. detachPresenter nulls the view so that replies arriving after it are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.InviteLiveView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteInviteLiveSource;
import com.alrezo.tornado.model.source.sourceInterface.InviteLiveSource;

public class InviteLivePresenter extends BasePresenter<InviteLiveView> {

    private InviteLiveView inviteLiveView;
    private RemoteInviteLiveSource remoteInviteLiveSource;

    public InviteLivePresenter(InviteLiveView inviteLiveView) {
        this.inviteLiveView = inviteLiveView;
        attachPresenter(this.inviteLiveView);
        remoteInviteLiveSource = new RemoteInviteLiveSource();
    }

    /**
     * Any result other than "success" goes to inviteLiveFail with the model's error. The source's
     * no-model path reaches the same method, so the view sees one failure channel for both.
     */
    public void inviteLive(int beInviteLiveUserId, int seeWindowID, String windowName) {
        remoteInviteLiveSource.inviteLive(beInviteLiveUserId, seeWindowID, windowName, new InviteLiveSource.InviteLiveSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (inviteLiveView != null) {
                    if (baseModel.getResult().equals("success")) {
                        inviteLiveView.inviteLiveSuccess(baseModel);
                    } else {
                        inviteLiveView.inviteLiveFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (inviteLiveView != null) {
                    inviteLiveView.inviteLiveFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        inviteLiveView = null;
    }
}
