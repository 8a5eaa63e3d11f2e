/*
 * Fetches the members of a group identified by a UUID string and reports them to a
 * GetGroupUserInfoListByGroupUUIDView. createSource supplies a new
 * RemoteGetGroupUserInfoListByGroupUUIDSource, which matches the second type parameter, and the
 * request is sent through the inherited source field. Replies go to onSuccess or onFailure only
 * when the inherited view field is not null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetGroupUserInfoListByGroupUUIDView;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetGroupUserInfoListByGroupUUIDSource;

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
