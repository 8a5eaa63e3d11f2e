/*
 * Declares one call, named getXieshangSource, taking an auth_code and a UserID string and
 * delivering a ZfbUserInfoModel or a failure message to its callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.zfbuserinfo.ZfbUserInfoModel;

/**
 * 获取支付宝用户信息
 */
public interface ZFBUserInfoSource {

    void getXieshangSource(String auth_code, String UserID, ZFBUserInfoSourceCallback callback);


    interface ZFBUserInfoSourceCallback {

        void onLoaded(ZfbUserInfoModel xieshangModel);

        void onNotAvailable(String msg);
    }

}
