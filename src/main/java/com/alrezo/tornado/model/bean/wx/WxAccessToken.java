package com.alrezo.tornado.model.bean.wx;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class WxAccessToken extends BaseAbsModel {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
