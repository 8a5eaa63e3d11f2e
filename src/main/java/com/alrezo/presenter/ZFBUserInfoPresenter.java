/*
 * Requests user info from a remote source with an auth code and an SMS code, then reports the
 * outcome to the attached view as success or failure. The constructor stores and attaches the view
 * and creates the source, and detaching clears the view so results arriving later are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ZFBUserInfoView;
import com.alrezo.model.bean.zfbuserinfo.ZfbUserInfoModel;
import com.alrezo.model.source.remoteSource.RemoteZFBUserInfoSource;
import com.alrezo.model.source.sourceInterface.ZFBUserInfoSource;

public class ZFBUserInfoPresenter extends BasePresenter<ZFBUserInfoView> {
    private ZFBUserInfoView zfbUserInfoView;
    private RemoteZFBUserInfoSource remoteZFBUserInfoSource;


    public ZFBUserInfoPresenter(ZFBUserInfoView zfbUserInfoView) {
        this.zfbUserInfoView = zfbUserInfoView;
        attachPresenter(this.zfbUserInfoView);
        remoteZFBUserInfoSource = new RemoteZFBUserInfoSource();
    }

    /**
     * The answer arrives through the callback, so this method returns before either view method is
     * called.
     */
    public void getzfbUserInfo(String authCode, String SMSCode) {
        remoteZFBUserInfoSource.getXieshangSource(authCode, SMSCode, new ZFBUserInfoSource.ZFBUserInfoSourceCallback() {
            @Override
            public void onLoaded(ZfbUserInfoModel zfbUserInfoModel) {
                if (zfbUserInfoView != null) {
                    // Only an exact "success" result counts as success; any other value passes the
                    // model's error text to the view.
                    if (zfbUserInfoModel.getResult().equals("success")) {
                        zfbUserInfoView.getZFBUserInfoSuccess(zfbUserInfoModel);
                    } else {
                        zfbUserInfoView.getZFBUserInfoFail(zfbUserInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (zfbUserInfoView != null) {
                    zfbUserInfoView.getZFBUserInfoFail(error);
                }
            }
        });
    }



    @Override
    public void detachPresenter() {
        // Both callbacks check for null, so clearing the view here makes any later result a silent
        // no-op.
        this.zfbUserInfoView = null;
    }
}
