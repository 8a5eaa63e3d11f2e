/*
 * Holds one user response: a status part (errCode, result, error, date) and a nested Content with
 * the user's profile, account, binding, social-count and merchant fields. Content is almost
 * entirely plain getters and setters over private fields, so values stay exactly as set or as read
 * from JSON, where the Gson SerializedName annotation ties yearList to the key contents. Only a
 * few members compute anything: getUserString picks a display string by falling back across three
 * fields, and getAgencyUUID hides agencyUUID unless isAgency is 1. The constructor and field
 * initializers give qqOpenID, content and merchantInfo non-null starting values. No state is
 * shared between instances and no call order is required.
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel;

import java.util.List;

/**
 * The top-level primitive fields default to 0 when never set, so an errCode or date of 0 cannot be
 * told apart from one that was never filled in.
 */
public class UserBean extends BaseAbsModel {
    private int errCode;
    private String result;
    private String error;
    private long date;
    /**
     * Starts as an empty Content, so getContent on a new bean returns an object rather than null;
     * setContent(null) can still make it null.
     */
    private Content content = new Content();

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Content getContent() {
        return content;
    }

    /**
     * Replaces the whole nested object, including its own qqOpenID and merchantInfo defaults; a
     * null argument is stored as given.
     */
    public void setContent(Content content) {
        this.content = content;
    }


    /**
     * Nested profile record. Fields with primitive types (int, double, boolean) read as 0, 0.0 or
     * false when never set. The Integer counters such as visits, praise and fans read as null, and
     * unboxing a null one into an int throws NullPointerException.
     */
    public static class Content extends BaseAbsModel {
        private double rewardBalance;

        private boolean mustSettingPassword;
        private boolean hasPassword;

        private int isTransfer;
        private String timUser;
        private int jiFen;
        private String signature;
        private String lastDatetime;
        private String userQQ;
        private String qqUID;
        /**
         * Second choice in getUserString, used only when userName is null or empty.
         */
        private String updalsTassy;
        private String timUserSig;
        private String userWeiBo;
        /**
         * Readable only through getAgencyUUID, which returns it only while isAgency is 1.
         */
        private String agencyUUID;
        private String userPwd;
        private String createtime;
        private String userPhoneTwo;
        private String userAliPayName;
        private String userPhone;
        private String wxOpenID;
        private String userWeiXin;
        private String broadcastNo;
        private double balance;
        private int teacherID;
        private String userLV;
        private String userFunctionSequence;
        /**
         * Coordinates default to 0.0, which is itself a valid value, so an unset location and a
         * point at 0,0 look the same.
         */
        private double longitude;
        private double latitude;
        private String userRegChannel;
        private String wxUID;
        private int localAddressId;
        private String token;
        private int userGender;
        private int userID;
        private String userName;
        /**
         * Set to an empty string by the constructor, so it reads as "" rather than null until
         * setQqOpenID changes it.
         */
        private int isRegEasemob;
        private String qqOpenID;
        private double distance;
        private String wxMiniUID;
        private String wxWebUID;
        private String wxServiceUID;
        private int userNumType;
        /**
         * Each binding flag has both an isX and a getX accessor, and both return the same field.
         */
        private boolean bindingQQ;
        private boolean bindingWX;
        private boolean bindingZFB;
        private int hasInviter;
        private int isUpdate;
        private int tag;
        private String userImage;
        private String backgroundPicture;

        // 访问量
        private Integer visits;

        // 是否是代理
        private int isAgency;
        // 是否显示代理图标
        private int isHideAgency;
        // 商家编号
        private int merchantID;
        // 商家账号ID || 商家编号
        private Integer merchantNumber;


        private int zuJiSum;

        // 旧版用户资料（PreferenceUserData 保存）
        private String userAge;
        private String userAddress;
        private String userEmail;
        private String payPwd;
        private int mLevel;
        private int state;
        private String appVersion;
        private String updateContent;
        private String linkUrl;
        private String smscode;

        /**
         * Content offers getters but no setters for userAge through smscode. These keep their
         * defaults (null, or 0 for mLevel and state) unless the fields are written directly.
         */
        public String getUserAge() {
            return userAge;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getPayPwd() {
            return payPwd;
        }

        public int getMLevel() {
            return mLevel;
        }

        public int getState() {
            return state;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSmscode() {
            return smscode;
        }
        /**
         * Primitive, so it reads 0 when unset, unlike the boxed collection count below, which
         * reads null.
         */
        private int goodsCollection;

        // 未读消息数
        private Integer unreadMessage;
        // 个人动态的类型和列表
        @SerializedName(value = "contents")
        private List<XcUserHomeContents> yearList;
        /**
         * Boxed like the other counters, so null means no value was given.
         */
        private Integer praise;

        // 个人的自我感言的最大字数
        private int thankStatementMaxLength;
        // 个人的自我感言内容
        private String thankStatement;
        // 收藏数量
        private Integer collection;

        // 关注数量
        private Integer attention;
        // 粉丝数量
        private Integer fans;
        // 关注状态
        private Integer attentionStatus;
        // 关注/粉丝状态
        private Integer fansStats;
        // 游客数量
        private Integer access;

        // 商家信息
        @Deprecated
        private MerchantContentModel merchantInfo = new MerchantContentModel();

        /**
         * Builds a display string by falling back in order: userName, then updalsTassy, then
         * userPhone. TextUtils.isEmpty treats null and "" alike, so userName "" with updalsTassy
         * "abc" returns "abc". If both are empty, userPhone is returned even when it is null or
         * empty.
         */
        public String getUserString() {
            if (!TextUtils.isEmpty(userName)) {
                return userName;
            } else if (!TextUtils.isEmpty(updalsTassy)) {
                return updalsTassy;
            } else {
                return userPhone;
            }
        }

        /**
         * Only qqOpenID gets an explicit start value here; every other field keeps its declared
         * initializer or type default.
         */
        public Content() {
            qqOpenID = "";
        }

        public Integer getUnreadMessage() {
            return unreadMessage;
        }

        /**
         * Accepts null, which puts the count back into the unset state.
         */
        public void setUnreadMessage(Integer unreadMessage) {
            this.unreadMessage = unreadMessage;
        }

        /**
         * Returns the stored list reference itself, or null if none was set, so changes made
         * through it affect this Content.
         */
        public List<XcUserHomeContents> getYearList() {
            return yearList;
        }

        /**
         * Stores the given list as is, without copying.
         */
        public void setYearList(List<XcUserHomeContents> yearList) {
            this.yearList = yearList;
        }

        public Integer getPraise() {
            return praise;
        }

        public void setPraise(Integer praise) {
            this.praise = praise;
        }

        public Integer getFansStats() {
            return fansStats;
        }

        public void setFansStats(Integer fansStats) {
            this.fansStats = fansStats;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public Integer getCollection() {
            return collection;
        }

        public void setCollection(Integer collection) {
            this.collection = collection;
        }

        public double getRewardBalance() {
            return rewardBalance;
        }

        public void setRewardBalance(double rewardBalance) {
            this.rewardBalance = rewardBalance;
        }


        public Integer getAttention() {
            return attention;
        }

        public void setAttention(Integer attention) {
            this.attention = attention;
        }

        public Integer getFans() {
            return fans;
        }

        public void setFans(Integer fans) {
            this.fans = fans;
        }


        public Integer getAccess() {
            return access;
        }

        public void setAccess(Integer access) {
            this.access = access;
        }

        public Integer getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(Integer attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public Integer getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(Integer merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public String getQqOpenID() {
            return qqOpenID;
        }

        public void setQqOpenID(String qqOpenID) {
            this.qqOpenID = qqOpenID;
        }

        public String getQqUID() {
            return qqUID;
        }

        public void setQqUID(String qqUID) {
            this.qqUID = qqUID;
        }

        public String getWxOpenID() {
            return wxOpenID;
        }

        public void setWxOpenID(String wxOpenID) {
            this.wxOpenID = wxOpenID;
        }

        public String getWxUID() {
            return wxUID;
        }

        public void setWxUID(String wxUID) {
            this.wxUID = wxUID;
        }

        public String getWxMiniUID() {
            return wxMiniUID;
        }

        public void setWxMiniUID(String wxMiniUID) {
            this.wxMiniUID = wxMiniUID;
        }

        public String getWxWebUID() {
            return wxWebUID;
        }

        public void setWxWebUID(String wxWebUID) {
            this.wxWebUID = wxWebUID;
        }

        public String getWxServiceUID() {
            return wxServiceUID;
        }

        public void setWxServiceUID(String wxServiceUID) {
            this.wxServiceUID = wxServiceUID;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public Integer getVisits() {
            return visits;
        }

        public void setVisits(Integer visits) {
            this.visits = visits;
        }

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public int getThankStatementMaxLength() {
            return thankStatementMaxLength;
        }

        public void setThankStatementMaxLength(int thankStatementMaxLength) {
            this.thankStatementMaxLength = thankStatementMaxLength;
        }

        public String getThankStatement() {
            return thankStatement;
        }

        public void setThankStatement(String thankStatement) {
            this.thankStatement = thankStatement;
        }

        public int getLocalAddressId() {
            return localAddressId;
        }

        public void setLocalAddressId(int localAddressId) {
            this.localAddressId = localAddressId;
        }

        public int getZuJiSum() {
            return zuJiSum;
        }

        public void setZuJiSum(int zuJiSum) {
            this.zuJiSum = zuJiSum;
        }

        public int getGoodsCollection() {
            return goodsCollection;
        }

        public void setGoodsCollection(int goodsCollection) {
            this.goodsCollection = goodsCollection;
        }

        /**
         * mustSettingPassword and hasPassword are separate fields, each false until set; setting
         * one does not change the other.
         */
        public boolean isMustSettingPassword() {
            return mustSettingPassword;
        }

        public void setMustSettingPassword(boolean mustSettingPassword) {
            this.mustSettingPassword = mustSettingPassword;
        }

        public boolean isHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(boolean hasPassword) {
            this.hasPassword = hasPassword;
        }

        public int getIsTransfer() {
            return isTransfer;
        }

        public void setIsTransfer(int isTransfer) {
            this.isTransfer = isTransfer;
        }

        public String getTimUser() {
            return timUser;
        }

        public void setTimUser(String timUser) {
            this.timUser = timUser;
        }

        public String getLastDatetime() {
            return lastDatetime;
        }

        public void setLastDatetime(String lastDatetime) {
            this.lastDatetime = lastDatetime;
        }

        public int getIsRegEasemob() {
            return isRegEasemob;
        }

        public void setIsRegEasemob(int isRegEasemob) {
            this.isRegEasemob = isRegEasemob;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getUserLV() {
            return userLV;
        }

        public void setUserLV(String userLV) {
            this.userLV = userLV;
        }

        public String getUserWeiXin() {
            return userWeiXin;
        }

        public void setUserWeiXin(String userWeiXin) {
            this.userWeiXin = userWeiXin;
        }

        public String getUserPhoneTwo() {
            return userPhoneTwo;
        }

        public void setUserPhoneTwo(String userPhoneTwo) {
            this.userPhoneTwo = userPhoneTwo;
        }

        public boolean isBindingQQ() {
            return bindingQQ;
        }

        /**
         * Returns bindingQQ exactly like isBindingQQ above; either name may be used.
         */
        public boolean getBindingQQ() {
            return bindingQQ;
        }

        public void setBindingQQ(boolean bindingQQ) {
            this.bindingQQ = bindingQQ;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public String getUserFunctionSequence() {
            return userFunctionSequence;
        }

        public void setUserFunctionSequence(String userFunctionSequence) {
            this.userFunctionSequence = userFunctionSequence;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getUserGender() {
            return userGender;
        }

        public void setUserGender(int userGender) {
            this.userGender = userGender;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserRegChannel() {
            return userRegChannel;
        }

        public void setUserRegChannel(String userRegChannel) {
            this.userRegChannel = userRegChannel;
        }

        public int getJiFen() {
            return jiFen;
        }

        public void setJiFen(int jiFen) {
            this.jiFen = jiFen;
        }

        public String getUserAliPayName() {
            return userAliPayName;
        }

        public void setUserAliPayName(String userAliPayName) {
            this.userAliPayName = userAliPayName;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * A non-empty userName makes getUserString return it ahead of updalsTassy and userPhone.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * userPhone is the last fallback of getUserString, used when userName and updalsTassy are
         * both null or empty.
         */
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getHasInviter() {
            return hasInviter;
        }

        public void setHasInviter(int hasInviter) {
            this.hasInviter = hasInviter;
        }

        public String getUpdalsTassy() {
            return updalsTassy;
        }

        public void setUpdalsTassy(String updalsTassy) {
            this.updalsTassy = updalsTassy;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getTimUserSig() {
            return timUserSig;
        }

        public void setTimUserSig(String timUserSig) {
            this.timUserSig = timUserSig;
        }

        public String getUserWeiBo() {
            return userWeiBo;
        }

        public void setUserWeiBo(String userWeiBo) {
            this.userWeiBo = userWeiBo;
        }

        public int getIsAgency() {
            return isAgency;
        }

        /**
         * Changing this flag changes what getAgencyUUID returns for an already stored UUID. For
         * example, it goes from null to the UUID when the flag is set to 1.
         */
        public void setIsAgency(int isAgency) {
            this.isAgency = isAgency;
        }

        /**
         * 废弃，请用merchantNumber，两个字段同义
         */
        @Deprecated
        public int getMerchantID() {
            return merchantID;
        }

        /**
         * Writes merchantID alone. merchantNumber is a separate Integer that is not changed here,
         * and setMerchantNumber does not touch merchantID, so the two match only when both are
         * set.
         */
        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public int getUserNumType() {
            return userNumType;
        }

        public void setUserNumType(int userNumType) {
            this.userNumType = userNumType;
        }

        public String getUserQQ() {
            return userQQ;
        }

        public void setUserQQ(String userQQ) {
            this.userQQ = userQQ;
        }

        public String getBroadcastNo() {
            return broadcastNo;
        }

        public void setBroadcastNo(String broadcastNo) {
            this.broadcastNo = broadcastNo;
        }

        /**
         * merchantInfo starts as a new MerchantContentModel, so getMerchantInfo returns non-null
         * unless setMerchantInfo(null) was called.
         */
        @Deprecated
        public MerchantContentModel getMerchantInfo() {
            return merchantInfo;
        }

        @Deprecated
        public void setMerchantInfo(MerchantContentModel merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getIsHideAgency() {
            return isHideAgency;
        }

        public void setIsHideAgency(int isHideAgency) {
            this.isHideAgency = isHideAgency;
        }

        /**
         * The getter tests isAgency at read time for an exact match. With isAgency 1 it returns
         * the stored agencyUUID, which may itself be null. With 0, 2 or any other value it returns
         * null even if a UUID was set.
         */
        public String getAgencyUUID() {
            // 只有是代理的情况才返回UUID
            if (isAgency == 1) {
                return agencyUUID;
            }
            return null;
        }

        /**
         * Stores the UUID regardless of isAgency. Because the check happens in the getter, setting
         * isAgency to 1 before or after this call gives the same result.
         */
        public void setAgencyUUID(String agencyUUID) {
            this.agencyUUID = agencyUUID;
        }

        public boolean isBindingWX() {
            return bindingWX;
        }

        public boolean getBindingWX() {
            return bindingWX;
        }

        public void setBindingWX(boolean bindingWX) {
            this.bindingWX = bindingWX;
        }

        public boolean isBindingZFB() {
            return bindingZFB;
        }

        public boolean getBindingZFB() {
            return bindingZFB;
        }

        public void setBindingZFB(boolean bindingZFB) {
            this.bindingZFB = bindingZFB;
        }

    }

}
