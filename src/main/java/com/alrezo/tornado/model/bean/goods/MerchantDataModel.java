/*
 * Mutable Serializable record of one merchant's shop details, logo and a list of GoodsImgModel
 * entries. The constructor sets shopName and logoUrl to "" and creates an empty list, while
 * shopType, phone and authList stay null until set. Getters return the stored references, so a
 * caller that edits the returned list changes this object. There is no equals or hashCode
 * override, so two instances compare by identity.
 */
package com.alrezo.tornado.model.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantDataModel implements Serializable {
    private int jiFenLevel;
    private String shopType;
    private String shopName;
    private String phone;
    private int merchantID;
    private String authList;
    private String logoUrl;
    /**
     * Declared as the concrete ArrayList type, so a setter caller must supply an ArrayList and not
     * just any List.
     */
    private ArrayList<GoodsImgModel> goodsImgList;

    public MerchantDataModel() {
        this.shopName = "";
        this.logoUrl = "";
        this.goodsImgList = new ArrayList<>();
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getJiFenLevel() {
        return jiFenLevel;
    }

    public void setJiFenLevel(int jiFenLevel) {
        this.jiFenLevel = jiFenLevel;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public String getAuthList() {
        return authList;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public ArrayList<GoodsImgModel> getGoodsImgList() {
        return goodsImgList;
    }

    /**
     * Keeps the caller's list itself rather than a copy; passing null replaces the empty default,
     * and getGoodsImgList then returns null.
     */
    public void setGoodsImgList(ArrayList<GoodsImgModel> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    /**
     * The list is rendered through each element's toString, so every entry shows only its image
     * and goods ID.
     */
    @Override
    public String toString() {
        return "MerchantDataModel{" +
                "jiFenLevel=" + jiFenLevel +
                ", shopType='" + shopType + '\'' +
                ", phone='" + phone + '\'' +
                ", shopName='" + shopName + '\'' +
                ", merchantID=" + merchantID +
                ", authList='" + authList + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", goodsImgList=" + goodsImgList +
                '}';
    }
}
