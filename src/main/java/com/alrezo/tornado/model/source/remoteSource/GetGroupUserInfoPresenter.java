/*
 * Presenter that asks its remote source for the group user info list and reports the outcome to
 * the view as onSuccess or onFailure. A loaded model is judged by its result field, and a source
 * error string goes straight to onFailure.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.contract.GetGroupUserInfoListView;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.presenter.AbstractBaseSourcePresenter;

public class GetGroupUserInfoPresenter extends AbstractBaseSourcePresenter<GetGroupUserInfoListView,RemoteGetGroupUserInfoListSource> {

    public GetGroupUserInfoPresenter(GetGroupUserInfoListView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetGroupUserInfoListSource createSource() {
        return new RemoteGetGroupUserInfoListSource();
    }

    /**
     * Returns at once; the outcome reaches the view later through the callback below.
     */
    public void getGroupUserInfoList(){
        source.getGroupUserInfoList(new MyBaseCallback<GroupUserInfoModel>() {
            @Override
            public void onLoaded(GroupUserInfoModel model) {
                if (view != null) {
                    // Only the exact string "success" counts as success. A null result is
                    // reported to the view as a failure.
                    if ("success".equals(model.getResult())) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }
            @Override
            public void onNotAvailable(String error) {
                // Skipped when no view is set, so an error that arrives then is dropped without
                // notice.
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
