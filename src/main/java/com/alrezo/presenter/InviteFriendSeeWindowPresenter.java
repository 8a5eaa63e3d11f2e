/*
 * Sends an invitation for friends to view a window and reports the outcome to the view. The
 * constructor keeps the view, passes it to the base class and creates the remote source.
 * inviteFriendSeeWindowSource forwards its six arguments with a callback; a "success" model goes
 * to inviteFriendSeeWindowSuccess, and any other result or a source error goes to
 * inviteFriendSeeWindowFail. Both callbacks stop once detachPresenter has set the view to null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.InviteFriendSeeWindowView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteInviteFriendSeeWindowSource;
import com.alrezo.model.source.sourceInterface.InviteFriendSeeWindowSource;

/**
 * Function 会员体系 邀请好友一起看本橱窗
 */

public class InviteFriendSeeWindowPresenter extends BasePresenter<InviteFriendSeeWindowView> {
    private InviteFriendSeeWindowView inviteFriendSeeWindowView;
    private RemoteInviteFriendSeeWindowSource remoteInviteFriendSeeWindowSource;

    public InviteFriendSeeWindowPresenter(InviteFriendSeeWindowView inviteFriendSeeWindowView) {
        this.inviteFriendSeeWindowView = inviteFriendSeeWindowView;
        attachPresenter(this.inviteFriendSeeWindowView);
        remoteInviteFriendSeeWindowSource = new RemoteInviteFriendSeeWindowSource();
    }

    /**
     * Function 会员体系 邀请好友一起看本橱窗
     */

    public void inviteFriendSeeWindowSource(int msgType,
                                            String content,
                                            String userIds,
                                            String moduleID,
                                            String moduleName,
                                            String moduleImg) {
        // The arguments go to the source in the order received with no checks here; userIds is one
        // String and is passed on unchanged, so any splitting or validation happens elsewhere.
        remoteInviteFriendSeeWindowSource.inviteFriendSeeWindow(msgType, content, userIds, moduleID, moduleName, moduleImg, new InviteFriendSeeWindowSource.inviteFriendSeeWindowSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // The view may have been detached while the request was pending, so it is checked
                // before either branch is taken.
                if (null != inviteFriendSeeWindowView) {
                    if (baseModel.getResult().equals("success")) {
                        inviteFriendSeeWindowView.inviteFriendSeeWindowSuccess(baseModel);
                    } else {
                        inviteFriendSeeWindowView.inviteFriendSeeWindowFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != inviteFriendSeeWindowView) {
                    inviteFriendSeeWindowView.inviteFriendSeeWindowFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this call both callbacks find a null field and discard the reply.
        inviteFriendSeeWindowView = null;
    }
}
