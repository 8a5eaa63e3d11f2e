/*
 * Carries the detail record of one broadcast as a passive, serializable value object: it has no
 * behaviour beyond storing fields, getter and setter pairs, and a debug string. Data goes in
 * through the setters or the two public fields and comes out through the getters. No method reads
 * any other field, so the setters can be called in any order. A nested
 * DingchuangDetailMerchantInfoModel and a list of integer IDs hang off the record, and toString
 * prints the merchant object through that class's own toString.
 */
package com.alrezo.model.bean.DingchuangDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and instances serialized earlier will no longer
 * deserialize. Serializing also needs the runtime list held in merchantMonitoringListID and the
 * merchantInfo object to be serializable, and the class of merchantInfo is.
 */
public class DingchuangDetailContentModel implements Serializable {
    private String dingChuangName; //鼎创名称
    private String dingChuangImg; //鼎创图片
    private String dingChuangInfo; //鼎创简介
    private String shangChanGuiFan; //上传规范
    private String province; //鼎创归属省ID
    private String city; //鼎创归属市ID
    private String area; //鼎创归属区域ID
    private String address; //地址
    private String phone; //电话
    private String tel; //电话
    private String jiaoTong; //交通
    private String deviceID; //设备唯一标识
    private String mobilePushRTMP; //移动端推流
    private String pushRTMP; //PC端推流
    private String playRTMP; //PC端播放
    private String playFLV;
    private String playHLS;

    /// 商企端单独获取直播地址
    private ArrayList<String> merchantFlvUrl = new ArrayList<>();

    /**
     * Returns the stored reference, not a copy, so edits to the returned object change this
     * record; it is null until setMerchantInfo is called.
     */
    public DingchuangDetailMerchantInfoModel getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * Null until set, because the field has no initializer, unlike merchantFlvUrl, which starts as
     * an empty list; this list is also the one field that toString leaves out.
     */
    public List<Integer> getMerchantMonitoringListID() {
        return merchantMonitoringListID;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setMerchantMonitoringListID(List<Integer> merchantMonitoringListID) {
        this.merchantMonitoringListID = merchantMonitoringListID;
    }

    public void setMerchantInfo(DingchuangDetailMerchantInfoModel merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    /**
     * An int defaults to 0, which the field's comment reads as live, so a record whose status was
     * never set looks live rather than a replay.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    private String channelID; //频道编号
    private String mobileChannelID; //移动端频道编号
    private String chatRoomID; //聊天室ID
    private String chatGroupsID; //群聊ID
    private String createtime; //创建时间
    private String cityName; //归属市
    private String areaName; //归属区

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Separate from merchantInfo.shopName; nothing here copies one into the other, so the two can
     * differ.
     */
    private String shopName; //公司名称

    private String teacherTel; //导师电话
    /**
     * Public, as is courseName below, so other code may read or assign it directly without the
     * getter and setter; both paths act on the same field.
     */
    public String teacherPhone; //导师手机


    //讲师信息
    public String courseName; //讲师课题名称


    private int liveStatus; //直播状态          0(直播)或1（回放）



    /////////商企端使用以下字段
    private int keyID; //直播ID
    /**
     * Held apart from merchantInfo's merchantID, typeID and typeID2; this class does not keep the
     * copies in step.
     */
    private int merchantID; //直播归属商企ID
    private int typeID; //主营类别ID
    private int typeID2; //主营子类别ID
    private int viewNum; //观看人数
    private int favourNum; //关注人数
    private int liuLiang; //总浏览量
    /**
     * A long, unlike the int counters above, so a points value above 2,147,483,647 still fits.
     */
    private long jiFen; //积分

    /**
     * Doubles default to 0.0, so an unset position reads as the point at zero longitude and zero
     * latitude rather than as absent.
     */
    private double longitude; //经度
    private double latitude; //纬度


    /**
     * The default of 0 means a freshly built record reports the in-review state until setState is
     * called.
     */
    private int state; //状态 0 审核中 1发布 2-3删除 -1拒绝

    /**
     * An int count of meters, so 1.5 km is held as 1500 and no fraction of a meter can be stored.
     */
    private int distance; //距离 (单位米)

    private List<Integer> merchantMonitoringListID;

    private DingchuangDetailMerchantInfoModel merchantInfo;


    public String getDingChuangName() {
        return dingChuangName;
    }

    public void setDingChuangName(String dingChuangName) {
        this.dingChuangName = dingChuangName;
    }

    public String getDingChuangImg() {
        return dingChuangImg;
    }

    public void setDingChuangImg(String dingChuangImg) {
        this.dingChuangImg = dingChuangImg;
    }

    public String getDingChuangInfo() {
        return dingChuangInfo;
    }

    public void setDingChuangInfo(String dingChuangInfo) {
        this.dingChuangInfo = dingChuangInfo;
    }

    public String getShangChanGuiFan() {
        return shangChanGuiFan;
    }

    public void setShangChanGuiFan(String shangChanGuiFan) {
        this.shangChanGuiFan = shangChanGuiFan;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getJiaoTong() {
        return jiaoTong;
    }

    public void setJiaoTong(String jiaoTong) {
        this.jiaoTong = jiaoTong;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns the live list, so adding to it changes this record. The list starts empty, so
     * callers see size 0 rather than null unless setMerchantFlvUrl was given null.
     */
    public ArrayList<String> getMerchantFlvUrl() {
        return merchantFlvUrl;
    }

    /**
     * Replaces the whole list by reference; passing null makes the getter return null and makes
     * toString print merchantFlvUrl=null.
     */
    public void setMerchantFlvUrl(ArrayList<String> merchantFlvUrl) {
        this.merchantFlvUrl = merchantFlvUrl;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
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

    public int getLiuLiang() {
        return liuLiang;
    }

    public void setLiuLiang(int liuLiang) {
        this.liuLiang = liuLiang;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getJiFen() {
        return jiFen;
    }

    public void setJiFen(long jiFen) {
        this.jiFen = jiFen;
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












    /**
     * Builds the text by concatenation: string fields are wrapped in single quotes, so a null one
     * shows as 'null', while numbers, the URL list and merchantInfo are not quoted. Every field
     * except merchantMonitoringListID appears. When merchantInfo is set, it expands through its
     * own toString, so the output also holds the full merchant profile.
     */
    @Override
    public String toString() {
        return "DingchuangDetailContentModel{" +
                "dingChuangName='" + dingChuangName + '\'' +
                ", dingChuangImg='" + dingChuangImg + '\'' +
                ", dingChuangInfo='" + dingChuangInfo + '\'' +
                ", shangChanGuiFan='" + shangChanGuiFan + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", tel='" + tel + '\'' +
                ", jiaoTong='" + jiaoTong + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", mobilePushRTMP='" + mobilePushRTMP + '\'' +
                ", pushRTMP='" + pushRTMP + '\'' +
                ", playRTMP='" + playRTMP + '\'' +
                ", playFLV='" + playFLV + '\'' +
                ", playHLS='" + playHLS + '\'' +
                ", channelID='" + channelID + '\'' +
                ", mobileChannelID='" + mobileChannelID + '\'' +
                ", chatRoomID='" + chatRoomID + '\'' +
                ", chatGroupsID='" + chatGroupsID + '\'' +
                ", createtime='" + createtime + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", merchantFlvUrl=" + merchantFlvUrl +
                ", teacherTel='" + teacherTel + '\'' +
                ", teacherPhone='" + teacherPhone + '\'' +
                ", courseName='" + courseName + '\'' +
                ", keyID=" + keyID +
                ", merchantID=" + merchantID +
                ", typeID=" + typeID +
                ", typeID2=" + typeID2 +
                ", viewNum=" + viewNum +
                ", favourNum=" + favourNum +
                ", liuLiang=" + liuLiang +
                ", state=" + state +
                ", distance=" + distance +
                ", jiFen=" + jiFen +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", liveStatus=" + liveStatus +
                ", merchantInfo=" + merchantInfo +
                '}';
    }
}
