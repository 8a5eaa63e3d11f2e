/*
 * Describes one browsing-history entry, the product or shop a user viewed, for a list adapter that
 * renders several item kinds. getItemType returns a fixed 2 to meet the multi-item contract.
 * equals and hashCode agree on the same eight fields: userID, merchantID, moduleID, saleType,
 * keyID, createtime, moduleImg and moduleName. The remaining fields, such as the checkbox flag,
 * price and shop name, never affect equality, so ticking an entry leaves it equal to its unticked
 * copy.
 */
package com.alrezo.tornado.model.bean.MyFootprint;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;

/**
 * 文件描述：我的足迹item
 */
public class MyFootprintModel extends BaseAbsModel implements MultiItemEntity {

    private int userID;  // 用户
    private int merchantID;  // 商家
    private int moduleID;  // 产品类别ID
    private int saleType;  // 0普通商品  1拍卖
    private int keyID;
    private String createtime;
    private String moduleImg;  // 产品图片
    private String moduleName;  // 产品名称
    /**
     * Unlike the other strings, shopType starts non-null with this literal, so getShopType returns
     * null only after setShopType(null).
     */
    private String shopType= "puTong";
    /**
     * Left out of equals, hashCode and toString, so toggling it does not move the entry within a
     * hash-based collection.
     */
    private boolean localChecked;
    private int footprintValid; // 商品是否有效
    private String shopName;// 门店名称 如果后面没定义商品名字的话就用 商品图片 商品名字都为null
    private String specialEventLabel;
    private int isHaveMonitoring;


    public String getSpecialEventLabel() {
        return specialEventLabel;
    }

    public void setSpecialEventLabel(String specialEventLabel) {
        this.specialEventLabel = specialEventLabel;
    }

    public int getIsHaveMonitoring() {
        return isHaveMonitoring;
    }

    public void setIsHaveMonitoring(int isHaveMonitoring) {
        this.isHaveMonitoring = isHaveMonitoring;
    }

    private String selectTypeList;  // 0 全部  1 直播  2 点播
    private int isContainsWholesale; // 商品是否处于批发状态  0:不含批发  1:含批发

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public int getFootprintValid() {
        return footprintValid;
    }

    public void setFootprintValid(int footprintValid) {
        this.footprintValid = footprintValid;
    }

    public int getIsContainsWholesale() {
        return isContainsWholesale;
    }

    public void setIsContainsWholesale(int isContainsWholesale) {
        this.isContainsWholesale = isContainsWholesale;
    }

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

    private double goodsPrice;
    private int salesVolume;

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

    /**
     * Prints only the eight fields used by equality. shopName, prices, flags and the later fields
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an instance of a subclass is never equal to
        // a plain MyFootprintModel, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        MyFootprintModel model = (MyFootprintModel) o;

        if (userID != model.userID) return false;
        if (merchantID != model.merchantID) return false;
        if (moduleID != model.moduleID) return false;
        if (saleType != model.saleType) return false;
        if (keyID != model.keyID) return false;
        // Null-safe: two null createtime values count as equal, while a null against a non-null
        // value does not.
        if (createtime != null ? !createtime.equals(model.createtime) : model.createtime != null)
            return false;
        if (moduleImg != null ? !moduleImg.equals(model.moduleImg) : model.moduleImg != null)
            return false;
        return moduleName != null ? moduleName.equals(model.moduleName) : model.moduleName == null;

    }

    @Override
    public int hashCode() {
        // Folds each field in with a multiply-by-31 step, with nulls adding 0. With all five ints
        // set to 1 and the three strings null, the running value goes 1, 32, 993, 30784, 954305,
        // and then three more ×31 steps wrap past the int range to -1635070817, which is ordinary
        // int overflow.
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

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
