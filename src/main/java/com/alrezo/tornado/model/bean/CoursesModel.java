/*
 * Holds one course and its teacher as a tree of mutable data objects: CoursesModel carries a
 * result string, an error string, a long date and one ContentBean, and that ContentBean links one
 * CourseBean and one TeacherBean. Every class here only stores and returns values through getters
 * and setters, with no validation, conversion or cross-field checks. All four classes implement
 * Serializable, so a whole tree can be written with Java serialization as long as every value
 * reachable from it is serializable too. No call order is required: reference fields stay null and
 * numeric fields stay 0 until their setters run.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested bean, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes that id, and copies serialized
 * before the change then fail to read back with InvalidClassException.
 */
public class CoursesModel extends BaseAbsModel implements Serializable{

    /**
     * The only route to the course and teacher data. It is null until setContent runs, so callers
     * must check it before calling getCourse or getTeacher on the result.
     */
    private ContentBean content;
    /**
     * Free-form status text. Nothing here ties it to error, so both may be set, both may be null,
     * or either alone.
     */
    private String result;
    /**
     * Stored exactly as given. Its presence is not checked against result anywhere in this class.
     */
    private String error;
    /**
     * A primitive long, so an unset date reads as 0 and cannot be told apart from an explicit 0.
     * This class implies no unit or epoch.
     */
    private long date;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this model.
     */
    public ContentBean getContent() {
        return content;
    }

    /**
     * Accepts null, which detaches both the course and the teacher at once.
     */
    public void setContent(ContentBean content) {
        this.content = content;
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

    /**
     * A static nested class, so it can be built with new CoursesModel.ContentBean() without an
     * outer instance. It pairs one course with one teacher, but nothing here keeps them
     * consistent: for example CourseBean.teacherID and TeacherBean.teacherID are separate ints
     * that may differ.
     */
    public static class ContentBean implements Serializable {

        /**
         * Null until setCourse runs, and independent of teacher, so either side can be present
         * alone.
         */
        private CourseBean course;
        /**
         * Null until setTeacher runs. Replacing it does not touch the teacher copies held inside
         * course.
         */
        private TeacherBean teacher;

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * A flat record mixing course text, teacher contact copies, prices, coordinates, stream
         * address strings and fields named page, pageSize, states, sort, order and keyword. Every
         * field is independent, and no method derives or checks one from another.
         */
        public static class CourseBean implements Serializable {

            /**
             * Stored as given. No method in this class combines it with courseImg or any other
             * field.
             */
            private String urlBefore;

            /**
             * Primitive int, so an unset id reads as 0, the same as an explicit 0.
             */
            private int courseID;
            private String courseName;
            private String courseImg;
            /**
             * typeID and typeID2 each have a matching name string (typeIDName, typeID2Name) that
             * is set separately, so an id and its name can disagree.
             */
            private int typeID;
            private int typeID2;
            private String courseInfo;
            private String teacherInfo;
            /**
             * teacherID, teacherName, teacherPhone and teacherTel repeat data that TeacherBean
             * also holds under teacherID, userName and userPhone. Each copy is set on its own, and
             * updating one leaves the other unchanged.
             */
            private int teacherID;
            private String teacherName;
            private String teacherPhone;
            private String teacherTel;
            /**
             * Prices are binary doubles, so sums are inexact: 0.1 + 0.2 gives 0.30000000000000004.
             * Any total meant for display needs explicit rounding.
             */
            private double livePrice;
            private double vodPrice;
            /**
             * livePriceNum and vodPriceNum are ints kept apart from livePrice and vodPrice.
             * Nothing here computes one pair from the other.
             */
            private int livePriceNum;
            private int vodPriceNum;
            /**
             * Kept as text and never parsed here, so an invalid format only fails wherever it is
             * later read.
             */
            private String liveDatetime;
            /**
             * liveFinishTime and liveTime are plain ints with no unit or range enforced by this
             * class.
             */
            private int liveFinishTime;
            private int liveTime;
            /**
             * Stored as doubles, unlike the int coordinates in TeacherBean, so fractional degrees
             * such as 116.4 survive here.
             */
            private double longitude;
            private double latitude;
            private String teacherAddress;
            private int viewNum;
            private int favourNum;
            private int jiFen;
            private int liuLiang;
            /**
             * The push and play address fields are plain strings. None of them is checked to be a
             * well-formed URL or to use a matching scheme.
             */
            private String mobilePushRTMP;
            private String pushRTMP;
            private String playRTMP;
            private String playFLV;
            private String playHLS;
            /**
             * channelID and mobileChannelID are separate strings with no relation enforced between
             * them.
             */
            private String channelID;
            private String mobileChannelID;
            private String chatRoomID;
            private String chatGroupsID;
            /**
             * Any int is accepted. No set of allowed states is checked here.
             */
            private int state;
            private String createtime;
            private String deviceID;
            private String typeIDName;
            private String typeID2Name;
            private int buyType;
            /**
             * An int, so only whole numbers fit, and a caller holding a fractional distance must
             * round before calling setDistance.
             */
            private int distance;
            private int userID;
            private int page;
            /**
             * pageSize, states, sort, order and keyword are typed Object, so any value fits. For
             * Java serialization the stored object must itself be Serializable, or writeObject
             * throws NotSerializableException.
             */
            private Object pageSize;
            private Object states;
            private Object sort;
            private Object order;
            private Object keyword;
            private int liveStatus;
            private int rateType;
            private int liveOnlineNum;
            private String shopName;
            private int isSee;
            /**
             * The setter keeps the caller's list itself and the getter hands that same list back,
             * so later edits by either side are shared. The list's runtime class must be
             * serializable for the bean to serialize.
             */
            private List<String> merchantFlvUrl;

            public String getUrlBefore() {
                return urlBefore;
            }

            public void setUrlBefore(String urlBefore) {
                this.urlBefore = urlBefore;
            }

            public int getCourseID() {
                return courseID;
            }

            public void setCourseID(int courseID) {
                this.courseID = courseID;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseImg() {
                return courseImg;
            }

            public void setCourseImg(String courseImg) {
                this.courseImg = courseImg;
            }

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public int getTypeID2() {
                return typeID2;
            }

            public void setTypeID2(int typeID2) {
                this.typeID2 = typeID2;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }

            public String getTeacherInfo() {
                return teacherInfo;
            }

            public void setTeacherInfo(String teacherInfo) {
                this.teacherInfo = teacherInfo;
            }

            public int getTeacherID() {
                return teacherID;
            }

            public void setTeacherID(int teacherID) {
                this.teacherID = teacherID;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherPhone() {
                return teacherPhone;
            }

            public void setTeacherPhone(String teacherPhone) {
                this.teacherPhone = teacherPhone;
            }

            public String getTeacherTel() {
                return teacherTel;
            }

            public void setTeacherTel(String teacherTel) {
                this.teacherTel = teacherTel;
            }

            public double getLivePrice() {
                return livePrice;
            }

            public void setLivePrice(double livePrice) {
                this.livePrice = livePrice;
            }

            public double getVodPrice() {
                return vodPrice;
            }

            public void setVodPrice(double vodPrice) {
                this.vodPrice = vodPrice;
            }

            public int getLivePriceNum() {
                return livePriceNum;
            }

            public void setLivePriceNum(int livePriceNum) {
                this.livePriceNum = livePriceNum;
            }

            public int getVodPriceNum() {
                return vodPriceNum;
            }

            public void setVodPriceNum(int vodPriceNum) {
                this.vodPriceNum = vodPriceNum;
            }

            public String getLiveDatetime() {
                return liveDatetime;
            }

            public void setLiveDatetime(String liveDatetime) {
                this.liveDatetime = liveDatetime;
            }

            public int getLiveFinishTime() {
                return liveFinishTime;
            }

            public void setLiveFinishTime(int liveFinishTime) {
                this.liveFinishTime = liveFinishTime;
            }

            public int getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(int liveTime) {
                this.liveTime = liveTime;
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

            public String getTeacherAddress() {
                return teacherAddress;
            }

            public void setTeacherAddress(String teacherAddress) {
                this.teacherAddress = teacherAddress;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public int getFavourNum() {
                return favourNum;
            }

            public void setFavourNum(int favourNum) {
                this.favourNum = favourNum;
            }

            public int getJiFen() {
                return jiFen;
            }

            public void setJiFen(int jiFen) {
                this.jiFen = jiFen;
            }

            public int getLiuLiang() {
                return liuLiang;
            }

            public void setLiuLiang(int liuLiang) {
                this.liuLiang = liuLiang;
            }

            public String getMobilePushRTMP() {
                return mobilePushRTMP;
            }

            public void setMobilePushRTMP(String mobilePushRTMP) {
                this.mobilePushRTMP = mobilePushRTMP;
            }

            public String getPushRTMP() {
                return pushRTMP;
            }

            public void setPushRTMP(String pushRTMP) {
                this.pushRTMP = pushRTMP;
            }

            public String getPlayRTMP() {
                return playRTMP;
            }

            public void setPlayRTMP(String playRTMP) {
                this.playRTMP = playRTMP;
            }

            public String getPlayFLV() {
                return playFLV;
            }

            public void setPlayFLV(String playFLV) {
                this.playFLV = playFLV;
            }

            public String getPlayHLS() {
                return playHLS;
            }

            public void setPlayHLS(String playHLS) {
                this.playHLS = playHLS;
            }

            public String getChannelID() {
                return channelID;
            }

            public void setChannelID(String channelID) {
                this.channelID = channelID;
            }

            public String getMobileChannelID() {
                return mobileChannelID;
            }

            public void setMobileChannelID(String mobileChannelID) {
                this.mobileChannelID = mobileChannelID;
            }

            public String getChatRoomID() {
                return chatRoomID;
            }

            public void setChatRoomID(String chatRoomID) {
                this.chatRoomID = chatRoomID;
            }

            public String getChatGroupsID() {
                return chatGroupsID;
            }

            public void setChatGroupsID(String chatGroupsID) {
                this.chatGroupsID = chatGroupsID;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getDeviceID() {
                return deviceID;
            }

            public void setDeviceID(String deviceID) {
                this.deviceID = deviceID;
            }

            public String getTypeIDName() {
                return typeIDName;
            }

            public void setTypeIDName(String typeIDName) {
                this.typeIDName = typeIDName;
            }

            public String getTypeID2Name() {
                return typeID2Name;
            }

            public void setTypeID2Name(String typeID2Name) {
                this.typeID2Name = typeID2Name;
            }

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getUserID() {
                return userID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * Returns Object, so callers must cast; a cast to the wrong type throws
             * ClassCastException at the call site, not here.
             */
            public Object getPageSize() {
                return pageSize;
            }

            public void setPageSize(Object pageSize) {
                this.pageSize = pageSize;
            }

            public Object getStates() {
                return states;
            }

            public void setStates(Object states) {
                this.states = states;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public Object getOrder() {
                return order;
            }

            public void setOrder(Object order) {
                this.order = order;
            }

            /**
             * Returns whatever object was stored, or null if setKeyword never ran.
             */
            public Object getKeyword() {
                return keyword;
            }

            public void setKeyword(Object keyword) {
                this.keyword = keyword;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getRateType() {
                return rateType;
            }

            public void setRateType(int rateType) {
                this.rateType = rateType;
            }

            public int getLiveOnlineNum() {
                return liveOnlineNum;
            }

            public void setLiveOnlineNum(int liveOnlineNum) {
                this.liveOnlineNum = liveOnlineNum;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * isSee is an int, not a boolean, so any value can be stored, not just 0 and 1.
             */
            public int getIsSee() {
                return isSee;
            }

            public void setIsSee(int isSee) {
                this.isSee = isSee;
            }

            /**
             * May return null, and otherwise returns the live list rather than a copy.
             */
            public List<String> getMerchantFlvUrl() {
                return merchantFlvUrl;
            }

            public void setMerchantFlvUrl(List<String> merchantFlvUrl) {
                this.merchantFlvUrl = merchantFlvUrl;
            }
        }

        /**
         * An account-style record for the teacher, with contact handles, balance, coordinates,
         * tokens and several Object-typed fields. Like the other beans, it only stores values and
         * checks nothing.
         */
        public static class TeacherBean implements Serializable{

            /**
             * userID, merchantID and teacherID are independent ints. Nothing here links them to
             * CourseBean.userID or CourseBean.teacherID.
             */
            private int userID;
            private int merchantID;
            private int teacherID;
            private String userName;
            /**
             * Typed Object, so it accepts any value, and the caller must cast it when reading it
             * back.
             */
            private Object updalsTassy;
            private String userPhone;
            /**
             * userPwd is an ordinary field, not transient, so it is written along with everything
             * else when the bean is serialized, and getUserPwd returns it unchanged.
             */
            private String userPwd;
            /**
             * payPwd is an Object, unlike userPwd, which is a String, so the two must be read back
             * differently.
             */
            private Object payPwd;
            private int userGender;
            private String userPhoneTwo;
            private String userQQ;
            private String userWeiBo;
            private String userAliPay;
            private String userAliPayName;
            private String userWeiXin;
            private String userImage;
            /**
             * An int, so only whole amounts fit, unlike the double prices in CourseBean.
             */
            private int balance;
            private int jiFen;
            private String userLV;
            private String userRegChannel;
            /**
             * longitude and latitude are ints here, so fractional degrees cannot be kept: a caller
             * holding 116.4 must convert before calling setLongitude, and an (int) cast gives 116.
             */
            private int longitude;
            private int latitude;
            private String wxOpenID;
            private String qqOpenID;
            private int isRegEasemob;
            private int state;
            private String lastDatetime;
            private String createtime;
            private int userNumType;
            /**
             * A plain String that is serialized with the bean and returned as stored.
             */
            private String token;
            private String appVersion;
            /**
             * isUpdate is an int flag with no range check. updateContent and linkUrl are set
             * independently of it.
             */
            private int isUpdate;
            private String updateContent;
            private String linkUrl;
            private int distance;
            /**
             * merchantInfo, confirmPassword, loginAccount and newPwd are Object-typed. Any stored
             * value must be Serializable for the bean to serialize.
             */
            private Object merchantInfo;
            private Object confirmPassword;
            private Object loginAccount;
            private Object newPwd;
            private int tag;
            /**
             * device_token, iosdevice_token and androiddevice_token are three separate Object
             * fields. Setting one does not affect the others.
             */
            private Object device_token;
            /**
             * smscode is a String, unlike the neighbouring Object-typed fields.
             */
            private String smscode;
            private Object iosdevice_token;
            private Object androiddevice_token;
            private Object zfbcreatetime;

            public int getUserID() {
                return userID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
            }

            public int getMerchantID() {
                return merchantID;
            }

            public void setMerchantID(int merchantID) {
                this.merchantID = merchantID;
            }

            public int getTeacherID() {
                return teacherID;
            }

            public void setTeacherID(int teacherID) {
                this.teacherID = teacherID;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getUpdalsTassy() {
                return updalsTassy;
            }

            public void setUpdalsTassy(Object updalsTassy) {
                this.updalsTassy = updalsTassy;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserPwd() {
                return userPwd;
            }

            public void setUserPwd(String userPwd) {
                this.userPwd = userPwd;
            }

            public Object getPayPwd() {
                return payPwd;
            }

            public void setPayPwd(Object payPwd) {
                this.payPwd = payPwd;
            }

            public int getUserGender() {
                return userGender;
            }

            public void setUserGender(int userGender) {
                this.userGender = userGender;
            }

            public String getUserPhoneTwo() {
                return userPhoneTwo;
            }

            public void setUserPhoneTwo(String userPhoneTwo) {
                this.userPhoneTwo = userPhoneTwo;
            }

            public String getUserQQ() {
                return userQQ;
            }

            public void setUserQQ(String userQQ) {
                this.userQQ = userQQ;
            }

            public String getUserWeiBo() {
                return userWeiBo;
            }

            public void setUserWeiBo(String userWeiBo) {
                this.userWeiBo = userWeiBo;
            }

            public String getUserAliPay() {
                return userAliPay;
            }

            public void setUserAliPay(String userAliPay) {
                this.userAliPay = userAliPay;
            }

            public String getUserAliPayName() {
                return userAliPayName;
            }

            public void setUserAliPayName(String userAliPayName) {
                this.userAliPayName = userAliPayName;
            }

            public String getUserWeiXin() {
                return userWeiXin;
            }

            public void setUserWeiXin(String userWeiXin) {
                this.userWeiXin = userWeiXin;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getJiFen() {
                return jiFen;
            }

            public void setJiFen(int jiFen) {
                this.jiFen = jiFen;
            }

            public String getUserLV() {
                return userLV;
            }

            public void setUserLV(String userLV) {
                this.userLV = userLV;
            }

            public String getUserRegChannel() {
                return userRegChannel;
            }

            public void setUserRegChannel(String userRegChannel) {
                this.userRegChannel = userRegChannel;
            }

            public int getLongitude() {
                return longitude;
            }

            public void setLongitude(int longitude) {
                this.longitude = longitude;
            }

            public int getLatitude() {
                return latitude;
            }

            public void setLatitude(int latitude) {
                this.latitude = latitude;
            }

            public String getWxOpenID() {
                return wxOpenID;
            }

            public void setWxOpenID(String wxOpenID) {
                this.wxOpenID = wxOpenID;
            }

            public String getQqOpenID() {
                return qqOpenID;
            }

            public void setQqOpenID(String qqOpenID) {
                this.qqOpenID = qqOpenID;
            }

            public int getIsRegEasemob() {
                return isRegEasemob;
            }

            public void setIsRegEasemob(int isRegEasemob) {
                this.isRegEasemob = isRegEasemob;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getLastDatetime() {
                return lastDatetime;
            }

            public void setLastDatetime(String lastDatetime) {
                this.lastDatetime = lastDatetime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getUserNumType() {
                return userNumType;
            }

            public void setUserNumType(int userNumType) {
                this.userNumType = userNumType;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(int isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public Object getMerchantInfo() {
                return merchantInfo;
            }

            public void setMerchantInfo(Object merchantInfo) {
                this.merchantInfo = merchantInfo;
            }

            public Object getConfirmPassword() {
                return confirmPassword;
            }

            public void setConfirmPassword(Object confirmPassword) {
                this.confirmPassword = confirmPassword;
            }

            public Object getLoginAccount() {
                return loginAccount;
            }

            public void setLoginAccount(Object loginAccount) {
                this.loginAccount = loginAccount;
            }

            public Object getNewPwd() {
                return newPwd;
            }

            public void setNewPwd(Object newPwd) {
                this.newPwd = newPwd;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            /**
             * Accessor names keep the underscore from the field name, so they read getDevice_token
             * and setDevice_token.
             */
            public Object getDevice_token() {
                return device_token;
            }

            public void setDevice_token(Object device_token) {
                this.device_token = device_token;
            }

            public String getSmscode() {
                return smscode;
            }

            public void setSmscode(String smscode) {
                this.smscode = smscode;
            }

            public Object getIosdevice_token() {
                return iosdevice_token;
            }

            public void setIosdevice_token(Object iosdevice_token) {
                this.iosdevice_token = iosdevice_token;
            }

            public Object getAndroiddevice_token() {
                return androiddevice_token;
            }

            public void setAndroiddevice_token(Object androiddevice_token) {
                this.androiddevice_token = androiddevice_token;
            }

            public Object getZfbcreatetime() {
                return zfbcreatetime;
            }

            /**
             * Accepts any object, including null, and only stores it. Like every setter here, it
             * performs no conversion.
             */
            public void setZfbcreatetime(Object zfbcreatetime) {
                this.zfbcreatetime = zfbcreatetime;
            }
        }
    }
}
