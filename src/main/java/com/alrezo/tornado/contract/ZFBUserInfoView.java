/*
 * View callbacks that deliver a ZfbUserInfoModel when the request succeeds, or a failure message
 * otherwise.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel;

public interface ZFBUserInfoView extends BaseView {

    void getZFBUserInfoSuccess(ZfbUserInfoModel zfbUserInfoModel);

    void getZFBUserInfoFail(String message);

}
