/*
 * Sends a message of a given type and content to users about a module, named by id, name and
 * image, and reports the server's answer to the view. The constructor attaches the view and
 * creates the remote source before any send is possible. Replies come back on a callback that
 * checks the view field, which detachPresenter clears so that late replies are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.InviteFriendSeeWindowView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteInviteFriendSeeWindowSource;
import com.alrezo.tornado.model.source.sourceInterface.InviteFriendSeeWindowSource;

public class InviteFriendSeeWindowPresenter extends BasePresenter<InviteFriendSeeWindowView> {

    private InviteFriendSeeWindowView inviteFriendSeeWindowView;
    private RemoteInviteFriendSeeWindowSource remoteInviteFriendSeeWindowSource;

    public InviteFriendSeeWindowPresenter(InviteFriendSeeWindowView inviteFriendSeeWindowView) {
        this.inviteFriendSeeWindowView = inviteFriendSeeWindowView;
        attachPresenter(this.inviteFriendSeeWindowView);
        remoteInviteFriendSeeWindowSource = new RemoteInviteFriendSeeWindowSource();
    }

    /**
     * All six arguments go to the source as given, and userIds is passed as one string. Every
     * reply result other than "success" counts as a failure and forwards the model's error text.
     */
    public void inviteFriendSeeWindowSource(int msgType, String content, String userIds, String moduleID, String moduleName, String moduleImg) {
        remoteInviteFriendSeeWindowSource.inviteFriendSeeWindow(msgType, content, userIds, moduleID, moduleName, moduleImg, new InviteFriendSeeWindowSource.inviteFriendSeeWindowSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (inviteFriendSeeWindowView != null) {
                    if (baseModel.getResult().equals("success")) {
                        inviteFriendSeeWindowView.inviteFriendSeeWindowSuccess(baseModel);
                    } else {
                        inviteFriendSeeWindowView.inviteFriendSeeWindowFail(baseModel.getError());
                    }

                }
            }

            // Covers the case where the source produces no model. The view gets the same fail call
            // as for a server rejection, so it cannot tell the two apart.
            @Override
            public void onNotAvailable(String error) {
                if (inviteFriendSeeWindowView != null) {
                    inviteFriendSeeWindowView.inviteFriendSeeWindowFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        inviteFriendSeeWindowView = null;
    }
}
