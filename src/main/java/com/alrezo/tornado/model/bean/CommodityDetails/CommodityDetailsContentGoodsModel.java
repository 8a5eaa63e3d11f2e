/*
 * Describes one goods listing as a flat, serializable bean. It holds identity and name, media, two
 * pairs of category IDs with their display names, prices and stock counts, ordering limits,
 * location text and coordinates, counters, and state. Every accessor only reads or assigns its own
 * field, so no value is derived inside the class. Any relation between fields, such as
 * discountPrice against goodsPrice or goodsStock against totalStock, is up to whoever fills the
 * object. CommodityDetailsContentModel pairs it with the detail text model.
 */
package com.alrezo.tornado.model.bean.CommodityDetails;

import java.io.Serializable;

/**
 * No constructor or serialVersionUID is declared. Instances start from the implicit no-argument
 * constructor, with String fields null and numeric fields 0. The computed serial version changes
 * whenever the fields change, and that breaks reading earlier serialized data.
 */
public class CommodityDetailsContentGoodsModel implements Serializable {

    /**
     * Stored as a plain String with no URL parsing, so an empty or malformed value reaches callers
     * unchanged.
     */
    private String goodsVideoURL;
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    /**
     * saleType is an int with no enumeration in this class. An object whose saleType was never set
     * reads 0, the same as an explicit 0.
     */
    private int saleType;
    /**
     * typeID and typeID2 pair with typeIDName and typeID2Name further down. Each is set on its
     * own, so nothing keeps a name in step with its ID, and the same holds for the mtypeID fields.
     */
    private int typeID;
    private int typeID2;
    private String unit;
    private String guiGe;
    /**
     * Both prices are doubles, so decimal amounts are held approximately and print in
     * Double.toString form, such as 12.0 for 12. postage below is an int and holds only whole
     * numbers.
     */
    private double goodsPrice;
    private double discountPrice;
    /**
     * goodsStock and totalStock are separate ints with no check against each other or against
     * zero. A negative count is stored as given.
     */
    private int goodsStock;
    private int jianStockType;
    private int postage;
    /**
     * The getter and setter keep the underscore in their names. Any code that binds by property
     * name must use that exact spelling.
     */
    private int yuShouYuFuKuan_minTuanGou;
    /**
     * minOrderDigit is only stored. No method here compares an order quantity against it.
     */
    private int minOrderDigit;
    /**
     * yuShouJiaoQiDate and createtime are Strings kept without parsing or format checks.
     */
    private String yuShouJiaoQiDate;
    private int merchantID;
    private String baoDanNo;
    /**
     * province, city and area sit beside provinceName, cityName and areaName. Each field is set on
     * its own, and nothing keeps a pair consistent.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Longitude and latitude are plain doubles with no range check. distance below is a separate
     * int, and this class does not compute it from them.
     */
    private double longitude;
    private double latitude;
    /**
     * xiaoLiang, favour and shouCang are independent counters. Nothing here increments them, so
     * each holds exactly the last value set.
     */
    private int xiaoLiang;
    private int favour;
    private int state;
    private String createtime;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String typeIDName;
    private String typeID2Name;
    private int distance;
    private int totalStock;
    private int shouCang;//收藏数量
    private int mtypeID;//商品分类字段
    private int mtypeID2;
    private String mtypeIDName;
    private String mtypeID2Name;
    private String remark;

    /**
     * remark and correspondingMonitoring are not part of the text that toString builds, so printed
     * forms of this object do not show them.
     */
    private String correspondingMonitoring;


    public String getCorrespondingMonitoring() {
        return correspondingMonitoring;
    }

    public void setCorrespondingMonitoring(String correspondingMonitoring) {
        this.correspondingMonitoring = correspondingMonitoring;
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

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
    public double getDiscountPrice() {
        return discountPrice;
    }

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

    @Override
    public String toString() {
        // Concatenates the fields from goodsVideoURL to mtypeID2Name in declaration order and puts
        // single quotes around Strings. An unset String therefore shows as 'null' inside quotes. A
        // field appears here only if it is added by hand.
        return "CommodityDetailsContentGoodsModel{" +
                "goodsVideoURL='" + goodsVideoURL + '\'' +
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
                ", mtypeID=" + mtypeID +
                ", mtypeID2=" + mtypeID2 +
                ", mtypeIDName='" + mtypeIDName + '\'' +
                ", mtypeID2Name='" + mtypeID2Name + '\'' +
                '}';
    }
}
