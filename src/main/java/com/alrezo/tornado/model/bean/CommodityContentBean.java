/*
 * Carries one product listing as a Serializable plain data object. Every field is private and is
 * reached only through a getter and setter that read or assign it directly, with no validation,
 * conversion or link between fields. No constructor is declared, so a new bean starts with its
 * ints and doubles at zero and every String null, and callers fill it field by field in any order.
 * toString joins most fields into one line for logging.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class CommodityContentBean implements Serializable{
    /*****前台商家列表页面用的字段*****/
    private String goodsVideoURL;//视频地址

    private int userID;//商家用户ID
    private int goodsID;
    private String goodsName;//商品名称
    private String goodsImg;//商品图片
    /**
     * Nothing here sets this, so a fresh bean reports 0, which is none of the listed codes; the
     * setter stores any int unchanged, so a code outside 1–3 passes through as is.
     */
    private int saleType;//支持销售类型:1-零售 2-批发 3-零售+批发 current
    private int typeID;//分类
    private int typeID2;//二级分类
    private String unit;//商品计量单位 current
    private String guiGe;//商品规格

    /**
     * Both prices are binary doubles, so decimal sums are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004, which matters when totals are compared or shown.
     */
    private double goodsPrice;//商品原价/零售价
    private double discountPrice;//商品批发价格/折扣价格/团购价格

    /**
     * This int and totalStock below are separate fields; setting one never updates the other, so
     * an item can carry a goodsStock that differs from its totalStock.
     */
    private int goodsStock;//库存

    /**
     * Stored as a bare int code; this class defines no allowed values for it.
     */
    private int jianStockType;//减库存方式

    /**
     * Unlike the double prices this fee is a float, so it keeps about seven significant digits and
     * widening shows the gap, e.g. 0.1f read as a double is 0.10000000149011612.
     */
    private float postAge;//配送费
    private int postageState;//邮费状态
    /**
     * One int carries either meaning and nothing in this class records which applies, so readers
     * must decide from the item's type before using it.
     */
    private int yuShouYuFuKuan_minTuanGou;//预售预付款金额 当前类型:团购 最低开团人数
    private int minOrderDigit;//最小量

    private String yuShouJiaoQiDate;//预售交期

    /**
     * Stored apart from userID above; the bean never compares the two.
     */
    private int merchantID;//商家ID
    private String baoDanNo;//报单号

    /**
     * These three hold codes while provinceName, cityName and areaName further down hold display
     * text; each is set on its own, so a code and its name can disagree if only one is updated.
     */
    private String province;//省
    private String city;//市
    private String area;//县区

    private String address;//详细地址

    /**
     * Unset coordinates read as 0.0, 0.0, which cannot be told apart from a real position at that
     * point.
     */
    private double longitude;//经度
    private double latitude;//纬度

    /**
     * Kept independent of goodsStock; changing either one leaves the other as it was.
     */
    private int xiaoLiang;//销量

    /**
     * A plain int with no constants or checks here; any value the setter gets is kept.
     */
    private int state;//上架下架状态

    /**
     * Kept as text and never parsed in this class, so its format is whatever the sender supplied.
     */
    private String createtime;//上传时间

    private String provinceName;//省名称 current
    private String cityName;//市名称 current
    private String areaName;//区名称 current

    private String typeIDName;//分类名称（一级）
    private String typeID2Name;//分类名称（二级）

    /**
     * Nothing in this class computes it; it stays 0.0 until setDistance is called, so sorting by
     * it before then treats every item as equally near.
     */
    private double distance;//距离，用于计算
    private double totalStock;//多规格总库存

    //以上是直接与服务器交互的字段

    private String mtypeIDName;//品分类名称
    private String mtypeID2Name;//品分类名称（二级）

    /**
     * Like typeID and typeID2, these IDs are independent of their name fields above; setting an ID
     * does not look up or clear its name.
     */
    private int mtypeID;//品分类
    private int mtypeID2;//品二级分类

    /**
     * Like isHaveMonitoring and isHaveLive below, this flag is an int rather than a boolean; the
     * setter accepts any value, so a check against 1 treats every other value, 2 included, as off.
     */
    private int shouCang;//是否收藏该商品:0-未收藏 1-已收藏

    private String remark;//备注

    private int isHaveMonitoring; //产品信息中是否有监控功能：0-否，1-是
    /**
     * A fresh bean reports 0 here, outside the listed 1–3 codes, and the setter stores any int
     * given.
     */
    private int deliveryMode;//配送方式：1-自提，2-邮寄，3：自提+邮寄 current
    private int duration;//预计时长

    private int isHaveLive; //产品信息中是否有直播功能:0-否，1-是
    private String seeWindowId; //看窗id


    /**
     * Free text; its format is not interpreted anywhere in this class.
     */
    private String correspondingMonitoring;//设置对应的监控

    /**
     * The accessor pairs below follow the JavaBean get/set pattern on the field names, so
     * reflection-based tools see one property per field.
     */
    public int getIsHaveMonitoring() {
        return isHaveMonitoring;
    }

    public void setIsHaveMonitoring(int isHaveMonitoring) {
        this.isHaveMonitoring = isHaveMonitoring;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsHaveLive() {
        return isHaveLive;
    }

    public void setIsHaveLive(int isHaveLive) {
        this.isHaveLive = isHaveLive;
    }

    public String getSeeWindowId() {
        return seeWindowId;
    }

    public void setSeeWindowId(String seeWindowId) {
        this.seeWindowId = seeWindowId;
    }

    public String getCorrespondingMonitoring() {
        return correspondingMonitoring;
    }

    public void setCorrespondingMonitoring(String correspondingMonitoring) {
        this.correspondingMonitoring = correspondingMonitoring;
    }

    public int getPostageState() {
        return postageState;
    }

    public void setPostageState(int postageState) {
        this.postageState = postageState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsVideoURL() {
        return goodsVideoURL;
    }

    public void setGoodsVideoURL(String goodsVideoURL) {
        this.goodsVideoURL = goodsVideoURL;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getJianStockType() {
        return jianStockType;
    }

    public void setJianStockType(int jianStockType) {
        this.jianStockType = jianStockType;
    }

    public float getPostAge() {
        return postAge;
    }

    public void setPostAge(float postAge) {
        this.postAge = postAge;
    }

    public int getYuShouYuFuKuan_minTuanGou() {
        return yuShouYuFuKuan_minTuanGou;
    }

    public void setYuShouYuFuKuan_minTuanGou(int yuShouYuFuKuan_minTuanGou) {
        this.yuShouYuFuKuan_minTuanGou = yuShouYuFuKuan_minTuanGou;
    }

    public int getMinOrderDigit() {
        return minOrderDigit;
    }

    public void setMinOrderDigit(int minOrderDigit) {
        this.minOrderDigit = minOrderDigit;
    }

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public String getBaoDanNo() {
        return baoDanNo;
    }

    public void setBaoDanNo(String baoDanNo) {
        this.baoDanNo = baoDanNo;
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

    public int getXiaoLiang() {
        return xiaoLiang;
    }

    public void setXiaoLiang(int xiaoLiang) {
        this.xiaoLiang = xiaoLiang;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTotalStock() {
        return totalStock;
    }

    /**
     * Takes a double although goodsStock is an int, so a fractional total such as 2.5 is stored as
     * given.
     */
    public void setTotalStock(double totalStock) {
        this.totalStock = totalStock;
    }

    public String getMtypeIDName() {
        return mtypeIDName;
    }

    public void setMtypeIDName(String mtypeIDName) {
        this.mtypeIDName = mtypeIDName;
    }

    public String getMtypeID2Name() {
        return mtypeID2Name;
    }

    public void setMtypeID2Name(String mtypeID2Name) {
        this.mtypeID2Name = mtypeID2Name;
    }

    public int getMtypeID() {
        return mtypeID;
    }

    public void setMtypeID(int mtypeID) {
        this.mtypeID = mtypeID;
    }

    public int getMtypeID2() {
        return mtypeID2;
    }

    public void setMtypeID2(int mtypeID2) {
        this.mtypeID2 = mtypeID2;
    }

    public int getShouCang() {
        return shouCang;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation: String fields are wrapped in single quotes
        // except seeWindowId and correspondingMonitoring, and a null field prints as the word
        // null, e.g. goodsName='null'. Numbers print in Java's default form, so a goodsPrice of
        // 12.5 shows as goodsPrice=12.5.
        return "CommodityContentBean{" +
                "goodsVideoURL='" + goodsVideoURL + '\'' +
                ", userID=" + userID +
                ", goodsID=" + goodsID +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", saleType=" + saleType +
                ", typeID=" + typeID +
                ", typeID2=" + typeID2 +
                ", unit='" + unit + '\'' +
                ", guiGe='" + guiGe + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", discountPrice=" + discountPrice +
                ", goodsStock=" + goodsStock +
                ", jianStockType=" + jianStockType +
                ", postAge=" + postAge +
                ", postageState=" + postageState +
                ", yuShouYuFuKuan_minTuanGou=" + yuShouYuFuKuan_minTuanGou +
                ", minOrderDigit=" + minOrderDigit +
                ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' +
                ", merchantID=" + merchantID +
                ", baoDanNo='" + baoDanNo + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", xiaoLiang=" + xiaoLiang +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", typeIDName='" + typeIDName + '\'' +
                ", typeID2Name='" + typeID2Name + '\'' +
                ", distance=" + distance +
                ", totalStock=" + totalStock +
                ", mtypeIDName='" + mtypeIDName + '\'' +
                ", mtypeID2Name='" + mtypeID2Name + '\'' +
                ", mtypeID=" + mtypeID +
                ", mtypeID2=" + mtypeID2 +
                ", shouCang=" + shouCang +
                ", remark='" + remark + '\'' +
                ", isHaveMonitoring=" + isHaveMonitoring +
                ", isHaveLive=" + isHaveLive +
                ", seeWindowId=" + seeWindowId +
                ", correspondingMonitoring=" + correspondingMonitoring +
                '}';
    }
}
