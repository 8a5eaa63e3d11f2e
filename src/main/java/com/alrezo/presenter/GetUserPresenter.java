/*
 * Loads a user record from a remote source, either by merchant ID or by user ID, and reports it to
 * one shared view. Both request methods use the same callback shape. A success result goes to
 * getUserSuccess, while a fail result or an unavailable source goes to getUserFail. Because both
 * requests share the same view methods, the view cannot tell which lookup a callback answers when
 * both are in flight.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetUserView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteUserSource;
import com.alrezo.model.source.sourceInterface.UserSource;

public class GetUserPresenter extends BasePresenter<GetUserView> {

    private GetUserView getUserView;
    private RemoteUserSource remoteUserSource;

    public GetUserPresenter(GetUserView getUserView){
        this.getUserView = getUserView;
        remoteUserSource = new RemoteUserSource();
        attachPresenter(this.getUserView);
    }

    public void getUser(int merchantID){
        remoteUserSource.getUser(merchantID, new UserSource.GetUserCallback() {
            @Override
            public void getUserLoaded(UserBean resultBean) {
                if (getUserView != null) {
                    // Results other than "success" or "fail" are dropped without calling the view.
                    if (resultBean.result.equals("success")) {//成功
                        getUserView.getUserSuccess(resultBean);
                    } else if (resultBean.result.equals("fail")){
                        getUserView.getUserFail(resultBean.error);
                    }
                }
            }

            @Override
            public void getUserNotAvailable(String error) {
                if (getUserView != null) {
                    getUserView.getUserFail(error);
                }
            }
        });
    }

    /**
     * Handles the response the same way as getUser; only the remote call differs, taking a user ID
     * instead of a merchant ID.
     */
    public void getUserWithUserID(int userID){
        remoteUserSource.getUserWithUserID(userID, new UserSource.GetUserCallback() {
            @Override
            public void getUserLoaded(UserBean resultBean) {
                if (getUserView != null) {
                    if (resultBean.result.equals("success")) {//成功
                        getUserView.getUserSuccess(resultBean);
                    } else if (resultBean.result.equals("fail")){
                        getUserView.getUserFail(resultBean.error);
                    }
                }
            }

            @Override
            public void getUserNotAvailable(String error) {
                if (getUserView != null) {
                    getUserView.getUserFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clearing the view makes every pending callback skip its work instead of calling into a
        // detached view.
        getUserView = null;
    }
}
