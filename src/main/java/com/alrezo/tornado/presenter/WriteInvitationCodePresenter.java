/*
 * Sends invitedUserUUID as an invitation code through the source that createSource supplies, then
 * reports to the view. A result of exactly "success" goes to onSuccess. Any other result goes to
 * onFailure with the reply's error text, and so does an error string from an unavailable source.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.WriteInvitationCodeView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteWriteInvitationCodeSource;

public class WriteInvitationCodePresenter extends AbstractBaseSourcePresenter<WriteInvitationCodeView, RemoteWriteInvitationCodeSource> {
    public WriteInvitationCodePresenter(WriteInvitationCodeView tView) {
        super(tView);
    }

    @Override
    protected RemoteWriteInvitationCodeSource createSource() {
        return new RemoteWriteInvitationCodeSource();
    }

    /**
     * 填写邀请码
     */
    public void writeInvitationCode(String invitedUserUUID) {
        source.writeInvitationCode(invitedUserUUID, new MyBaseCallback<BaseModel>() {

            @Override
            public void onLoaded(BaseModel baseModel) {
                // The inherited view may be null by the time the reply arrives, so it is tested
                // first.
                if (null != view) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != view) {
                    view.onFailure(error);
                }
            }
        });
    }
}
