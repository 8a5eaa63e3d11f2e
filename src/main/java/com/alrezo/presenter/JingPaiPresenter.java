/*
 * Fetches a bidding ranking list for the advert manager and reports it to the view. The
 * constructor keeps the view, passes it to the base class and creates the remote source.
 * getJingPai forwards user ID, key ID, Type and PricePlus with a callback; a "success" AdvModel
 * reaches jingPaiSuceess and any other result or source error reaches jingPaiFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.JingPaiView;
import com.alrezo.model.bean.GetAdvContent.AdvModel;
import com.alrezo.model.source.remoteSource.RemoteGetJingPaiSource;
import com.alrezo.model.source.sourceInterface.GetJingPaiSource;

public class JingPaiPresenter extends BasePresenter<JingPaiView> {
    private JingPaiView jingPaiView;
    private RemoteGetJingPaiSource remoteGetJingPaiSource;

    public JingPaiPresenter(JingPaiView jingPaiView) {
        this.jingPaiView = jingPaiView;
        attachPresenter(this.jingPaiView);
        remoteGetJingPaiSource = new RemoteGetJingPaiSource();
    }

    /**
     * Function   获取广告管理 竞排列表
     */

    public void getJingPai(int UserID, int KeyID, int Type, String PricePlus) {
        // PricePlus is a String and is forwarded unparsed, so any number format is the source's
        // concern.
        remoteGetJingPaiSource.getJingPai(UserID, KeyID, Type, PricePlus, new GetJingPaiSource.GetJingPaiSourceCallback() {
            @Override
            public void onloaded(AdvModel advModel) {
                if (null != jingPaiView) {
                    if (advModel.getResult().equals("success")) {
                        jingPaiView.jingPaiSuceess(advModel);
                    } else {
                        jingPaiView.jingPaiFail(advModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != jingPaiView) {
                    jingPaiView.jingPaiFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once null, both callbacks skip the view and late replies are dropped.
        jingPaiView = null;
    }
}
