/*
 * Joins a group identified by a scanned UUID string and delivers the returned GroupUserInfoModel
 * or an error text to the view. createSource returns the remote source type that scanCodeAddGroup
 * calls through the inherited source field.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ScanCodeAddGroupView;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteScanCodeAddGroupSource;

public class ScanCodeAddGroupPresenter extends AbstractBaseSourcePresenter<ScanCodeAddGroupView, RemoteScanCodeAddGroupSource> {

    public ScanCodeAddGroupPresenter(ScanCodeAddGroupView tView) {
        super(tView);
    }

    @Override
    protected RemoteScanCodeAddGroupSource createSource() {
        return new RemoteScanCodeAddGroupSource();
    }

    public void scanCodeAddGroup(String groupUUID) {
        // The UUID is forwarded unchanged; a null or empty value is not rejected here.
        source.scanCodeAddGroup(groupUUID, new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel model) {
                if (view != null) {
                    // Both a non-success result and an unavailable source end in onFailure, so the
                    // view sees a single failure path.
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
