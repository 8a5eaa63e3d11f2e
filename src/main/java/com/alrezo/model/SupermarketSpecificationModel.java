/*
 * Holds one product specification: prices, stock, minimum order, presale and share settings, a
 * purchase quantity and descriptive strings. For the adapter library it reports level 1 and item
 * type 2, and it prints itself as Gson JSON. It extends the raw AbstractExpandableItem directly
 * rather than BaseSupermarketModel. Numbers default to 0 and strings to null until set.
 */
package com.alrezo.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;

public class SupermarketSpecificationModel extends AbstractExpandableItem implements MultiItemEntity, Serializable {
    // 进货数量
    private int purchaseCarDigit;

    public int getPurchaseCarDigit() {
        return purchaseCarDigit;
    }

    /**
     * Accepts any int, including zero and negatives, and this class does not compare it with
     * inventory or moq.
     */
    public void setPurchaseCarDigit(int purchaseCarDigit) {
        this.purchaseCarDigit = purchaseCarDigit;
    }

    /**
     * Held as a primitive int, so an absent value reads as 0, unlike ShareModel, where the same
     * name is a nullable Integer.
     */
    private int commodityDetailsKeyID;

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    /**
     * createtime, lastUpdateTime, preSaleLastDate and presaleDeliveryTime are kept as raw strings,
     * and no parsing or format check happens here.
     */
    private String createtime;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    private int deliveryMode;

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private int goodsID;

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    private int goodsMultiSpecificationKeyID;

    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
    }

    /**
     * goodsPrice and price are stored separately, and the class never derives one from the other.
     */
    private double goodsPrice;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Stock is stored exactly as set; nothing here decrements it or keeps it from going negative.
     */
    private int inventory;

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    private String lastUpdateTime;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    private int merchantID;

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    private int moq;

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    private int postageState;

    public int getPostageState() {
        return postageState;
    }

    public void setPostageState(int postageState) {
        this.postageState = postageState;
    }

    private String preSaleLastDate;

    public String getPreSaleLastDate() {
        return preSaleLastDate;
    }

    public void setPreSaleLastDate(String preSaleLastDate) {
        this.preSaleLastDate = preSaleLastDate;
    }

    private int prepaymentRatio;

    public int getPrepaymentRatio() {
        return prepaymentRatio;
    }

    public void setPrepaymentRatio(int prepaymentRatio) {
        this.prepaymentRatio = prepaymentRatio;
    }

    private String presaleDeliveryTime;

    public String getPresaleDeliveryTime() {
        return presaleDeliveryTime;
    }

    public void setPresaleDeliveryTime(String presaleDeliveryTime) {
        this.presaleDeliveryTime = presaleDeliveryTime;
    }

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private int saleType;

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    private int salesVolume;

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    private int shareAmount;

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    /**
     * A double, unlike the int shareAmount, so fractional ratios survive a round trip through
     * Gson.
     */
    private double shareCommissionRatio;

    public double getShareCommissionRatio() {
        return shareCommissionRatio;
    }

    public void setShareCommissionRatio(double shareCommissionRatio) {
        this.shareCommissionRatio = shareCommissionRatio;
    }

    private String specificationDescribe;

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public void setSpecificationDescribe(String specificationDescribe) {
        this.specificationDescribe = specificationDescribe;
    }

    private String specificationImg;

    public String getSpecificationImg() {
        return specificationImg;
    }

    public void setSpecificationImg(String specificationImg) {
        this.specificationImg = specificationImg;
    }

    private int specificationTag;

    public int getSpecificationTag() {
        return specificationTag;
    }

    public void setSpecificationTag(int specificationTag) {
        this.specificationTag = specificationTag;
    }

    private String templateName;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * This String type is separate from the int that getItemType returns, and setting it does not
     * change the adapter view type.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * valid, postageState, saleType, wholesaleState and the other status fields are plain ints,
     * and this class defines no meaning for their values.
     */
    private int valid;

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    private int wholesaleState;

    public int getWholesaleState() {
        return wholesaleState;
    }

    public void setWholesaleState(int wholesaleState) {
        this.wholesaleState = wholesaleState;
    }


    /**
     * Fixed at 1 for every instance; the expandable adapter reads it as this item's nesting level.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Fixed at 2, so a multi-type adapter needs a layout registered for type 2 to show these rows.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and under Gson's defaults null strings are left out of
        // the output.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
