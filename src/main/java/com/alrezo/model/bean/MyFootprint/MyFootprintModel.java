/*
 * Holds one footprint entry keyed by user, merchant, module and key ids and a sale type, with a
 * creation time, module image and name, plus shop and goods details. The getters and setters pass
 * values through unchanged. equals, hashCode and toString use only the ids, saleType, createtime,
 * moduleImg and moduleName. As a result, shopType, shopName, goodsPrice, salesVolume and
 * selectTypeList never affect equality, hashing or printed output.
 */
package com.alrezo.model.bean.MyFootprint;

import java.io.Serializable;

public class MyFootprintModel implements Serializable {
    private int userID;
    private int merchantID;
    private int moduleID;
    private int saleType;
    private int keyID;
    private String createtime;
    private String moduleImg;
    private String moduleName;
    /**
     * Each new instance starts with "puTong", so getShopType returns null only if a caller sets
     * null.
     */
    private String shopType = "puTong";//是否是即贝
    private String shopName;//店铺名字
     private double goodsPrice;//商品价格
     private int salesVolume;//商品销量
     /**
      * Kept as one raw string; nothing in this class splits or parses it.
      */
     private String selectTypeList;

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public void setSelectTypeList(String selectTypeList) {
        this.selectTypeList = selectTypeList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public void setModuleImg(String moduleImg) {
        this.moduleImg = moduleImg;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * Prints only the eight fields that equality uses; shop and goods details and selectTypeList
     * are left out.
     */
    @Override
    public String toString() {
        return "MyFootprintModel{" +
                "userID=" + userID +
                ", merchantID=" + merchantID +
                ", moduleID=" + moduleID +
                ", saleType=" + saleType +
                ", keyID=" + keyID +
                ", createtime='" + createtime + '\'' +
                ", moduleImg='" + moduleImg + '\'' +
                ", moduleName='" + moduleName + '\'' +
                '}';
    }

    /**
     * Compares getClass rather than using instanceof, so an instance of any subclass is never
     * equal to a plain MyFootprintModel, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyFootprintModel that = (MyFootprintModel) o;

        if (userID != that.userID) return false;
        if (merchantID != that.merchantID) return false;
        if (moduleID != that.moduleID) return false;
        if (saleType != that.saleType) return false;
        if (keyID != that.keyID) return false;
        // Null-aware check: two null createtime values count as equal, while null against any
        // non-null string is unequal. The same pattern applies to moduleImg and moduleName below.
        if (createtime != null ? !createtime.equals(that.createtime) : that.createtime != null)
            return false;
        if (moduleImg != null ? !moduleImg.equals(that.moduleImg) : that.moduleImg != null)
            return false;
        return moduleName != null ? moduleName.equals(that.moduleName) : that.moduleName == null;

    }

    /**
     * Folds the same eight fields that equals checks, multiplying by 31 before adding each one, so
     * equal objects always get equal hashes. Null strings add 0, and int overflow simply wraps
     * around. For example, userID 1 and merchantID 2 give 31*1+2 = 33 after two steps. All these
     * fields have setters, so changing one while the object is a HashMap key or HashSet member
     * leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        int result = userID;
        result = 31 * result + merchantID;
        result = 31 * result + moduleID;
        result = 31 * result + saleType;
        result = 31 * result + keyID;
        result = 31 * result + (createtime != null ? createtime.hashCode() : 0);
        result = 31 * result + (moduleImg != null ? moduleImg.hashCode() : 0);
        result = 31 * result + (moduleName != null ? moduleName.hashCode() : 0);
        return result;
    }
}
