/*
 * Contract passing a client_id and code to obtain a ZfbUserInfoModel; its method reuses the name
 * getXieshangSource, though this interface does not extend XieshangSource.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel;

public interface ZFBUserInfoSource {

    interface ZFBUserInfoSourceCallback {

        void onLoaded(ZfbUserInfoModel getZFBUserInfo);
        void onNotAvailable(String msg);

    }

    /**
     *
     * @param callback 返回值的回调
     */
    void getXieshangSource(String client_id, String code, ZFBUserInfoSourceCallback callback);

}
