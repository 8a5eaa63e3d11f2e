/*
 * Ends the session on this device. It reads the current token, blanks the stored copy, then asks
 * the remote source to clear the old token on the server. FengViewModel.processLogout runs in both
 * the loaded and the unavailable callbacks, before the view check. Logout therefore happens
 * whatever the server answers and even after detachPresenter has cleared the view.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteClearDevideTokenSource;
import com.alrezo.tornado.model.source.sourceInterface.ClearDevideTokenSource;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.TokenUtil;

public class ClearDevideTokenPresenter extends BasePresenter<ClearDevideTokenView>{

    private RemoteClearDevideTokenSource  remoteClearDevideTokenSource;
    private ClearDevideTokenView clearDevideTokenView;

    public ClearDevideTokenPresenter(ClearDevideTokenView clearDevideTokenView) {
        this.clearDevideTokenView = clearDevideTokenView;
        attachPresenter(clearDevideTokenView);
        remoteClearDevideTokenSource = new RemoteClearDevideTokenSource();
    }

    public void clearDevideToken() {
        // The token must be read before the next line overwrites it; swapping them would send the
        // empty string to the server.
        String token = TokenUtil.getToken();
        // The stored token is blanked before the request is sent, so it is gone locally even if
        // the server call fails.
        TokenUtil.setToken("");
        // The saved token is sent with a second argument of 0, passed through as-is.
        remoteClearDevideTokenSource.clearDevideToken(token,0, new ClearDevideTokenSource.ClearDevideTokenSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // This runs before the null check, so logout happens even when no view is attached
                // and when the server reports a failure.
                FengViewModel.processLogout();
                if (clearDevideTokenView != null) {
                    if (baseModel.getResult().equals("success")) {
                        clearDevideTokenView.clearDevideTokenSuccess(baseModel);
                    } else {
                        clearDevideTokenView.clearDevideTokenFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Logout also runs when the source is unavailable, so a failed request still
                // leaves the app logged out.
                FengViewModel.processLogout();
                if (clearDevideTokenView != null) {
                    clearDevideTokenView.clearDevideTokenFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        clearDevideTokenView = null;
    }
}
