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
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "userID",
                userInfos.content.userID);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userName",
                userInfos.content.userName);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPhone",
                userInfos.content.userPhone);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPwd",
                userInfos.content.userPwd);
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "userGender",
                userInfos.content.userGender);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userAge",
                userInfos.content.userAge);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userAddress",
                userInfos.content.userAddress);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userPhoneTwo",
                userInfos.content.userPhoneTwo);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userEmail",
                userInfos.content.userEmail);

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userQQ",
                userInfos.content.userQQ);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userWeiBo",
                userInfos.content.userWeiBo);

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userWeiXin",
                userInfos.content.userWeiXin);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userImage",
                userInfos.content.userImage);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "balance",
                userInfos.content.balance);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "jiFen",
                userInfos.content.jiFen);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "payPwd",
                userInfos.content.payPwd);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userLV",
                userInfos.content.userLV);
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "merchantID",
                userInfos.content.merchantID);
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "mLevel",
                userInfos.content.mLevel);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "userRegChannel",
                userInfos.content.userRegChannel);
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "state",
                userInfos.content.state);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "createtime",
                userInfos.content.createtime);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "token",
                userInfos.content.token);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "appVersion",
                userInfos.content.appVersion);
        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "isUpdate",
                userInfos.content.isUpdate);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "updateContent",
                userInfos.content.updateContent);
        PreferenceUtils.setPrefString(MyApplication.applicationContext, "linkUrl",
                userInfos.content.linkUrl);

        PreferenceUtils.setPrefString(MyApplication.applicationContext, "smscode",
                userInfos.content.smscode);

        PreferenceUtils.setPrefInt(MyApplication.applicationContext, "teacherID",
                userInfos.content.teacherID);


    }

    public  static void keepShop(MerchantModel merchantModel){
        LauncherActivity.saveAndGetObject.saveObject("MERCHANTMODEL_KEY",merchantModel);
    }


}
