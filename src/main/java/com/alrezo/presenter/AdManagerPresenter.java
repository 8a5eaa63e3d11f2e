/*
 * Fetches one page of the user's advertisement management list from a remote source and reports it
 * to a view. The constructor stores the view, calls attachPresenter and builds the source.
 * detachPresenter nulls the view, so a reply that arrives later is ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AdManagerView;
import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.model.source.remoteSource.RemoteAdManagerSource;
import com.alrezo.model.source.sourceInterface.AdManagerSource;

public class AdManagerPresenter extends BasePresenter<AdManagerView> {

    private AdManagerView adManagerView;
    private RemoteAdManagerSource remoteAdManagerSource;

    public AdManagerPresenter(AdManagerView adManagerView) {
        this.adManagerView = adManagerView;
        attachPresenter(this.adManagerView);
        remoteAdManagerSource = new RemoteAdManagerSource();
    }
    /**
     * The five filters are passed, in this order, to the source's getAdInfos. A success result
     * hands the whole model to the view; any other result, or a transport failure, hands an error
     * string to getAdManagerFail.
     */
    public void getAdManager(int userID,int state,int isPay,int advState,int page) {
        remoteAdManagerSource.getAdInfos(userID,state,isPay,advState,page, new AdManagerSource.AdManagerCallback() {
            @Override
            public void onLoaded(AdManagerModel bean) {
                if (adManagerView != null) {
                    if (bean.getResult().equals("success")) {
                        adManagerView.getAdManagerSuccess(bean);
                    } else {
                        adManagerView.getAdManagerFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (adManagerView != null) {
                    adManagerView.getAdManagerFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.adManagerView = null;
    }
}
