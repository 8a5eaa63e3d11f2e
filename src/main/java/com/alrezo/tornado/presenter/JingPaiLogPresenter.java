/*
 * Loads one page of the JingPai log for a user id and a key id and passes it to the view, typed as
 * AdManagerModel. The constructor attaches the view and creates the remote source. Each reply
 * checks the view field, which detachPresenter sets to null so that replies after detach are
 * ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.JingPaiLogView;
import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteJingPaiLogSource;
import com.alrezo.tornado.model.source.sourceInterface.JingPaiLogSource;

/**
 * 竞拍日志列表
 *
 */

public class JingPaiLogPresenter extends BasePresenter<JingPaiLogView> {

    private JingPaiLogView jingPaiLogView;
    private RemoteJingPaiLogSource remoteJingPaiLogSource;

    public JingPaiLogPresenter(JingPaiLogView jingPaiLogView) {
        this.jingPaiLogView = jingPaiLogView;
        attachPresenter(this.jingPaiLogView);
        remoteJingPaiLogSource = new RemoteJingPaiLogSource();
    }

    /**
     * page is forwarded unchanged. Every result other than "success" is shown as a failure with
     * the model's error text.
     */
    public void getJingPaiLog(int userID, int keyID, int page) {
        remoteJingPaiLogSource.getJingPaiLog(userID, keyID, page, new JingPaiLogSource.JingPaiLogSourceCallback() {
            @Override
            public void onLoaded(AdManagerModel adManagerModel) {
                if (jingPaiLogView != null) {
                    if (adManagerModel.getResult().equals("success")) {
                        jingPaiLogView.getJingPaiLogSuccess(adManagerModel);
                    } else {
                        jingPaiLogView.getJingPaiLogFail(adManagerModel.getError());
                    }
                }
            }

            // A missing model from the source reaches the same fail method as a server rejection.
            @Override
            public void onNotAvailable(String error) {
                if (jingPaiLogView != null) {
                    jingPaiLogView.getJingPaiLogFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        jingPaiLogView = null;

    }
}
