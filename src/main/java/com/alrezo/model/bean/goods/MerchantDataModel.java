/*
 * Carries one merchant's shop profile: level, type, phone, name, ID, an auth list kept as a single
 * string, a logo URL and the list of goods images. Every field is a plain get/set pair with no
 * checks, and the setters store whatever is passed, including null.
 */
package com.alrezo.model.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;

public class MerchantDataModel implements Serializable {

    /**
     * jiFenLevel, shopName, logoUrl and goodsImgList have defaults (0, empty strings and an empty
     * list), so those four getters do not return null unless a setter has passed null; shopType,
     * phone and authList start as null.
     */
    private int jiFenLevel = 0;
    private String shopType;
    private String phone;
    private String shopName = "";
    private int merchantID;
    private String authList;
    private String logoUrl = "";
    private ArrayList<GoodsImgModel> goodsImgList = new ArrayList<>();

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

    /**
     * Returns the stored list itself rather than a copy, so adding to it changes this merchant's
     * images directly.
     */
    public ArrayList<GoodsImgModel> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(ArrayList<GoodsImgModel> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    @Override
    public String toString() {
        // goodsImgList prints through each GoodsImgModel.toString, which leaves out
        // commodityDetailsKeyID.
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
