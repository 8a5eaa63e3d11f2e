/*
 * Loads one page of dynamic entries for a user and reports the TheDynamicModel or an error to the
 * view. The view is held in a private field set in the constructor and cleared by detachPresenter.
 * Both callback paths test that field before calling the view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetTheDynamicView;
import com.alrezo.model.bean.TheDynamic.TheDynamicModel;
import com.alrezo.model.source.remoteSource.RemoteGetTheDynamicSource;
import com.alrezo.model.source.sourceInterface.GetTheDynamicSource;

public class GetTheDynamicPresenter extends BasePresenter<GetTheDynamicView> {

    private GetTheDynamicView getTheDynamicView;
    private RemoteGetTheDynamicSource remoteGetTheDynamicSource;

    public GetTheDynamicPresenter(GetTheDynamicView getTheDynamicView) {
        this.getTheDynamicView = getTheDynamicView;
        attachPresenter(this.getTheDynamicView);

        remoteGetTheDynamicSource = new RemoteGetTheDynamicSource();
    }

    /**
     * userID is a string here and goes to the source unchanged, together with the page number.
     */
    public void getTheDynamic(String userID, int page) {
        remoteGetTheDynamicSource.getTheDynamic(userID, page, new GetTheDynamicSource.GetTheDynamicCallback() {
            @Override
            public void onLoaded(TheDynamicModel theDynamicModel) {
                if (getTheDynamicView != null) {
                    if (theDynamicModel.getResult().equals("success")) {
                        getTheDynamicView.getTheDynamicSuccess(theDynamicModel);
                    } else if (theDynamicModel.getResult().equals("fail")) {
                        getTheDynamicView.getTheDynamicFail(theDynamicModel.getError());
                    }
                }
            }

            // Errors from onNorAvailable use the same getTheDynamicFail method as results that say
            // "fail".
            @Override
            public void onNorAvailable(String error) {
                if (getTheDynamicView != null) {
                    getTheDynamicView.getTheDynamicFail(error);
                }
            }
        });
    }

    /**
     * Clearing the field makes replies that arrive later skip the view.
     */
    @Override
    public void detachPresenter() {
        this.getTheDynamicView = null;
    }
}
