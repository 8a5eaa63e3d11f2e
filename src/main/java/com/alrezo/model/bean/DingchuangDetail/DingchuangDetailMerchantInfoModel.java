/*
 * Holds one merchant's profile as a serializable value object with getter and setter pairs and a
 * debug string, and is carried inside DingchuangDetailContentModel as its merchantInfo. Several
 * fields repeat ones in that class, such as merchantID, the type IDs, the location codes, the chat
 * IDs, state and distance, but nothing links them, so each copy is set on its own. No method
 * depends on another, so the setters may run in any order, and unset fields stay null or zero.
 */
package com.alrezo.model.bean.DingchuangDetail;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so Java serialization needs nothing further; with no
 * serialVersionUID declared, the derived one changes whenever the set of fields changes.
 */
public class DingchuangDetailMerchantInfoModel implements Serializable {
    private int merchantID; //商企ID
    private int userID; //用户ID
    /**
     * Independent of shopName below; neither setter fills in the other, so one may be set while
     * the other stays null.
     */
    private String merchantName; //显示名称
    private String shopName; //公司名称
    private String shopType; //主营类型参数
    private int typeID; //主营类别ID
    private int typeID2; //主营子类别ID
    private String logoUrl; //企业 Logo
    private String phone; //手机号码
    private int guanZhu; //关注数量
    private String details; //详情简介
    private String characteristic; //特点
    private String notice; //公告
    /**
     * A long, like jiFen in DingchuangDetailContentModel, so the points value passes between the
     * two without narrowing.
     */
    private long jiFen; //积分
    private int jiFenLevel; //积分等级
    /**
     * Its accessors are setMLevel and getMLevel; under java.beans naming these describe a property
     * called MLevel, so tools that map by bean property name meet that spelling rather than
     * mLevel.
     */
    private int mLevel; //商企等级
    /**
     * A single String rather than a collection; whatever list it holds is not split or checked
     * here.
     */
    private String authList; //授权版本模块列表
    private String province; //归属省ID
    private String city; //归属市ID
    private String area; //归属区域ID
    private String address; //地址
    /**
     * Both coordinates default to 0.0 when never set, which cannot be told apart from a real
     * reading at zero.
     */
    private double longitude; //经度
    private double latitude; //纬度
    /**
     * Kept as text; no date parsing or comparison happens in this class, so any expiry check must
     * parse it elsewhere.
     */
    private String finishDatetime; //授权到期日期
    private String chatRoomID; //聊天室ID
    private String chatGroupsID; //群聊ID


    private int state; //状态 0 审核中 1发布 2-3删除 -1拒绝
    private String createtime; //加入时间

    private String workTimeDepict; //营业时间描述
    /**
     * Name text stored beside typeID; nothing here checks that the name matches the ID.
     */
    private String typeName; // 主营类别
    private String type2Name; //主营子类别
    /**
     * The same holds for provinceName, cityName and areaName against the province, city and area
     * ID strings.
     */
    private String provinceName; //归属省
    private String cityName; //归属市
    private String areaName; //归属区域

    /**
     * Whole meters as an int, so 2.3 km is held as 2300.
     */
    private int distance; //距离 (单位米)


    private int reviewNum; //点评数量
    /**
     * One String, though the comment says it holds image paths; splitting it into separate paths
     * is up to the code that reads it.
     */
    private String goodsImgList; //图片路径


    /**
     * Lists all 37 fields in declaration order and quotes string values, so a null one prints as
     * 'null'; the toString of DingchuangDetailContentModel embeds this output in its own.
     */
    @Override
    public String toString() {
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
     * A plain store with no range check, so any int, including a negative one, is accepted as the
     * level.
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

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores the text as given; no format is enforced, so an empty or malformed date is kept
     * unchanged.
     */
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

    /**
     * Accepts any int; values outside the commented codes 0, 1, 2-3 and -1 are stored without
     * complaint.
     */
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
     * No conversion happens here, so the caller must pass meters, for example 1200 for 1.2 km.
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

    public int getReviewNum() {
        return reviewNum;
    }

    public void setGoodsImgList(String goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    /**
     * Returns the combined string exactly as it was set, or null if it was never set.
     */
    public String getGoodsImgList() {
        return goodsImgList;
    }
}
