/*
 * Holds one goods entry for an expandable multi-type list: listing fields such as name, images,
 * shop, price range, stock and video, plus a list of specification models. It reports item type 1
 * and level 0, which marks it as a top-level row, and it prints itself as Gson JSON. The accessors
 * only store and return fields; no field is checked or derived from another.
 */
package com.alrezo.tornado.model;

import com.chad.old.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the library's expandable item directly rather than BaseSupermarketModel, so it does not
 * inherit AbstractExpandableModelItem and repeats the same Gson toString itself.
 */
public class SupermarketCommodityModel extends AbstractExpandableItem<SupermarketSpecificationModel> implements MultiItemEntity, Serializable {
    private int commodityDetailsKeyID;
    private int merchantId;
    private String goodsName;
    private String goodsImg;
    private String shopName;
    private String shopAddress;
    private String salesVolume;
    /**
     * minPrice and maxPrice are independent doubles; nothing here keeps minPrice at or below
     * maxPrice.
     */
    private double minPrice;
    private double maxPrice;
    private long purchaseCarDigit;
    /**
     * selectTypeList and goodsImgs are each kept as a single string; this class never splits or
     * parses them.
     */
    private String selectTypeList;
    private String description;
    private String goodsVideoURL;
    private String goodsImgs;
    private int stockSum;
    /**
     * Held in its own field, so the getter and setter neither read nor fill any sub-item list kept
     * by the parent class, and the getter returns this same list object.
     */
    private List<SupermarketSpecificationModel> mSupermarketSpecificationModelList;
    private int videoDuration;

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getStockSum() {
        return stockSum;
    }

    public void setStockSum(int stockSum) {
        this.stockSum = stockSum;
    }

    public List<SupermarketSpecificationModel> getSupermarketSpecificationModelList() {
        return mSupermarketSpecificationModelList;
    }

    public void setSupermarketSpecificationModelList(List<SupermarketSpecificationModel> supermarketSpecificationModelList) {
        mSupermarketSpecificationModelList = supermarketSpecificationModelList;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getGoodsVideoURL() {
        return goodsVideoURL;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setGoodsVideoURL(String goodsVideoURL) {
        this.goodsVideoURL = goodsVideoURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public void setSelectTypeList(String selectTypeList) {
        this.selectTypeList = selectTypeList;
    }

    public long getPurchaseCarDigit() {
        return purchaseCarDigit;
    }

    public void setPurchaseCarDigit(long purchaseCarDigit) {
        this.purchaseCarDigit = purchaseCarDigit;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    /**
     * Gson writes inherited fields too, so the parent's state appears in the output alongside this
     * class's fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Fixed at 1 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Always 0, the outermost level; the generic type names specification models as the children.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
