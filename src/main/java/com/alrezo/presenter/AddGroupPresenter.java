/*
 * Requests group user info through a remote source and reports success or failure to a view.
 * createSource supplies the RemoteAddGroupSource that addGroup then uses through the inherited
 * source field.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AddGroupView;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAddGroupSource;

public class AddGroupPresenter extends AbstractBaseSourcePresenter<AddGroupView, RemoteAddGroupSource> {

    public AddGroupPresenter(AddGroupView tView) {
        super(tView);
    }

    @Override
    protected RemoteAddGroupSource createSource() {
        return new RemoteAddGroupSource();
    }

    /**
     * Takes no arguments. A reply whose result is success passes the model to onSuccess; any other
     * result, or an unavailable reply, passes an error string to onFailure. Both are skipped once
     * view is null.
     */
    public void addGroup() {
        source.addGroup(new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel model) {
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
