/*
 * Requests one page of invited users through the inherited source field and reports the model or
 * an error to a GetInvitedUserView. The source comes from the createSource override, which returns
 * a new RemoteGetInvitedUserSource to match the superclass's second type parameter. Replies are
 * delivered only while the inherited view field is not null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetInvitedUserView;
import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetInvitedUserSource;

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
                if (view != null) {
                    // A result other than "success" sends the model's error text to onFailure.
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
