/*
 * Requests user info from a remote source using an auth code and an SMS code, and passes the
 * outcome to the attached view. A loaded model whose result equals "success" goes to the success
 * callback. Any other result goes to the failure callback with the model's error text, and an
 * unavailable source goes there with its message. After detachPresenter clears the view, late
 * callbacks are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ZFBUserInfoView;
import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteZFBUserInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.ZFBUserInfoSource;

public class ZFBUserInfoPresenter extends BasePresenter<ZFBUserInfoView> {
    private RemoteZFBUserInfoSource remoteZFBUserInfoSource;

    /**
     * Kept apart from attachPresenter so that the callbacks can check it for null once
     * detachPresenter has cleared it.
     */
    private ZFBUserInfoView zfbUserInfoView;

    public ZFBUserInfoPresenter(ZFBUserInfoView zfbUserInfoView) {
        this.zfbUserInfoView = zfbUserInfoView;
        attachPresenter(zfbUserInfoView);

        remoteZFBUserInfoSource = new RemoteZFBUserInfoSource();
    }

    public void getzfbUserInfo(final String authCode, final String SMSCode) {
        // The callback runs once the remote source answers, so the view may already be detached by
        // then.
        remoteZFBUserInfoSource.getXieshangSource(authCode, SMSCode, new ZFBUserInfoSource.ZFBUserInfoSourceCallback() {
            @Override
            public void onLoaded(ZfbUserInfoModel zfbUserInfoModel) {
                // Once the view is detached, a result that arrives late is ignored rather than
                // delivered.
                if (zfbUserInfoView != null) {
                    // Only the exact string "success" counts as success; any other value,
                    // including a different letter case, takes the failure path.
                    if (zfbUserInfoModel.getResult().equals("success")) {
                        zfbUserInfoView.getZFBUserInfoSuccess(zfbUserInfoModel);
                    } else {
                        zfbUserInfoView.getZFBUserInfoFail(zfbUserInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String msg) {
                if (zfbUserInfoView != null) {
                    zfbUserInfoView.getZFBUserInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears only this class's own view reference; the remote request already in flight is not
        // cancelled.
        this.zfbUserInfoView = null;
    }
}
