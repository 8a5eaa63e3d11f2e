/*
 * Holds one goods record as a mutable, serializable bean. Every field is private, starts at the
 * Java default (0, 0.0 or null) and is reached only through its getter and setter. Nothing is
 * computed or checked: each setter stores its argument as given and each getter returns the stored
 * value, so any range or null rule must be enforced by the code that fills the object. Instances
 * come from the implicit no-argument constructor and are populated field by field in any order.
 * toString renders most fields on one line for logging.
 */
package com.alrezo.tornado.model.bean.dtgroup;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and bytes written under
 * the old shape then fail to deserialize with InvalidClassException.
 */
public class DtGroupContentModel implements Serializable{

    /**
     * The ID and count fields are primitive int, so an object that was never filled reports 0
     * rather than null, and a caller cannot tell an unset value from a real 0.
     */
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    private int saleType;
    private int typeID;
    private int typeID2;
    private String unit;
    private String guiGe;
    /**
     * Prices are float, so a value such as 19.9 is held as the nearest float. toString prints it
     * through Float.toString, so 19.9f shows as 19.9 and 20f shows as 20.0.
     */
    private float goodsPrice;
    private float discountPrice;
    private int goodsStock;
    private int jianStockType;
    private int postage;
    private int yuShouYuFuKuan_minTuanGou;
    private int minOrderDigit;
    private String yuShouJiaoQiDate;
    private int merchantID;
    private String baoDanNo;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates are double and stay 0.0 until set, which is a valid point, so 0.0 alone does not
     * show that a coordinate is missing.
     */
    private double longitude;
    private double latitude;
    private int xiaoLiang;
    private int favour;
    private int state;
    /**
     * Times such as createtime and yuShouJiaoQiDate are plain strings: no format is checked, and
     * comparing them is textual unless the caller parses them first.
     */
    private String createtime;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String typeIDName;
    private String typeID2Name;
    private int distance;
    private int totalStock;
    private int shouCang;
    private String saleTypes;
    private int userID;
    private String goodsImgs;
    private String description;
    private String shengChanGuiFan;
    private String xianShouGuiZe;
    private String nongYeBaoDan;
    /**
     * pageSize and countNum are kept as text, unlike the int counts above. A caller that needs a
     * number must parse them, and a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String pageSize;
    private String countNum;
    private String mtypeIDName;
    private String mtypeID2Name;
    private int mtypeID;
    private int mtypeID2;
    /**
     * Declared last, after the fields that toString writes; it does not appear in that output, so
     * read it through getCommodityDetailsKeyID when inspecting an object.
     */
    private int commodityDetailsKeyID;

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, wrapping String fields in single
        // quotes and leaving numbers bare. With goodsID 7 and a null goodsName the output starts
        // DtGroupContentModel{goodsID=7, goodsName='null', so a null and the literal text null
        // print the same.
        return "DtGroupContentModel{" +
                "goodsID=" + goodsID +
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
                ", postage=" + postage +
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
                ", favour=" + favour +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", typeIDName='" + typeIDName + '\'' +
                ", typeID2Name='" + typeID2Name + '\'' +
                ", distance=" + distance +
                ", totalStock=" + totalStock +
                ", shouCang=" + shouCang +
                ", saleTypes='" + saleTypes + '\'' +
                ", userID=" + userID +
                ", goodsImgs='" + goodsImgs + '\'' +
                ", description='" + description + '\'' +
                ", shengChanGuiFan='" + shengChanGuiFan + '\'' +
                ", xianShouGuiZe='" + xianShouGuiZe + '\'' +
                ", nongYeBaoDan='" + nongYeBaoDan + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", countNum='" + countNum + '\'' +
                ", mtypeIDName='" + mtypeIDName + '\'' +
                ", mtypeID2Name='" + mtypeID2Name + '\'' +
                ", mtypeID=" + mtypeID +
                ", mtypeID2=" + mtypeID2 +
                '}';
    }

    /**
     * This setter and every one below assigns its argument with no range, null or duplicate check,
     * so a negative ID, price or stock is stored and later returned as it was given.
     */
    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getSaleType() {
        return saleType;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * No relation between the two prices is kept: discountPrice may be set above goodsPrice, or
     * left at 0.0 while goodsPrice is set.
     */
    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    /**
     * goodsStock and totalStock are separate fields, and setting one never updates the other.
     */
    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setJianStockType(int jianStockType) {
        this.jianStockType = jianStockType;
    }

    public int getJianStockType() {
        return jianStockType;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public int getPostage() {
        return postage;
    }

    public void setYuShouYuFuKuan_minTuanGou(int yuShouYuFuKuan_minTuanGou) {
        this.yuShouYuFuKuan_minTuanGou = yuShouYuFuKuan_minTuanGou;
    }

    public int getYuShouYuFuKuan_minTuanGou() {
        return yuShouYuFuKuan_minTuanGou;
    }

    public void setMinOrderDigit(int minOrderDigit) {
        this.minOrderDigit = minOrderDigit;
    }

    public int getMinOrderDigit() {
        return minOrderDigit;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setBaoDanNo(String baoDanNo) {
        this.baoDanNo = baoDanNo;
    }

    public String getBaoDanNo() {
        return baoDanNo;
    }

    /**
     * province, city and area are stored apart from provinceName, cityName and areaName. Each is
     * set on its own, and nothing keeps a code and its name in step.
     */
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
     * Accepts any double, including NaN or values outside the usual ±180 longitude and ±90
     * latitude ranges.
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

    public void setXiaoLiang(int xiaoLiang) {
        this.xiaoLiang = xiaoLiang;
    }

    public int getXiaoLiang() {
        return xiaoLiang;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    public int getFavour() {
        return favour;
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
     * typeIDName and typeID2Name, like mtypeIDName and mtypeID2Name further down, are set
     * independently of the matching int IDs, so changing an ID leaves its name as it was.
     */
    public void setTypeIDName(String typeIDName) {
        this.typeIDName = typeIDName;
    }

    public String getTypeIDName() {
        return typeIDName;
    }

    public void setTypeID2Name(String typeID2Name) {
        this.typeID2Name = typeID2Name;
    }

    public String getTypeID2Name() {
        return typeID2Name;
    }

    /**
     * distance is stored, not derived from longitude and latitude, so changing the coordinates
     * leaves it unchanged.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    public int getShouCang() {
        return shouCang;
    }

    /**
     * saleTypes is text kept alongside the int saleType, and setting either one does not touch the
     * other.
     */
    public void setSaleTypes(String saleTypes) {
        this.saleTypes = saleTypes;
    }

    public String getSaleTypes() {
        return saleTypes;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * goodsImgs is a single String separate from goodsImg; any split into several images is left
     * to the caller.
     */
    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setShengChanGuiFan(String shengChanGuiFan) {
        this.shengChanGuiFan = shengChanGuiFan;
    }

    public String getShengChanGuiFan() {
        return shengChanGuiFan;
    }

    public void setXianShouGuiZe(String xianShouGuiZe) {
        this.xianShouGuiZe = xianShouGuiZe;
    }

    public String getXianShouGuiZe() {
        return xianShouGuiZe;
    }

    public void setNongYeBaoDan(String nongYeBaoDan) {
        this.nongYeBaoDan = nongYeBaoDan;
    }

    public String getNongYeBaoDan() {
        return nongYeBaoDan;
    }

    /**
     * Stores the text as given; no check confirms that it holds a number.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setMtypeIDName(String mtypeIDName) {
        this.mtypeIDName = mtypeIDName;
    }

    public String getMtypeIDName() {
        return mtypeIDName;
    }

    public void setMtypeID2Name(String mtypeID2Name) {
        this.mtypeID2Name = mtypeID2Name;
    }

    public String getMtypeID2Name() {
        return mtypeID2Name;
    }

    public void setMtypeID(int mtypeID) {
        this.mtypeID = mtypeID;
    }

    public int getMtypeID() {
        return mtypeID;
    }

    public void setMtypeID2(int mtypeID2) {
        this.mtypeID2 = mtypeID2;
    }

    public int getMtypeID2() {
        return mtypeID2;
    }

    /**
     * Returns 0 until setCommodityDetailsKeyID has been called.
     */
    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    /**
     * Like the other setters, it accepts any int, including 0 or a negative value.
     */
    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }
}
