/*
 * Holds one merchant's profile as a Serializable bean: identity, shop and type names, contact,
 * points and level, location and chat identifiers, each behind a getter and setter. A hand-written
 * toString prints most of the fields for logging or debugging. Every field is either a primitive
 * or a String, so default Java serialization covers the whole object with no custom handling. The
 * mLevel field can be reached through two accessor pairs that share the same storage.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail;

import java.io.Serializable;

/**
 * Implementing Serializable lets this object be written with default Java serialization, which
 * works here because every field is a primitive or a String.
 */
public class DingchuangDetailMerchantInfoModel implements Serializable {
    private int merchantID;
    private int userID;
    private String merchantName;
    private String shopName;
    private String shopType;
    private int typeID;
    private int typeID2;
    private String logoUrl;
    private String phone;
    private int guanZhu;
    private String details;
    private String characteristic;
    private String notice;
    private long jiFen;
    private int jiFenLevel;
    /**
     * mLevel is shared by getLevel/setLevel and getMLevel/setMLevel, so all four accessors act on
     * this one field.
     */
    private int mLevel;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    private String userImg;

    /**
     * getLevel reads the same mLevel field as getMLevel, so setMLevel(3) followed by getLevel()
     * returns 3.
     */
    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public String getTimUser() {
        return timUser;
    }

    public void setTimUser(String timUser) {
        this.timUser = timUser;
    }

    private String timUser;
    /**
     * authList is stored as a single String rather than a collection, and this class never splits
     * or parses it.
     */
    private String authList;
    private String province;
    private String city;
    private String area;
    private String address;
    private double longitude;
    private double latitude;
    private String finishDatetime;
    private String chatRoomID;
    private String chatGroupsID;
    private int state;
    private String createtime;
    private String workTimeDepict;
    private String typeName;
    private String type2Name;
    private String provinceName;
    private String cityName;
    private String areaName;
    private int distance;
    private int reviewNum;
    /**
     * goodsImgList is likewise a single String; any list form inside it is left as text by this
     * class.
     */
    private String goodsImgList;

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null String field prints as 'null' inside
        // the quotes. For example, a null merchantName shows as merchantName='null'. The userName,
        // userImg and timUser fields are not included.
        return "DingchuangDetailMerchantInfoModel{" +
                "merchantID=" + merchantID +
                ", userID=" + userID +
                ", merchantName='" + merchantName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopType='" + shopType + '\'' +
                ", typeID=" + typeID +
                ", typeID2=" + typeID2 +
                ", logoUrl='" + logoUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", guanZhu=" + guanZhu +
                ", details='" + details + '\'' +
                ", characteristic='" + characteristic + '\'' +
                ", notice='" + notice + '\'' +
                ", jiFen=" + jiFen +
                ", jiFenLevel=" + jiFenLevel +
                ", mLevel=" + mLevel +
                ", authList='" + authList + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", finishDatetime='" + finishDatetime + '\'' +
                ", chatRoomID='" + chatRoomID + '\'' +
                ", chatGroupsID='" + chatGroupsID + '\'' +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", workTimeDepict='" + workTimeDepict + '\'' +
                ", typeName='" + typeName + '\'' +
                ", type2Name='" + type2Name + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", distance=" + distance +
                ", reviewNum=" + reviewNum +
                ", goodsImgList='" + goodsImgList + '\'' +
                '}';
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }
    public int getMerchantID() {
        return merchantID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
    public int getUserID() {
        return userID;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public String getMerchantName() {
        return merchantName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public String getShopName() {
        return shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
    public String getShopType() {
        return shopType;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }
    public int getTypeID() {
        return typeID;
    }

    public void setTypeID2(int typeID2) {
        this.typeID2 = typeID2;
    }
    public int getTypeID2() {
        return typeID2;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public void setGuanZhu(int guanZhu) {
        this.guanZhu = guanZhu;
    }
    public int getGuanZhu() {
        return guanZhu;
    }

    public void setDetails(String details) {
        this.details = details;
    }
    public String getDetails() {
        return details;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }
    public String getCharacteristic() {
        return characteristic;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
    public String getNotice() {
        return notice;
    }

    public void setJiFen(long jiFen) {
        this.jiFen = jiFen;
    }
    /**
     * jiFen is a long while jiFenLevel is an int, and nothing here keeps the two in step; each one
     * changes only through its own setter.
     */
    public long getJiFen() {
        return jiFen;
    }

    public void setJiFenLevel(int jiFenLevel) {
        this.jiFenLevel = jiFenLevel;
    }
    public int getJiFenLevel() {
        return jiFenLevel;
    }

    /**
     * setMLevel writes the same field as setLevel, so whichever is called last decides the value
     * that both getters return.
     */
    public void setMLevel(int mLevel) {
        this.mLevel = mLevel;
    }
    public int getMLevel() {
        return mLevel;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }
    public String getAuthList() {
        return authList;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    /**
     * Longitude and latitude are primitive doubles that default to 0.0 and are stored without any
     * range check.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getLatitude() {
        return latitude;
    }

    public void setFinishDatetime(String finishDatetime) {
        this.finishDatetime = finishDatetime;
    }
    public String getFinishDatetime() {
        return finishDatetime;
    }

    public void setChatRoomID(String chatRoomID) {
        this.chatRoomID = chatRoomID;
    }
    public String getChatRoomID() {
        return chatRoomID;
    }

    public void setChatGroupsID(String chatGroupsID) {
        this.chatGroupsID = chatGroupsID;
    }
    public String getChatGroupsID() {
        return chatGroupsID;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return state;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }

    public void setWorkTimeDepict(String workTimeDepict) {
        this.workTimeDepict = workTimeDepict;
    }
    public String getWorkTimeDepict() {
        return workTimeDepict;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public String getTypeName() {
        return typeName;
    }

    public void setType2Name(String type2Name) {
        this.type2Name = type2Name;
    }
    public String getType2Name() {
        return type2Name;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    public String getProvinceName() {
        return provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public String getCityName() {
        return cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public String getAreaName() {
        return areaName;
    }

    /**
     * distance is a primitive int that starts at 0, so an unset distance reads the same as a real
     * distance of 0.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }
    public int getDistance() {
        return distance;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }
    /**
     * reviewNum is a primitive int that defaults to 0, and this class does not count reviews
     * itself; it holds only the value that was set.
     */
    public int getReviewNum() {
        return reviewNum;
    }

    public void setGoodsImgList(String goodsImgList) {
        this.goodsImgList = goodsImgList;
    }
    public String getGoodsImgList() {
        return goodsImgList;
    }
}
