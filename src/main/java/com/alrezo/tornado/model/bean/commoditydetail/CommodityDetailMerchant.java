/*
 * Carries one merchant's details as a serializable bean of twelve fields, set and read through
 * paired accessors with no checks or derived values. It defines no equals or hashCode, so two
 * instances are equal only when they are the same object. toString prints every field for logging.
 */
package com.alrezo.tornado.model.bean.commoditydetail;

import java.io.Serializable;

public class CommodityDetailMerchant implements Serializable {

    private int userID;
    private String shopType;
    private int jiFenLevel;
    private String phone;
    /**
     * The only floating-point field; every other numeric field here is an int, so assigning jiFen
     * to one of them needs an explicit cast.
     */
    private double jiFen;
    private int guanZhu;
    private String shopName;
    private int merchantID;
    private String authList;
    private String logoUrl;
    /**
     * The accessors getmLevel and setmLevel keep a lowercase m after get and set, and JavaBeans
     * introspection derives the property name mLevel from them as they stand. Renaming them
     * changes that derived name.
     */
    private int mLevel;
    private String notice;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public int getJiFenLevel() {
        return jiFenLevel;
    }

    public void setJiFenLevel(int jiFenLevel) {
        this.jiFenLevel = jiFenLevel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getJiFen() {
        return jiFen;
    }

    public void setJiFen(double jiFen) {
        this.jiFen = jiFen;
    }

    public int getGuanZhu() {
        return guanZhu;
    }

    public void setGuanZhu(int guanZhu) {
        this.guanZhu = guanZhu;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public int getmLevel() {
        return mLevel;
    }

    public void setmLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null prints as 'null' and an empty string as
        // '', which keeps them apart. Numbers print bare, with jiFen in Java's default double form
        // such as 0.0.
        return "CommodityDetailMerchant{" +
                "userID=" + userID +
                ", shopType='" + shopType + '\'' +
                ", jiFenLevel=" + jiFenLevel +
                ", phone='" + phone + '\'' +
                ", jiFen=" + jiFen +
                ", guanZhu=" + guanZhu +
                ", shopName='" + shopName + '\'' +
                ", merchantID=" + merchantID +
                ", authList='" + authList + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", mLevel=" + mLevel +
                ", notice='" + notice + '\'' +
                '}';
    }
}
