/*
 * Plain serializable record for one goods item, with a getter and setter for each of its 47 fields
 * and a toString that prints most of them. Callers set fields one at a time and read them back. No
 * method checks or derives a value, so unset numbers read 0, unset booleans read false and unset
 * strings read null. Every field is a primitive or a String, so Serializable lets an instance be
 * written to an object stream whole.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class GoodsList implements Serializable {

    private String goodsVideoURL;
    /**
     * userID, goodsID, merchantID and the type IDs are int, so each is limited to 2,147,483,647.
     * Each reads 0 when unset, which callers cannot tell apart from a real 0.
     */
    private int userID;
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    private int saleType;
    private int typeID;
    private int typeID2;
    private String unit;
    private String guiGe;
    /**
     * goodsPrice and discountPrice are doubles and carry binary floating-point rounding. Nothing
     * here keeps discountPrice at or below goodsPrice or links the two.
     */
    private double goodsPrice;
    private double discountPrice;
    /**
     * goodsStock is a long while totalStock further down is a double, so moving a value between
     * them needs a conversion. A fractional totalStock loses its fraction when cast to long, for
     * example 12.7 becomes 12.
     */
    private long goodsStock;
    private int jianStockType;
    /**
     * postAge is a float, which keeps about seven significant digits. Widening it to double for
     * arithmetic with the prices can expose rounding; for example, 0.1f widens to
     * 0.10000000149011612.
     */
    private float postAge;
    private int yuShouYuFuKuan_minTuanGou;
    private int minOrderDigit;
    private String yuShouJiaoQiDate;
    private int merchantID;
    private String baoDanNo;
    /**
     * province, city and area form one set of strings, and provinceName, cityName and areaName
     * another. The class never fills one set from the other, so each holds only what the caller
     * put there.
     */
    private String province; //省
    private String city; //市
    private String area; //区
    private String address;
    /**
     * Coordinates are strings, so any distance calculation must first convert them with
     * Double.parseDouble or similar, which throws on null or non-numeric text.
     */
    private String longitude; //经度
    private String latitude; //纬度
    private int xiaoLiang;
    private int state;
    private String createtime;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String typeIDName;
    private String typeID2Name;
    /**
     * distance is stored as given; no method here computes it from longitude and latitude.
     */
    private double distance;
    private double totalStock;
    private String mtypeIDName;
    private String mtypeID2Name;
    private int mtypeID;
    private int mtypeID2;
    private int shouCang;

    private boolean isPutaway;//是否上架
    private boolean isSoldOut; //是否售罄
    private String failMsg; //上架失败原因
    private int commodityDetailsKeyID;
    /**
     * minPrice is a separate stored value and is not derived from goodsPrice or discountPrice by
     * this class.
     */
    private double minPrice;
    /**
     * selectTypeList is a single String, not a collection, so callers must encode and parse any
     * list structure inside it.
     */
    private String selectTypeList;

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public void setSelectTypeList(String selectTypeList) {
        this.selectTypeList = selectTypeList;
    }

    /**
     * Because the field is named isPutaway, the accessors follow the JavaBean boolean pattern
     * isPutaway()/setPutaway(). Bean introspection therefore reports a property called putaway,
     * not isPutaway; isSoldOut works the same way.
     */
    public boolean isPutaway() {
        return isPutaway;
    }

    public void setPutaway(boolean putaway) {
        isPutaway = putaway;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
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

    public long getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(long goodsStock) {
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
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

    /**
     * Builds one line listing every field from goodsVideoURL through shouCang in declaration
     * order. The six fields declared after shouCang (isPutaway, isSoldOut, failMsg,
     * commodityDetailsKeyID, minPrice, selectTypeList) are not printed, so a new field needs its
     * own entry here to appear.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. For example, goodsName
        // "Tea" prints as goodsName='Tea', an unset goodsName prints as goodsName='null', and an
        // unset goodsID prints as goodsID=0. The leading label is a fixed literal.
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
                ", yuShouYuFuKuan_minTuanGou=" + yuShouYuFuKuan_minTuanGou +
                ", minOrderDigit=" + minOrderDigit +
                ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' +
                ", merchantID=" + merchantID +
                ", baoDanNo='" + baoDanNo + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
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
                '}';
    }
}
