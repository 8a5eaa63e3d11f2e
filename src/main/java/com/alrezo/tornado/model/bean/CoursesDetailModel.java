/*
 * Plain serializable data holder for a course-detail response. The top level keeps three strings
 * (result, error, date) and a Content object, which pairs one Course with one Teacher. Every field
 * is public and also has a getter and setter, so direct field writes and setter calls change the
 * same state. All four classes implement Serializable and their fields are Strings, primitives, an
 * ArrayList of Strings or one another, so a whole response graph can be serialized in one piece.
 * Each toString builds its text by calling the nested objects' toString methods.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level response object. No serialVersionUID is declared, so the runtime derives one from the
 * class shape. Adding, removing or retyping fields therefore makes previously serialized instances
 * unreadable.
 */
public class CoursesDetailModel implements Serializable{

    /**
     * result, error and date are kept exactly as assigned. Nothing in this class parses, trims or
     * validates them, and they stay null until set.
     */
    public String result;
    public String error;
    public String date;
    /**
     * Content is created eagerly, so getContent on a fresh model returns an empty Content rather
     * than null. Its course and teacher are still null until they are assigned.
     */
    public Content content=new Content();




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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the held instance itself, not a copy, so changes made through the returned Content
     * are visible in this model.
     */
    public Content getContent() {
        return content;
    }

    /**
     * Replaces the whole Content reference. Passing null is accepted; after that getContent
     * returns null and toString prints content=null.
     */
    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * For a freshly constructed model this yields CoursesDetailModel{result='null', error='null',
     * date='null', content=Content{course=null, teacher=null}}. String fields are quoted and the
     * nested content is expanded through its own toString.
     */
    @Override
    public String toString() {
        return "CoursesDetailModel{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date='" + date + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer CoursesDetailModel instance. It
     * holds one Course and one Teacher side by side, and nothing here links or checks the two.
     */
    public static class Content implements Serializable{

        /**
         * Both references default to null. Callers reading through getCourse or getTeacher must
         * handle the case where only one, or neither, was set.
         */
        public Course course;
        public Teacher teacher;

        public Course getCourse() {
            return course;
        }

        public void setCourse(Course course) {
            this.course = course;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public void setTeacher(Teacher teacher) {
            this.teacher = teacher;
        }

        /**
         * Relies on string concatenation, which prints a null member as null. Example: with only a
         * course set, the output is Content{course=Course{...}, teacher=null}.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "course=" + course +
                    ", teacher=" + teacher +
                    '}';
        }
    }

    /**
     * Static nested class for the teacher side of the response. Most fields are Strings; only
     * merchantID and teacherID are ints.
     */
    public static class Teacher implements Serializable {

        /**
         * Every String field here starts as null. Numeric-looking values such as balance and
         * distance are also Strings, so any arithmetic on them needs parsing at the call site.
         */
        public String appVersion;
        public String balance;
        public String createtime;
        public String distance;
        public String isRegEasemob;
        public String isUpdate;
        public String jiFen;
        public String lastDatetime;
        /**
         * Teacher stores latitude and longitude as Strings, while Course stores its coordinates as
         * doubles. Moving a value from one class to the other needs an explicit conversion.
         */
        public String latitude;
        public String linkUrl;
        public String longitude;
        /**
         * As a primitive int, merchantID defaults to 0 and cannot be null. An unset value
         * therefore cannot be told apart from an explicit 0.
         */
        public int merchantID;
        public String payPwd;
        public String qqOpenID;
        public String smscode;
        public String state;
        /**
         * Same primitive default as merchantID: 0 until assigned. It is independent of
         * Course.teacherID, and nothing here keeps the two equal.
         */
        public int teacherID;
        public String token;
        public String updateContent;
        public String userGender;
        /**
         * userID is a String both here and in Course. Comparing the two needs String.equals, not
         * ==.
         */
        public String userID;
        public String userImage;
        public String userLV;
        public String userName;
        public String userPhone;
        public String userPhoneTwo;
        public String userPwd;
        public String userQQ;
        public String userRegChannel;
        public String userWeiBo;
        public String userWeiXin;
        public String wxOpenID;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIsRegEasemob() {
            return isRegEasemob;
        }

        public void setIsRegEasemob(String isRegEasemob) {
            this.isRegEasemob = isRegEasemob;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getJiFen() {
            return jiFen;
        }

        public void setJiFen(String jiFen) {
            this.jiFen = jiFen;
        }

        public String getLastDatetime() {
            return lastDatetime;
        }

        public void setLastDatetime(String lastDatetime) {
            this.lastDatetime = lastDatetime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Returns 0 when the value was never set, because the field is a primitive int.
         */
        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public String getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(String payPwd) {
            this.payPwd = payPwd;
        }

        public String getQqOpenID() {
            return qqOpenID;
        }

        public void setQqOpenID(String qqOpenID) {
            this.qqOpenID = qqOpenID;
        }

        public String getSmscode() {
            return smscode;
        }

        public void setSmscode(String smscode) {
            this.smscode = smscode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns 0 when never set. Code that looks up a teacher by this id should treat 0 with
         * care, since it is also the default.
         */
        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUserGender() {
            return userGender;
        }

        public void setUserGender(String userGender) {
            this.userGender = userGender;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserPhoneTwo() {
            return userPhoneTwo;
        }

        public void setUserPhoneTwo(String userPhoneTwo) {
            this.userPhoneTwo = userPhoneTwo;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public String getUserQQ() {
            return userQQ;
        }

        public void setUserQQ(String userQQ) {
            this.userQQ = userQQ;
        }

        public String getUserRegChannel() {
            return userRegChannel;
        }

        public void setUserRegChannel(String userRegChannel) {
            this.userRegChannel = userRegChannel;
        }

        public String getUserWeiBo() {
            return userWeiBo;
        }

        public void setUserWeiBo(String userWeiBo) {
            this.userWeiBo = userWeiBo;
        }

        public String getUserWeiXin() {
            return userWeiXin;
        }

        public void setUserWeiXin(String userWeiXin) {
            this.userWeiXin = userWeiXin;
        }

        public String getWxOpenID() {
            return wxOpenID;
        }

        public void setWxOpenID(String wxOpenID) {
            this.wxOpenID = wxOpenID;
        }

        /**
         * Lists every Teacher field in declaration order. String fields are wrapped in single
         * quotes and the two int fields are printed bare, e.g. merchantID=0 for an unset value.
         */
        @Override
        public String toString() {
            return "Teacher{" +
                    "appVersion='" + appVersion + '\'' +
                    ", balance='" + balance + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", distance='" + distance + '\'' +
                    ", isRegEasemob='" + isRegEasemob + '\'' +
                    ", isUpdate='" + isUpdate + '\'' +
                    ", jiFen='" + jiFen + '\'' +
                    ", lastDatetime='" + lastDatetime + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", merchantID=" + merchantID +
                    ", payPwd='" + payPwd + '\'' +
                    ", qqOpenID='" + qqOpenID + '\'' +
                    ", smscode='" + smscode + '\'' +
                    ", state='" + state + '\'' +
                    ", teacherID=" + teacherID +
                    ", token='" + token + '\'' +
                    ", updateContent='" + updateContent + '\'' +
                    ", userGender='" + userGender + '\'' +
                    ", userID='" + userID + '\'' +
                    ", userImage='" + userImage + '\'' +
                    ", userLV='" + userLV + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    ", userPhoneTwo='" + userPhoneTwo + '\'' +
                    ", userPwd='" + userPwd + '\'' +
                    ", userQQ='" + userQQ + '\'' +
                    ", userRegChannel='" + userRegChannel + '\'' +
                    ", userWeiBo='" + userWeiBo + '\'' +
                    ", userWeiXin='" + userWeiXin + '\'' +
                    ", wxOpenID='" + wxOpenID + '\'' +
                    '}';
        }
    }

    /**
     * Static nested class for the course side of the response. It mixes public fields with three
     * private ones that can only be reached through their accessors.
     */
    public static class Course implements Serializable {

        /**
         * buyType, courseID, liuLiang, livePriceNum, liveTime, state, teacherID, typeID, typeID2
         * and viewNum are primitive ints. Each reads 0 until it is assigned.
         */
        public int buyType;
        public String channelID;
        public int courseID;
        public String chatGroupsID;
        public String chatRoomID;
        public String courseImg;
        public String courseInfo;
        public String createtime;
        public String courseName;
        public String deviceID;
        public String distance;
        public String favourNum;
        public String jiFen;
        /**
         * latitude, longitude, livePrice and vodPrice are doubles and default to 0.0. A course
         * with no location therefore reports coordinates 0.0, 0.0 instead of null.
         */
        public double latitude;
        public int liuLiang;
        public String liveDatetime;
        public String liveFinishTime;
        public double livePrice;
        public int livePriceNum;
        public int liveTime;
        public double longitude;
        public String mobileChannelID;
        public String mobilePushRTMP;
        public String playFLV;
        public String playHLS;
        public String playRTMP;
        public String pushRTMP;
        /**
         * state is an int here but a String in Teacher. Code that compares a course's state with a
         * teacher's state has to convert one side first.
         */
        public int state;
        public String teacherAddress;
        public String teacherInfo;
        public int teacherID;
        public int typeID;
        public int typeID2;
        public String teacherPhone;
        public String teacherName;
        public String teacherTel;
        public String typeIDName;
        public String userID;
        public int viewNum;
        public double vodPrice;
        public float vodPriceNum;
        /**
         * liveStatus is private and primitive, so it reads 0 until setLiveStatus is called. It is
         * included in toString but is not a public field like its neighbours.
         */
        private int liveStatus;
        /**
         * The list is created empty, so getMerchantFlvUrl on a new Course returns an empty list,
         * not null. Callers can add to it without setting it first.
         */
        private ArrayList<String> merchantFlvUrl = new ArrayList<>();
        /**
         * Private String, null until setUrlBefore is called. Unlike every other field it does not
         * appear in toString output.
         */
        private String urlBefore;

        /**
         * Plain accessor for the private urlBefore field. It is the only way to read the value
         * from outside this class.
         */
        public String getUrlBefore() {
            return urlBefore;
        }

        public void setUrlBefore(String urlBefore) {
            this.urlBefore = urlBefore;
        }

        /**
         * Returns the primitive value, 0 when never set.
         */
        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * Returns the internal list itself. Elements added or removed by the caller change this
         * Course directly, and they also show up in toString.
         */
        public ArrayList<String> getMerchantFlvUrl() {
            return merchantFlvUrl;
        }

        /**
         * Stores the given list by reference without copying, so later changes the caller makes to
         * that list are reflected here. Passing null replaces the default empty list, and
         * getMerchantFlvUrl then returns null.
         */
        public void setMerchantFlvUrl(ArrayList<String> merchantFlvUrl) {
            this.merchantFlvUrl = merchantFlvUrl;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public String getChannelID() {
            return channelID;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        /**
         * Returns 0 for a course whose id was never assigned.
         */
        public int getCourseID() {
            return courseID;
        }

        public void setCourseID(int courseID) {
            this.courseID = courseID;
        }

        public String getChatGroupsID() {
            return chatGroupsID;
        }

        public void setChatGroupsID(String chatGroupsID) {
            this.chatGroupsID = chatGroupsID;
        }

        public String getChatRoomID() {
            return chatRoomID;
        }

        public void setChatRoomID(String chatRoomID) {
            this.chatRoomID = chatRoomID;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFavourNum() {
            return favourNum;
        }

        public void setFavourNum(String favourNum) {
            this.favourNum = favourNum;
        }

        public String getJiFen() {
            return jiFen;
        }

        public void setJiFen(String jiFen) {
            this.jiFen = jiFen;
        }

        /**
         * Returns 0.0 when the value was never set, since the field is a primitive double.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getLiuLiang() {
            return liuLiang;
        }

        public void setLiuLiang(int liuLiang) {
            this.liuLiang = liuLiang;
        }

        public String getLiveDatetime() {
            return liveDatetime;
        }

        public void setLiveDatetime(String liveDatetime) {
            this.liveDatetime = liveDatetime;
        }

        public String getLiveFinishTime() {
            return liveFinishTime;
        }

        public void setLiveFinishTime(String liveFinishTime) {
            this.liveFinishTime = liveFinishTime;
        }

        /**
         * Returns 0.0 when never set; the value is a double, so it carries binary floating-point
         * rounding.
         */
        public double getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(double livePrice) {
            this.livePrice = livePrice;
        }

        public int getLivePriceNum() {
            return livePriceNum;
        }

        public void setLivePriceNum(int livePriceNum) {
            this.livePriceNum = livePriceNum;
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

        public String getMobileChannelID() {
            return mobileChannelID;
        }

        public void setMobileChannelID(String mobileChannelID) {
            this.mobileChannelID = mobileChannelID;
        }

        public String getMobilePushRTMP() {
            return mobilePushRTMP;
        }

        public void setMobilePushRTMP(String mobilePushRTMP) {
            this.mobilePushRTMP = mobilePushRTMP;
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

        public String getPlayRTMP() {
            return playRTMP;
        }

        public void setPlayRTMP(String playRTMP) {
            this.playRTMP = playRTMP;
        }

        public String getPushRTMP() {
            return pushRTMP;
        }

        public void setPushRTMP(String pushRTMP) {
            this.pushRTMP = pushRTMP;
        }

        /**
         * Returns the int state, 0 when never set.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTeacherAddress() {
            return teacherAddress;
        }

        public void setTeacherAddress(String teacherAddress) {
            this.teacherAddress = teacherAddress;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }

        public void setTeacherInfo(String teacherInfo) {
            this.teacherInfo = teacherInfo;
        }

        /**
         * Returns this course's own teacherID. It is not read from Content.teacher, so the two can
         * differ.
         */
        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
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

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
            this.teacherPhone = teacherPhone;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherTel() {
            return teacherTel;
        }

        public void setTeacherTel(String teacherTel) {
            this.teacherTel = teacherTel;
        }

        public String getTypeIDName() {
            return typeIDName;
        }

        public void setTypeIDName(String typeIDName) {
            this.typeIDName = typeIDName;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public double getVodPrice() {
            return vodPrice;
        }

        public void setVodPrice(float vodPrice) {
            this.vodPrice = vodPrice;
        }

        public float getVodPriceNum() {
            return vodPriceNum;
        }

        public void setVodPriceNum(int vodPriceNum) {
            this.vodPriceNum = vodPriceNum;
        }

        /**
         * Prints the public fields in declaration order, then liveStatus and merchantFlvUrl. The
         * list is rendered through ArrayList.toString, e.g. merchantFlvUrl=[] for the default
         * empty list, or merchantFlvUrl=null after setMerchantFlvUrl(null).
         */
        @Override
        public String toString() {
            return "Course{" +
                    "buyType=" + buyType +
                    ", channelID='" + channelID + '\'' +
                    ", courseID=" + courseID +
                    ", chatGroupsID='" + chatGroupsID + '\'' +
                    ", chatRoomID='" + chatRoomID + '\'' +
                    ", courseImg='" + courseImg + '\'' +
                    ", courseInfo='" + courseInfo + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", deviceID='" + deviceID + '\'' +
                    ", distance='" + distance + '\'' +
                    ", favourNum='" + favourNum + '\'' +
                    ", jiFen='" + jiFen + '\'' +
                    ", latitude=" + latitude +
                    ", liuLiang=" + liuLiang +
                    ", liveDatetime='" + liveDatetime + '\'' +
                    ", liveFinishTime='" + liveFinishTime + '\'' +
                    ", livePrice=" + livePrice +
                    ", livePriceNum=" + livePriceNum +
                    ", liveTime=" + liveTime +
                    ", longitude=" + longitude +
                    ", mobileChannelID='" + mobileChannelID + '\'' +
                    ", mobilePushRTMP='" + mobilePushRTMP + '\'' +
                    ", playFLV='" + playFLV + '\'' +
                    ", playHLS='" + playHLS + '\'' +
                    ", playRTMP='" + playRTMP + '\'' +
                    ", pushRTMP='" + pushRTMP + '\'' +
                    ", state=" + state +
                    ", teacherAddress='" + teacherAddress + '\'' +
                    ", teacherInfo='" + teacherInfo + '\'' +
                    ", teacherID=" + teacherID +
                    ", typeID=" + typeID +
                    ", typeID2=" + typeID2 +
                    ", teacherPhone='" + teacherPhone + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    ", teacherTel='" + teacherTel + '\'' +
                    ", typeIDName='" + typeIDName + '\'' +
                    ", userID='" + userID + '\'' +
                    ", viewNum=" + viewNum +
                    ", vodPrice=" + vodPrice +
                    ", vodPriceNum=" + vodPriceNum +
                    ", liveStatus=" + liveStatus +
                    ", merchantFlvUrl=" + merchantFlvUrl +
                    '}';
        }
    }
}
