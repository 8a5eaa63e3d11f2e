/*
 * Submits a new password to a remote source and reports the outcome to the view. A result of
 * exactly "success" goes to onSuccess. Any other result sends the reply's error text to onFailure,
 * and an unavailable source sends its error string there too. The source is built in the
 * constructor instead of through a createSource factory.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.TokenToChangePasswordView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteTokenToChangePasswordSource;

public class TokenToChangePasswordPresenter extends AbstractBasePresenter<TokenToChangePasswordView> {
    private RemoteTokenToChangePasswordSource mSource;

    public TokenToChangePasswordPresenter(TokenToChangePasswordView tView) {
        super(tView);
        // Created once per presenter and reused for every tokenToChangePassword call.
        mSource = new RemoteTokenToChangePasswordSource();
    }

    public void tokenToChangePassword(String newPass) {
        mSource.tokenToChangePassword(newPass, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // The view is checked when the reply arrives, because it may be null by then.
                if (null != view) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != view) {
                    view.onFailure(error);
                }

            }
        });
    }

}
