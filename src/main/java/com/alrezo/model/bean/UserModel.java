/*
 * An account record with only public String fields and no methods. Numeric and flag values such as
 * userAge, balance, jiFen and isUpdate arrive as text and must be parsed by whoever reads them.
 * Unlike TypeListBean and UserListBean, it does not implement Serializable.
 */
package com.alrezo.model.bean;

public class UserModel {
    public String userID;
    public String userPwd;
    public String userName;
    public String userPhone;
    public String userPhoneTwo;
    public String userEmail;
    public String userQQ;
    public String userWeiXin;
    public String userWeiBo;
    public String userGender;
    public String userAge;
    public String userAddress;
    public String userImage;
    public String userRegChannel;
    public String state;
    public String createtime;
    public String token;
    public String payPwd;
    public String jiFen;
    public String userLV;
    public String balance;
    public String smscode;
    public String appVersion;
    public String updateContent;//更新内容
  public String merchantID; //商户ID
    public String linkUrl;
    public String isUpdate; // 是否需要更新
	public String mLevel; // 店铺等級
}
