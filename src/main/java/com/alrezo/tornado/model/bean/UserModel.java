package com.alrezo.tornado.model.bean;

/**
 * Plain holder where every field is a String, numbers and flags included, so callers must parse
 * balance, jiFen and isUpdate themselves.
 */
public class UserModel {

    public String userID;//登录返回的用户id
    public String balance;//用户余额
    public String token; //用户token
    public String createtime;//创建时间
    public String userPhone;//用户电话
    /**
     * Holds password text as a plain public field.
     */
    public String userPwd;//用户密码
    public String smscode;//验证码
    public String userEmail;
    public String userWeiXin;
    public String userQQ;
    public String userWeiBo;
    public String jiFen;
    public String mLevel;
    public String userAge;
    public String userGender;//用户性别
    public String userPhoneTwo;//用户预留电话
    public String userName;//用户名称
    public String userImage;//用户头像
    public String payPwd;//支付密码
    public String userRegChannel;//用户注册渠道
    public String linkUrl;
    public String state;
    public String userLV;//用户等级
    public String appVersion;//apk版本号
    public String isUpdate;//是否更新
    public String updateContent;//更新内容
    public String merchantID;//商户返回的id
    public String userAddress;//默认地址

}
