/*
 * Sends a live-viewing invitation to one user for a window and reports the outcome to the view.
 * The constructor keeps the view, hands it to the base class and creates the remote source.
 * inviteLive passes the invited user's ID, the window ID and the window name to that source with a
 * callback that maps "success" to inviteLiveSuccess and every other result or source error to
 * inviteLiveFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.InviteLiveView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteInviteLiveSource;
import com.alrezo.model.source.sourceInterface.InviteLiveSource;

public class InviteLivePresenter extends BasePresenter<InviteLiveView> {
    private InviteLiveView inviteLiveView;
    private RemoteInviteLiveSource remoteInviteLiveSource;

    public InviteLivePresenter(InviteLiveView inviteLiveView) {
        this.inviteLiveView = inviteLiveView;
        attachPresenter(this.inviteLiveView);
        remoteInviteLiveSource = new RemoteInviteLiveSource();
    }

    public void inviteLive(int BeInviteLiveUserId, int SeeWindowID, String WindowName) {
        remoteInviteLiveSource.inviteLive(BeInviteLiveUserId, SeeWindowID, WindowName, new InviteLiveSource.InviteLiveSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != inviteLiveView) {
                    // Any result other than exactly "success" is treated as failure and passes the
                    // model's error text.
                    if (baseModel.getResult().equals("success")) {
                        inviteLiveView.inviteLiveSuccess(baseModel);
                    } else {
                        inviteLiveView.inviteLiveFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != inviteLiveView) {
                    inviteLiveView.inviteLiveFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Nulling the field makes late replies from the source skip the view.
        inviteLiveView = null;
    }
}
