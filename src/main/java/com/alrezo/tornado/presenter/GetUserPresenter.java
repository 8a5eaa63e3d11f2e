/*
 * Loads a UserBean through one remote source, either by merchant ID or by user ID, and reports it
 * to a GetUserView. Both methods share the same callback logic. The constructor stores the view,
 * creates the source and attaches the view, and detachPresenter clears the stored view so replies
 * that arrive later are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteUserSource;
import com.alrezo.tornado.model.source.sourceInterface.UserSource;

public class GetUserPresenter extends BasePresenter<GetUserView> {

	private GetUserView getUserView;
	private RemoteUserSource remoteUserSource;

	public GetUserPresenter(GetUserView getUserView) {
		this.getUserView = getUserView;
		remoteUserSource = new RemoteUserSource();
		attachPresenter(this.getUserView);
	}

	/**
	 * Looks the user up by merchant ID; getUserWithUserID below differs only in the source method
	 * it calls.
	 */
	public void getUser(int merchantID){
		remoteUserSource.getUser(merchantID, new UserSource.GetUserCallback() {
			@Override
			public void getUserLoaded(UserBean userBean) {
				if (getUserView != null){
					if (userBean.getResult().equals("success")){
						getUserView.getUserSuccess(userBean);
					}else if (userBean.getResult().equals("fail")){
						getUserView.getUserFail(userBean.getError());
					}
				}
			}

			@Override
			public void getUserNotAvailable(String error) {
				if (getUserView != null){
					getUserView.getUserFail(error);
				}
			}
		});
	}


	/**
	 * Same delivery rules as getUser, keyed by user ID instead of merchant ID.
	 */
	public void getUserWithUserID(int userID){
		remoteUserSource.getUserWithUserID(userID, new UserSource.GetUserCallback() {
			@Override
			public void getUserLoaded(UserBean userBean) {
				if (getUserView != null){
					if (userBean.getResult().equals("success")){
						getUserView.getUserSuccess(userBean);
					}else if (userBean.getResult().equals("fail")){
						getUserView.getUserFail(userBean.getError());
					}
				}
			}

			@Override
			public void getUserNotAvailable(String error) {
				if (getUserView != null){
					getUserView.getUserFail(error);
				}
			}
		});
	}

	@Override
	public void detachPresenter() {
		getUserView = null;
	}
}
