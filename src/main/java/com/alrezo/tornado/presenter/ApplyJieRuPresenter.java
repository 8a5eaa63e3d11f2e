/*
 * Sends a request with a key id, a shouHouType, an image string, a description and a state to the
 * remote source, then reports the outcome to the view it was built with. The view is held in a
 * local field, also passed to attachPresenter, and cleared by detachPresenter. Both callbacks
 * check that field, so replies that arrive after detach are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ApplyJieRuView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteApplyJieruSource;
import com.alrezo.tornado.model.source.sourceInterface.ApplyJieruSource;

public class ApplyJieRuPresenter extends BasePresenter<ApplyJieRuView>{

    private ApplyJieRuView applyJieRuView;
    private RemoteApplyJieruSource remoteApplyJieruSource;

    public ApplyJieRuPresenter(ApplyJieRuView applyJieRuView) {
        this.applyJieRuView = applyJieRuView;
        attachPresenter(applyJieRuView);
        remoteApplyJieruSource = new RemoteApplyJieruSource();
    }

    /**
     * All five values are forwarded unchanged and in the same order. A "success" result calls
     * applyJieruSuccess with the model; any other result, or an unavailable source, calls
     * applyJieruFail with the error text.
     */
    public void applyJieru(int keyID,int shouHouType,String jieRuImg,String jieRuDesc,int state) {
        remoteApplyJieruSource.applyJieru(keyID, shouHouType ,jieRuImg, jieRuDesc, state, new ApplyJieruSource.ApplyJieruSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (applyJieRuView != null){
                    if (baseModel.getResult().equals("success")){
                        applyJieRuView.applyJieruSuccess(baseModel);
                    }else {
                        applyJieRuView.applyJieruFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (applyJieRuView != null ){
                    applyJieRuView.applyJieruFail(error);
                }
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detachPresenter() {
        // Does not call super; only the local reference is cleared, and that is what the null
        // checks above rely on.
        applyJieRuView = null;
    }
}
