/*
 * Holds one product specification as a flat bean of IDs, prices, stock, sale flags and text
 * fields, and makes it a row of a multi-type, expandable list. Setters store values exactly as
 * given with no range or format checks, and getters return them unchanged, so an unset int or
 * double reads as 0 and an unset String as null. getItemType and getLevel return constants, so
 * every instance shows the same row type at the same depth whatever its data. toString renders the
 * whole object as JSON through Gson.
 */
package com.alrezo.tornado.model;

import com.chad.old.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field keeps its
 * default until a setter runs.
 */
public class SupermarketSpecificationModel extends AbstractExpandableItem implements MultiItemEntity, Serializable {
    private int commodityDetailsKeyID;
    /**
     * createtime, lastUpdateTime, preSaleLastDate and presaleDeliveryTime are raw strings; nothing
     * parses them, so their format and ordering are whatever the caller or source supplies.
     */
    private String createtime;
    private int deliveryMode;
    private int duration;
    private int goodsID;
    private int goodsMultiSpecificationKeyID;
    /**
     * goodsPrice and price are separate doubles with no relation enforced between them; as binary
     * doubles a value such as 0.1 is not held exactly, so sums of prices can show small rounding
     * errors.
     */
    private double goodsPrice;
    private int inventory;
    private String lastUpdateTime;
    private int merchantID;
    private int moq;
    private int postageState;
    private String preSaleLastDate;
    /**
     * prepaymentRatio is an int and holds whole numbers only, while shareCommissionRatio below is
     * a double; this class puts the two on no shared scale.
     */
    private int prepaymentRatio;
    private String presaleDeliveryTime;
    private double price;
    private String remark;
    private int saleType;
    private int salesVolume;
    private int shareAmount;
    private double shareCommissionRatio;
    private String specificationDescribe;
    private String specificationImg;
    private int specificationTag;
    private String templateName;
    private String type;
    private String unit;
    private int valid;
    private int wholesaleState;
    /**
     * purchaseCarDigit is set and read like every other field, and its setter accepts any int,
     * negative values included.
     */
    private int purchaseCarDigit;
    public int getPurchaseCarDigit() {
        return purchaseCarDigit;
    }

    public void setPurchaseCarDigit(int purchaseCarDigit) {
        this.purchaseCarDigit = purchaseCarDigit;
    }
    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public int getPostageState() {
        return postageState;
    }

    public void setPostageState(int postageState) {
        this.postageState = postageState;
    }

    public String getPreSaleLastDate() {
        return preSaleLastDate;
    }

    public void setPreSaleLastDate(String preSaleLastDate) {
        this.preSaleLastDate = preSaleLastDate;
    }

    public int getPrepaymentRatio() {
        return prepaymentRatio;
    }

    public void setPrepaymentRatio(int prepaymentRatio) {
        this.prepaymentRatio = prepaymentRatio;
    }

    public String getPresaleDeliveryTime() {
        return presaleDeliveryTime;
    }

    public void setPresaleDeliveryTime(String presaleDeliveryTime) {
        this.presaleDeliveryTime = presaleDeliveryTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    public double getShareCommissionRatio() {
        return shareCommissionRatio;
    }

    public void setShareCommissionRatio(double shareCommissionRatio) {
        this.shareCommissionRatio = shareCommissionRatio;
    }

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public void setSpecificationDescribe(String specificationDescribe) {
        this.specificationDescribe = specificationDescribe;
    }

    public String getSpecificationImg() {
        return specificationImg;
    }

    public void setSpecificationImg(String specificationImg) {
        this.specificationImg = specificationImg;
    }

    public int getSpecificationTag() {
        return specificationTag;
    }

    public void setSpecificationTag(int specificationTag) {
        this.specificationTag = specificationTag;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getWholesaleState() {
        return wholesaleState;
    }

    public void setWholesaleState(int wholesaleState) {
        this.wholesaleState = wholesaleState;
    }

    /**
     * Every instance reports item type 2, which a multi-type adapter reads through MultiItemEntity
     * to pick the layout; any other model returning 2 would share that layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Reports depth 1 to the expandable-item base class for every instance, regardless of its data
     * or its parent.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Builds a new Gson on each call and serializes this object's fields, inherited ones included;
     * under Gson defaults null Strings are left out while every int and double is written, so an
     * unset goodsID appears as 0, and a NaN or infinite price makes toJson throw
     * IllegalArgumentException.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
