/*
 * Loads one page of bidding records for a user and key and passes it to the view. The constructor
 * keeps the view, gives it to the base class and creates the remote source. getJingPaiLog hands
 * the user ID, key ID and page to the source with a callback that sends a "success" AdManagerModel
 * to getJingPaiLogSuccess and any other result or source error to getJingPaiLogFail. Both
 * callbacks check that the view has not been detached.
 */
package com.alrezo.presenter;

import com.alrezo.contract.JingPaiLogView;
import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.model.source.remoteSource.RemoteJingPaiLogSource;
import com.alrezo.model.source.sourceInterface.JingPaiLogSource;

public class JingPaiLogPresenter extends BasePresenter<JingPaiLogView> {
    private JingPaiLogView jingPaiLogView;
    private RemoteJingPaiLogSource remoteJingPaiLogSource;

    public JingPaiLogPresenter(JingPaiLogView jingPaiLogView) {
        this.jingPaiLogView = jingPaiLogView;
        attachPresenter(this.jingPaiLogView);
        remoteJingPaiLogSource = new RemoteJingPaiLogSource();
    }

    /**
     * Function   推广竞拍记录列表
     *
     * @param UserID 用户id
     * @param KeyID  keyID
     * @param Page   页码
     */

    public void getJingPaiLog(final int UserID, final int KeyID, final int Page) {
        // The callback reads none of the final parameters; each page's data arrives in the
        // AdManagerModel.
        remoteJingPaiLogSource.getJingPaiLog(UserID, KeyID, Page, new JingPaiLogSource.JingPaiLogSourceCallback() {
            @Override
            public void onLoaded(AdManagerModel adManagerModel) {
                if (null != jingPaiLogView) {
                    // A result other than exactly "success" passes only the model's error text,
                    // not the model.
                    if (adManagerModel.getResult().equals("success")) {
                        jingPaiLogView.getJingPaiLogSuccess(adManagerModel);
                    } else {
                        jingPaiLogView.getJingPaiLogFail(adManagerModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != jingPaiLogView) {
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
