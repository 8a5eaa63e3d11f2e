/*
 * Passes a group UUID to a remote source and sends the GroupUserInfoModel reply to a
 * ScanCodeAddGroupView. The match against "success" is exact and case-sensitive, so any other
 * result string, including "Success", ends in onFailure with the reply's error text. A request
 * that fails passes its own message to onFailure instead.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ScanCodeAddGroupView;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteScanCodeAddGroupSource;

public class ScanCodeAddGroupPresenter extends AbstractBaseSourcePresenter<ScanCodeAddGroupView, RemoteScanCodeAddGroupSource> {


    public ScanCodeAddGroupPresenter(ScanCodeAddGroupView tView) {
        super(tView);
    }

    @Override
    protected RemoteScanCodeAddGroupSource createSource() {
        return new RemoteScanCodeAddGroupSource();
    }

    public void scanCodeAddGroup(String groupUUID) {

        source.scanCodeAddGroup(groupUUID, new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel groupUserInfoModel) {
                if (null != view) {
                    if (groupUserInfoModel.getResult().equals("success")) {
                        view.onSuccess(groupUserInfoModel);
                    } else {
                        view.onFailure(groupUserInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != view) {
                    view.onFailure(errorMessage);
                }
            }
        });
    }
}
