/*
 * Presenter that asks a RemoteGetGroupUserInfoListSource for the group user info list and turns
 * the answer into onSuccess or onFailure calls on its view. A loaded model counts as a success
 * only when its result equals "success". Any other result sends the model's error text to
 * onFailure, and a transport failure sends the callback's error string instead.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.contract.GetGroupUserInfoListView;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.presenter.AbstractBaseSourcePresenter;

//获取 userInfo 和 groupInfo
public class GetGroupUserInfoPresenter extends AbstractBaseSourcePresenter<GetGroupUserInfoListView, RemoteGetGroupUserInfoListSource> {

    public GetGroupUserInfoPresenter(GetGroupUserInfoListView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetGroupUserInfoListSource createSource() {
        return new RemoteGetGroupUserInfoListSource();
    }

    public void getGroupUserInfoList(){
        source.getGroupUserInfoList(new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel model) {
                // Checked inside each callback because the answer arrives later, when the view may
                // already be null; in that case nothing is reported.
                if (view != null) {
                    // A null result does not equal "success", so it is reported to the view as a
                    // failure.
                    if ("success".equals(model.getResult())) {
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
