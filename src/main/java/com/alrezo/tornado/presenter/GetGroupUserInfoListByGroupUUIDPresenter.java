/*
 * Fetches user information for a group identified by a UUID string and reports it to the attached
 * view. createSource builds the remote source, and getGroupUserInfoListByGroupUUID passes the UUID
 * to it unchanged along with a callback. A loaded model with result "success" reaches onSuccess.
 * Another result sends its error text to onFailure, as does an unavailable source's message, and a
 * null view drops the response.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetGroupUserInfoListByGroupUUIDView;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetGroupUserInfoListByGroupUUIDSource;

public class GetGroupUserInfoListByGroupUUIDPresenter extends AbstractBaseSourcePresenter<GetGroupUserInfoListByGroupUUIDView, RemoteGetGroupUserInfoListByGroupUUIDSource> {

    public GetGroupUserInfoListByGroupUUIDPresenter(GetGroupUserInfoListByGroupUUIDView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetGroupUserInfoListByGroupUUIDSource createSource() {
        return new RemoteGetGroupUserInfoListByGroupUUIDSource();
    }

    public void getGroupUserInfoListByGroupUUID(String groupUUID) {
        source.getGroupUserInfoListByGroupUUID(groupUUID, new MyBaseCallback<GroupUserInfoModel>() {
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
