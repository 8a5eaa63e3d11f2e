/*
 * Sends a new payment password and an auth code to a remote source and reports the BaseModel reply
 * to a SetPayPasswordView. The source's callback interface reports through getLoaded and
 * getNotAvailable. A result of exactly "success" goes to setPayPasswordSuccess. Any other result,
 * or a failed request, goes to setPayPasswordFail with a message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SetPayPasswordView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSetPayPasswordSource;
import com.alrezo.tornado.model.source.sourceInterface.SetPayPasswordSource;

public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordView> {

    private SetPayPasswordView setPayPasswordView;
    private RemoteSetPayPasswordSource remoteSetPayPasswordSource;

    public SetPayPasswordPresenter(SetPayPasswordView setPayPasswordView) {
        this.setPayPasswordView = setPayPasswordView;
        attachPresenter(setPayPasswordView);
        remoteSetPayPasswordSource = new RemoteSetPayPasswordSource();
    }

    @Override
    public void detachPresenter() {
        // Once this is null, a reply that arrives later is dropped by the callback's null checks.
        setPayPasswordView = null;
    }

    /**
     * Starts the request. Both arguments are forwarded unchanged to setPayPassword, and the
     * outcome reaches the view only through the callback.
     */
    public void setSetPayPasswordView(String payPwd, String authCode) {
        remoteSetPayPasswordSource.setPayPassword(payPwd, authCode, new SetPayPasswordSource.SetPayPasswordSorceCallback() {
            @Override
            public void getLoaded(BaseModel baseModel) {
                if (null != setPayPasswordView) {
                    if (baseModel.getResult().equals("success")) {
                        setPayPasswordView.setPayPasswordSuccess(baseModel);
                    } else {
                        setPayPasswordView.setPayPasswordFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void getNotAvailable(String errorMessage) {
                if (null != setPayPasswordView) {
                    setPayPasswordView.setPayPasswordFail(errorMessage);
                }
            }
        });
    }
}
