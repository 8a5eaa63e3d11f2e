/*
 * Loads one page of invited users and hands it to the view. createSource supplies the remote
 * source, and getInvitedUser passes it the page number and a callback. A result of exactly
 * "success" sends the model to onSuccess; any other result, or an unavailable source, sends an
 * error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetInvitedUserView;
import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetInvitedUserSource;

public class GetInvitedUserPresenter extends AbstractBaseSourcePresenter<GetInvitedUserView, RemoteGetInvitedUserSource> {


    public GetInvitedUserPresenter(GetInvitedUserView tView) {
        super(tView);
    }


    @Override
    protected RemoteGetInvitedUserSource createSource() {
        return new RemoteGetInvitedUserSource();
    }


    public void getInvitedUser(int page) {
        source.getInvitedUser(page, new MyBaseCallback<InvitedUserListModel>() {
            @Override
            public void onLoaded(InvitedUserListModel model) {
                // Results that arrive while view is null are ignored.
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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
