/*
 * Places a JingPai request for a user id and a key id, with a type and the pricePlus string, and
 * reports the outcome to the view. The constructor attaches the view and creates the source.
 * detachPresenter clears the view, and each callback checks it before delivering.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.JingPaiView;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetJingPaiSource;
import com.alrezo.tornado.model.source.sourceInterface.GetJingPaiSource;

/**
 * 竞买一条广告
 *
 */

public class JingPaiPresenter extends BasePresenter<JingPaiView> {

    private JingPaiView jingPaiView;
    private RemoteGetJingPaiSource remoteGetJingPaiSource;

    public JingPaiPresenter(JingPaiView jingPaiView) {
        this.jingPaiView = jingPaiView;
        attachPresenter(this.jingPaiView);
        remoteGetJingPaiSource = new RemoteGetJingPaiSource();

    }

    /**
     * pricePlus stays a String all the way to the source, so no numeric parsing or range check
     * happens here. Success needs the exact result "success"; anything else calls jingPaiFail.
     */
    public void getJingPai(int userID, int keyID, int type, String pricePlus) {

        remoteGetJingPaiSource.getJingPai(userID, keyID, type, pricePlus, new GetJingPaiSource.GetJingPaiSourceCallback() {
            @Override
            public void onloaded(AdvModel advModel) {
                if (jingPaiView != null) {
                    if (advModel.getResult().equals("success")) {
                        jingPaiView.jingPaiSuceess(advModel);
                    } else {
                        jingPaiView.jingPaiFail(advModel.getError());
                    }
                }
            }

            // A failure at the source level goes to the same jingPaiFail method.
            @Override
            public void onNotAvailable(String error) {
                if (jingPaiView != null) {
                    jingPaiView.jingPaiFail(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        jingPaiView = null;
    }
}
