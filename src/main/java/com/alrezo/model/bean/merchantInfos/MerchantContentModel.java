/*
 * Holds the profile of one merchant and its shop: identifiers, names, category ids and names,
 * contact and descriptive text, points and level values, region ids and names, coordinates, chat
 * ids, state, timestamps, distance, review count, goods images and two online strings. Every field
 * is reached through a plain getter and setter with no validation or conversion, so whatever a
 * caller stores comes back unchanged. The level field mLevel has two accessor pairs, and toString
 * prints every field except the two online strings.
 */
package com.alrezo.model.bean.merchantInfos;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive or a String, both of which the default
 * serialization handles.
 */
public class MerchantContentModel implements Serializable {

    /**
     * merchantID  int	商家ID
     * userID	int	商家用户ID
     * merchantName	String	商家名称
     * shopName	string	店铺名称
     * shopType	string	店铺类型
     * typeID	int	行业分类ID
     * typeID2	int	行业小类ID
     * logoUrl	string	店铺logo
     * phone	string	联系电话
     * guanZhu	int	关注人数
     * details	string	店铺简介
     * characteristic	string	商家特色
     * notice	string	商家公告
     * jiFen	string	商家积分
     * mLevel	int	商家等级
     * authList	string	认证列表
     * province	string	省的ID
     * city	string	市的ID
     * area	string	区的ID
     * address	string	详细地址
     * longitude	Double	经度
     * latitude	Double	纬度
     * finishDatetime	string	完善信息时间
     * chatRoomID	string	聊天室ID
     * chatGroupsID	string	聊天群组ID
     * state	int	状态
     * createtime	string	创建时间
     *
     * typeName	行业分类名称
     * type2Name	行业分类下二级分类名称
     * provinceName	省名称
     * cityName	市名称
     * areaName	区县名称
     *
     *  distance	int	与当前坐标距离
     *  reviewNum	int	评论数
     */

    private int merchantID;
    /**
     * Integer ids such as userID, typeID and typeID2 are primitives, so a merchant built without
     * them reads 0 rather than null.
     */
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
    /**
     * Kept as a String, as the field list above gives it, so any numeric use of the points value
     * needs parsing first; toString prints it without quotes, unlike the other String fields.
     */
    private String jiFen;
    /**
     * Not in the field list above; it is stored and printed like the other fields and has only its
     * own getter and setter.
     */
    private int jiFenLevel;
    /**
     * Reached through two method pairs, getLevel/setLevel and getMLevel/setMLevel, which all touch
     * this one field, so a value set through one pair is seen through the other.
     */
    private int mLevel;
    private String authList;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates are primitive doubles, so an unset position reads 0.0 for both longitude and
     * latitude and can never be null.
     */
    private double longitude;
    private double latitude;
    private String finishDatetime;
    private String chatRoomID;
    private String chatGroupsID;
    private int state;
    private String createtime;
    private String typeName;
    private String type2Name;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Stored as given; nothing in this class computes it from the coordinates, so it only changes
     * when setDistance is called.
     */
    private int distance;
    private int reviewNum;
    /**
     * Held as one String rather than a list, so any splitting into separate images is left to the
     * caller.
     */
    private String goodsImgList;
    /**
     * Returns the same mLevel field as getMLevel; for example, after setMLevel(3) this also
     * returns 3.
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * Writes mLevel just as setMLevel does; whichever of the two setters runs last decides the
     * value.
     */
    public void setLevel(int level) {
        mLevel = level;
    }

    /**
     * Left out of toString output, unlike the fields declared above.
     */
    private String onlineString;

    public String getOnlineString() {
        return onlineString;
    }

    public void setOnlineString(String onlineString) {
        this.onlineString = onlineString;
    }

    /**
     * Like onlineString, it is left out of toString and has no other use in this class.
     */
    private String onlineDiyString;

    public String getOnlineDiyString() {
        return onlineDiyString;
    }

    public void setOnlineDiyString(String onlineDiyString) {
        this.onlineDiyString = onlineDiyString;
    }
    @Override
    public String toString() {
        // Builds one line listing the fields from merchantID to goodsImgList in declaration order;
        // String fields appear in single quotes except jiFen, and a null String prints as 'null'
        // inside its quotes.
        return "MerchantContentModel{" +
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

    /**
     * Stores the value exactly as given, with no trimming or format check.
     */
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

    /**
     * Takes the points as a String, so a caller holding a number must convert it first; for
     * example, setJiFen(String.valueOf(120)) stores "120".
     */
    public void setJiFen(String jiFen) {
        this.jiFen = jiFen;
    }

    public String getJiFen() {
        return jiFen;
    }

    public void setJiFenLevel(int jiFenLevel) {
        this.jiFenLevel = jiFenLevel;
    }

    public int getJiFenLevel() {
        return jiFenLevel;
    }

    /**
     * Same effect as setLevel, since both assign the one mLevel field.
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

    /**
     * Stored without conversion; set latitude as well, because a coordinate that is never set
     * stays 0.0.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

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
     * Whole units only, because the field is an int, so a fractional distance must be rounded or
     * truncated by the caller before it is passed in.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * The count is stored as given, and nothing here increments it, so each change needs a full
     * setReviewNum call.
     */
    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    /**
     * Accepts the whole image list as one String, and getGoodsImgList returns it unchanged.
     */
    public void setGoodsImgList(String goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public String getGoodsImgList() {
        return goodsImgList;
    }
}
