/*
 * Loads one page of dynamic entries for a user and reports the outcome to a GetTheDynamicView. The
 * constructor keeps the view in its own field, registers it through attachPresenter and creates
 * the remote source. detachPresenter nulls that field, so replies that arrive later are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetTheDynamicView;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetTheDynamicSource;
import com.alrezo.tornado.model.source.sourceInterface.GetTheDynamicSource;

public class GetTheDynamicPresenter extends BasePresenter<GetTheDynamicView> {
	private GetTheDynamicView getTheDynamicView;
	private RemoteGetTheDynamicSource remoteGetTheDynamicSource;

	public GetTheDynamicPresenter(GetTheDynamicView getTheDynamicView){
		this.getTheDynamicView = getTheDynamicView;
		attachPresenter(getTheDynamicView);
		remoteGetTheDynamicSource = new RemoteGetTheDynamicSource();
	}

	public void getTheDynamic(String userID,int page){
		remoteGetTheDynamicSource.getTheDynamic(userID, page, new GetTheDynamicSource.GetTheDynamicCallback() {
			@Override
			public void onLoaded(TheDynamicModel theDynamicModel) {
				if (getTheDynamicView != null){
					if (theDynamicModel.getResult().equals("success")){
						getTheDynamicView.getTheDynamicSuccess(theDynamicModel);
					}else if (theDynamicModel.getResult().equals("fail")){
						getTheDynamicView.getTheDynamicFail(theDynamicModel.getError());
					}
				}
			}

			@Override
			public void onNorAvailable(String error) {
				if (getTheDynamicView != null){
					getTheDynamicView.getTheDynamicFail(error);
				}
			}
		});
	}

	@Override
	public void detachPresenter() {
		// Clears only this class's own view field, which both callbacks check before delivering.
		getTheDynamicView = null;
	}
}
