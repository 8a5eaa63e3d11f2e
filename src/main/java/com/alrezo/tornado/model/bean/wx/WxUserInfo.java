package com.alrezo.tornado.model.bean.wx;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * A WeChat user as the WeChat sign-in reports it (errcode is set when that failed).
 */
public class WxUserInfo extends BaseAbsModel {
    /**
     * Integer, not int, so it stays null on success instead of reading as 0.
     */
    private Integer errcode;
    private String errmsg;
    private String nickname;
    private String openid;
    private String unionid;
    private String headimgurl;

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
