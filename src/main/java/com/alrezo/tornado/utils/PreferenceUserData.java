/*
 * Copies the fields of a logged-in user's bean into key-value preferences, one key per field. It
 * also hands a merchant model to a shared object holder kept on the launcher screen. saveUserInfos
 * reads each value from the bean's content object and writes it through PreferenceUtils using the
 * application-wide context, so it needs no Activity of its own. The key strings, and the choice
 * made here between int and string, are the contract with any code that reads these values back: a
 * reader must use the same key and the getter of the matching type.
 */
package com.alrezo.tornado.utils;
import com.alrezo.tornado.utils.PreferenceUtils;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.ui.launcher.LauncherActivity;

public class PreferenceUserData {

    /**
     * 保存用户信息
     *
     */
    public static void saveUserInfos(UserBean userInfos) {
        // Each write calls getContent() again, so a null userInfos or a null content object throws
        // a NullPointerException on this first write. The seven fields written with setPrefInt
        // (userID, userGender, merchantID, mLevel, state, isUpdate and teacherID) must be read
        // back as ints. All the other fields are stored as strings.
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "userID",
                userInfos.getContent().getUserID());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userName",
                userInfos.getContent().getUserName());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPhone",
                userInfos.getContent().getUserPhone());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPwd",
                userInfos.getContent().getUserPwd());
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "userGender",
                userInfos.getContent().getUserGender());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userAge",
                userInfos.getContent().getUserAge());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userAddress",
                userInfos.getContent().getUserAddress());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPhoneTwo",
                userInfos.getContent().getUserPhoneTwo());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userEmail",
                userInfos.getContent().getUserEmail());

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userQQ",
                userInfos.getContent().getUserQQ());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userWeiBo",
                userInfos.getContent().getUserWeiBo());

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userWeiXin",
                userInfos.getContent().getUserWeiXin());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userImage",
                userInfos.getContent().getUserImage());
        // Balance and jiFen go through String.valueOf before they are stored, so they are kept as
        // text and a reader has to parse them back into numbers.
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "balance",
                String.valueOf(userInfos.getContent().getBalance()));
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "jiFen",
                String.valueOf(userInfos.getContent().getJiFen()));
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "payPwd",
                userInfos.getContent().getPayPwd());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userLV",
                userInfos.getContent().getUserLV());
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "merchantID",
                userInfos.getContent().getMerchantID());
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "mLevel",
                userInfos.getContent().getMLevel());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userRegChannel",
                userInfos.getContent().getUserRegChannel());
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "state",
                userInfos.getContent().getState());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "createtime",
                userInfos.getContent().getCreatetime());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "token",
                userInfos.getContent().getToken());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "appVersion",
                userInfos.getContent().getAppVersion());
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "isUpdate",
                userInfos.getContent().getIsUpdate());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "updateContent",
                userInfos.getContent().getUpdateContent());
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "linkUrl",
                userInfos.getContent().getLinkUrl());

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "smscode",
                userInfos.getContent().getSmscode());

        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "teacherID",
                userInfos.getContent().getTeacherID());


    }

    /**
     * Passes the model unchanged to saveObject on LauncherActivity's static saveAndGetObject
     * field, under the fixed key MERCHANTMODEL_KEY. Code that reads the model back has to use that
     * same key.
     */
    public  static void keepShop(MerchantModel merchantModel){
        LauncherActivity.saveAndGetObject.saveObject("MERCHANTMODEL_KEY",merchantModel);
    }


}
