/*
 * Receives ZFB user info as a ZfbUserInfoModel, or an error message when fetching it fails.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.zfbuserinfo.ZfbUserInfoModel;

public interface ZFBUserInfoView extends BaseView{
    void getZFBUserInfoSuccess(ZfbUserInfoModel zfbUserInfoModel);
    void getZFBUserInfoFail(String errorMsg);
}
