/*
 * Fetches the current user's information through a remote source that takes no arguments here, and
 * hands the result to a view. The view is kept in a field that detachPresenter sets to null. Both
 * callback branches test that field first, so responses that arrive after detaching are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetUserInfoByTokenView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteGetUserInfoByTokenSource;
import com.alrezo.model.source.sourceInterface.GetUserInfoByTokenSource;

public class GetUserInfoByTokenPresenter extends BasePresenter<GetUserInfoByTokenView> {
    private GetUserInfoByTokenView getUserInfoByTokenView;
    private RemoteGetUserInfoByTokenSource remoteGetUserInfoByTokenSource;

    public GetUserInfoByTokenPresenter(GetUserInfoByTokenView getUserInfoByTokenView) {
        this.getUserInfoByTokenView = getUserInfoByTokenView;
        attachPresenter(this.getUserInfoByTokenView);
        remoteGetUserInfoByTokenSource = new RemoteGetUserInfoByTokenSource();
    }

    public void getUserInfoByToken() {
        remoteGetUserInfoByTokenSource.getUserInfoByToken(new GetUserInfoByTokenSource.GetUserInfoByTokenSourceCallback() {
            @Override
            public void onLoaded(UserBean userBean) {
                if (getUserInfoByTokenView != null) {
                    // Unlike the branches that test for "fail" explicitly, this one reports every
                    // result other than "success" as a failure with the bean's error text.
                    if (userBean.result.equals("success")) {
                        getUserInfoByTokenView.getUserInfoByTokenSuccess(userBean);
                    } else {
                        getUserInfoByTokenView.getUserInfoByTokenFail(userBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Transport-level errors reuse the same fail method, so the view cannot tell them
                // apart from a server-reported failure.
                if (getUserInfoByTokenView != null) {
                    getUserInfoByTokenView.getUserInfoByTokenFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        getUserInfoByTokenView = null;
    }
}
