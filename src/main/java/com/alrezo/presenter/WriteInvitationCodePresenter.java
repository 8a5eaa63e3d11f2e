/*
 * Submits invitedUserUUID as an invitation code to a remote source and reports the result through
 * the view and source kept by the base class. createSource supplies a new
 * RemoteWriteInvitationCodeSource. The callback sends a "success" reply to onSuccess, and any
 * other reply or an unavailable source to onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.WriteInvitationCodeView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteWriteInvitationCodeSource;

/**
 * 类描述：填写用户的邀请码P层
 */
public class WriteInvitationCodePresenter extends AbstractBaseSourcePresenter<WriteInvitationCodeView, RemoteWriteInvitationCodeSource> {

    public WriteInvitationCodePresenter(WriteInvitationCodeView tView) {
        super(tView);
    }

    @Override
    protected RemoteWriteInvitationCodeSource createSource() {
        return new RemoteWriteInvitationCodeSource();
    }

    public void writeInvitationCode(String invitedUserUUID) {
        source.writeInvitationCode(invitedUserUUID, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // With a null view the reply is dropped without notice.
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
