/*
 * Loads one page of ad management records for a user, filtered by state, payment and ad-state
 * flags, and passes them to the attached view. The constructor attaches the view and builds the
 * remote source. getAdManager forwards all five arguments. A "success" result goes to
 * getAdManagerSuccess, and every other result or network error goes to getAdManagerFail. Clearing
 * the view in detachPresenter silences later callbacks.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AdManagerView;
import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAdManagerSource;
import com.alrezo.tornado.model.source.sourceInterface.AdManagerSource;

public class AdManagerPresenter extends BasePresenter<AdManagerView> {

    private RemoteAdManagerSource remoteAdManagerSource;
    private AdManagerView adManagerView;

    public AdManagerPresenter(AdManagerView adManagerView) {
        this.adManagerView = adManagerView;
        attachPresenter(adManagerView);
        remoteAdManagerSource = new RemoteAdManagerSource();
    }

    /**
     * page is forwarded as is and no paging state is kept here, so callers must track which page
     * they requested.
     */
    public void getAdManager(int userID, int state, int isPay,int advState,int page) {
        remoteAdManagerSource.getAdInfos(userID,state,isPay,advState,page, new AdManagerSource.AdManagerCallback() {

            @Override
            public void onLoaded(AdManagerModel news) {
                if(adManagerView!=null){
                    if(news.getResult().equals("success")){
                        adManagerView.getAdManagerSuccess(news);
                    }else{
                        adManagerView.getAdManagerFail(news.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(adManagerView!=null){
                    adManagerView.getAdManagerFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        adManagerView = null;
    }
}
