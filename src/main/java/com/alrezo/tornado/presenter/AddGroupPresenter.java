/*
 * Sends an add-group request through the remote group source and turns its reply into one view
 * call. A reply whose result is exactly "success" goes to onSuccess with the model; any other
 * result goes to onFailure with the model's error, and an unavailable source goes to onFailure
 * with its error text. createSource supplies the source object the request goes through.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddGroupView;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddGroupSource;

public class AddGroupPresenter extends AbstractBaseSourcePresenter<AddGroupView, RemoteAddGroupSource> {

    public AddGroupPresenter(AddGroupView tView) {
        super(tView);
    }

    @Override
    protected RemoteAddGroupSource createSource() {
        return new RemoteAddGroupSource();
    }


    /**
     * Takes no arguments, and each call starts a new request. Each reply checks the view first,
     * because the view may already be null when the reply arrives.
     */
    public void addGroup(){
        source.addGroup(new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel groupUserInfoModel) {
                if (view != null ){
                    if (groupUserInfoModel.getResult().equals("success")){
                        view.onSuccess(groupUserInfoModel);
                    }else {
                        view.onFailure(groupUserInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null ){
                    view.onFailure(error);
                }
            }
        });
    }
}
