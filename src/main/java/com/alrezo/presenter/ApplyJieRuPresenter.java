/*
 * Submits a JieRu application through the remote source and reports success or failure to the
 * ApplyJieRuView. applyJieru forwards its five arguments unchanged along with an anonymous
 * callback. The reply comes back later and is checked against the view reference, which
 * detachPresenter sets to null so that late replies are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ApplyJieRuView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteApplyJieruSource;
import com.alrezo.model.source.sourceInterface.ApplyJieruSource;

public class ApplyJieRuPresenter extends BasePresenter<ApplyJieRuView> {
    private RemoteApplyJieruSource remoteApplyJieruSource;

    private ApplyJieRuView applyJieRuView;
    public ApplyJieRuPresenter(ApplyJieRuView applyJieRuView) {
        this.applyJieRuView = applyJieRuView;
        attachPresenter(applyJieRuView);
        remoteApplyJieruSource = new RemoteApplyJieruSource();
    }

    public void applyJieru(int keyID, int shouHouType, String jieRuImg, String jieRuDesc, int state) {
        remoteApplyJieruSource.applyJieru(keyID, shouHouType, jieRuImg, jieRuDesc, state, new ApplyJieruSource.ApplyJieruSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (applyJieRuView != null) {
                    // Any result other than "success" counts as a failure, and only the model's
                    // error text is passed to the view.
                    if (baseModel.getResult().equals("success")) {
                        // The whole model is passed on, so the view reads any returned fields
                        // itself.
                        applyJieRuView.applyJieruSuccess(baseModel);
                    } else {
                        applyJieRuView.applyJieruFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (applyJieRuView != null) {
                    applyJieRuView.applyJieruFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Only the view is released. The source object stays, and a request already sent still
        // completes into a callback that does nothing.
        applyJieRuView = null;
    }
}
