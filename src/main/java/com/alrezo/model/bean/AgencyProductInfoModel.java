/*
 * Holds a product-list response made of result and error strings, a numeric date, a count and a
 * list of ContentBean entries, all reached through plain getters and setters that apply no checks
 * or conversions. Each ContentBean is one product record whose ids, names, images, category ids,
 * price and share-amount ranges, int flags and activity times are kept exactly as set. Many
 * ContentBean fields are typed Object, so whatever value is assigned is kept as is, and callers
 * must check its runtime type before using it.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

public class AgencyProductInfoModel extends BaseAbsModel {

    /**
     * result and error are free-form strings that nothing here parses, so callers decide which
     * values mean success or failure.
     */
    private String result;
    private String error;
    /**
     * Unlike the other beans here, which keep date as a String, this date is a long, so it reads
     * back as 0 rather than null when never assigned.
     */
    private long date;
    /**
     * countNum is stored apart from content, and nothing keeps it equal to the list size; a count
     * of 40 can sit beside a list holding 10 entries.
     */
    private int countNum;
    /**
     * Stays null until setContent assigns it, so readers must handle a null list as well as an
     * empty one.
     */
    private List<ContentBean> content;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every other
     * holder of this model.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes to that list show up
     * here, and passing null clears the content.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Declared static, so it holds no reference to an outer AgencyProductInfoModel and can be
     * built with a plain new ContentBean(), unlike the inner classes of BaseListBean.
     */
    public static class ContentBean implements Serializable {

        private int commodityDetailsKeyID;
        /**
         * Held as Object next to the int commodityDetailsKeyID, so its runtime type depends
         * entirely on the value assigned.
         */
        private Object commodityDetailsKeyIDs;
        private int userId;
        private int merchantId;
        /**
         * goodsID is an Object here, while BaseListBean.Content keeps goodsID as an int, so code
         * copying between the two must convert explicitly.
         */
        private Object goodsID;
        private String goodsName;
        private String goodsImg;
        /**
         * goodsImgs is a single String beside goodsImg, and any splitting into several images is
         * left to callers.
         */
        private String goodsImgs;
        private String description;
        private String shengChanGuiFan;
        private int typeID;
        private int typeID2;
        private int mtypeID;
        private int mtypeID2;
        private int state;
        private String createtime;
        private String lastUpdateTime;
        private Object nongYeBaoDan;
        private Object goodsVideoURL;
        /**
         * selectTypeList is a String, not a List, so any list structure it carries has to be
         * parsed by the caller.
         */
        private String selectTypeList;
        private int correspondingMonitoring;

        private int favourNum;
        private String shopName;
        /**
         * isActivity, valid, isHaveMonitoring, isHaveLive and isCollect are ints, not booleans, so
         * any integer can be stored, and an unassigned one reads as 0.
         */
        private int isActivity;
        private Object failMsg;
        private Object tags;
        private int valid;

        private int sweepGoodsTag;
        /**
         * distance is an int here, so fractional values cannot be kept, whereas
         * BaseListBean.Content stores distance as a String.
         */
        private int distance;
        private Object typeIDName;
        private Object typeID2Name;
        private Object mtypeIDName;
        private Object mtypeID2Name;
        private Object seeWindowId;
        private Object monitoringImg;
        private Object monitoringURL;
        private Object monitoringName;
        private Object goodsSaleTypeList;
        /**
         * saleType is a plain int, and no values for it are defined or checked in this class.
         */
        private int  saleType;
        /**
         * minPrice and maxPrice are separate doubles that nothing here compares or orders, so
         * callers showing a range take both values as stored.
         */
        private double minPrice;
        private double maxPrice;
        /**
         * The share amounts follow the same pattern as the prices: two doubles set separately,
         * each 0.0 when never assigned.
         */
        private double minShareAmount;
        private double maxShareAmount;
        private int isHaveMonitoring;
        private int isHaveLive;
        /**
         * stockSum and collectSum are Object rather than numbers, so arithmetic on them needs a
         * runtime type check and a cast or conversion first.
         */
        private Object stockSum;
        private Object subTypeIds;
        private Object begetterDIYTypeIds;
        private Object subDIYTypeIds;
        private int isCollect;
        private Object collectSum;
        /**
         * The activity start and end times are kept as raw Strings, so comparing them with the
         * current time requires parsing them first.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String activityAdImg;
        private Object activityTag;
        private int salesVolume;
        private Object shopAddress;

/**
 * Returns whatever object was stored, possibly null, so callers expecting a number must check with
 * instanceof before casting.
 */
public Object getGoodsID() {
    return goodsID;
}

public void setGoodsID(Object goodsID) {
    this.goodsID = goodsID;
}

/**
 * commodityDetailsKeyID is a primitive int, so an unset value reads as 0 and cannot be told apart
 * from a real 0.
 */
public int getCommodityDetailsKeyID() {
    return commodityDetailsKeyID;
}

public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
    this.commodityDetailsKeyID = commodityDetailsKeyID;
}

public String getGoodsName() {
    return goodsName;
}

public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
}

/**
 * Returns the stored Object unchanged; a null result means it was never set or was set to null.
 */
public Object getGoodsVideoURL() {
    return goodsVideoURL;
}

public void setGoodsVideoURL(Object goodsVideoURL) {
    this.goodsVideoURL = goodsVideoURL;
}

public String getGoodsImg() {
    return goodsImg;
}

public void setGoodsImg(String goodsImg) {
    this.goodsImg = goodsImg;
}

public String getGoodsImgs() {
    return goodsImgs;
}

public void setGoodsImgs(String goodsImgs) {
    this.goodsImgs = goodsImgs;
}

public int getUserId() {
    return userId;
}

public void setUserId(int userId) {
    this.userId = userId;
}

public int getMerchantId() {
    return merchantId;
}

public void setMerchantId(int merchantId) {
    this.merchantId = merchantId;
}

public String getDescription() {
    return description;
}

public void setDescription(String description) {
    this.description = description;
}

public String getShengChanGuiFan() {
    return shengChanGuiFan;
}

public void setShengChanGuiFan(String shengChanGuiFan) {
    this.shengChanGuiFan = shengChanGuiFan;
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

public String getLastUpdateTime() {
    return lastUpdateTime;
}

public void setLastUpdateTime(String lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
}

public Object getNongYeBaoDan() {
    return nongYeBaoDan;
}

public void setNongYeBaoDan(Object nongYeBaoDan) {
    this.nongYeBaoDan = nongYeBaoDan;
}

public String getSelectTypeList() {
    return selectTypeList;
}

public void setSelectTypeList(String selectTypeList) {
    this.selectTypeList = selectTypeList;
}

public int getCorrespondingMonitoring() {
    return correspondingMonitoring;
}

public void setCorrespondingMonitoring(int correspondingMonitoring) {
    this.correspondingMonitoring = correspondingMonitoring;
}

public int getFavourNum() {
    return favourNum;
}

public void setFavourNum(int favourNum) {
    this.favourNum = favourNum;
}

public int getIsActivity() {
    return isActivity;
}

public void setIsActivity(int isActivity) {
    this.isActivity = isActivity;
}

public Object getFailMsg() {
    return failMsg;
}

public void setFailMsg(Object failMsg) {
    this.failMsg = failMsg;
}

public Object getTags() {
    return tags;
}

public void setTags(Object tags) {
    this.tags = tags;
}

public int getValid() {
    return valid;
}

public void setValid(int valid) {
    this.valid = valid;
}

public int getSweepGoodsTag() {
    return sweepGoodsTag;
}

public void setSweepGoodsTag(int sweepGoodsTag) {
    this.sweepGoodsTag = sweepGoodsTag;
}

/**
 * Returns the int distance as stored, with no unit conversion.
 */
public int getDistance() {
    return distance;
}

public void setDistance(int distance) {
    this.distance = distance;
}

public Object getTypeIDName() {
    return typeIDName;
}

public void setTypeIDName(Object typeIDName) {
    this.typeIDName = typeIDName;
}

public Object getTypeID2Name() {
    return typeID2Name;
}

public void setTypeID2Name(Object typeID2Name) {
    this.typeID2Name = typeID2Name;
}

public Object getSeeWindowId() {
    return seeWindowId;
}

public void setSeeWindowId(Object seeWindowId) {
    this.seeWindowId = seeWindowId;
}

public Object getMonitoringImg() {
    return monitoringImg;
}

public void setMonitoringImg(Object monitoringImg) {
    this.monitoringImg = monitoringImg;
}

public Object getMonitoringURL() {
    return monitoringURL;
}

public void setMonitoringURL(Object monitoringURL) {
    this.monitoringURL = monitoringURL;
}

public Object getMonitoringName() {
    return monitoringName;
}

public void setMonitoringName(Object monitoringName) {
    this.monitoringName = monitoringName;
}

public Object getGoodsSaleTypeList() {
    return goodsSaleTypeList;
}

public void setGoodsSaleTypeList(Object goodsSaleTypeList) {
    this.goodsSaleTypeList = goodsSaleTypeList;
}

public int getSaleType() {
    return saleType;
}

public void setSaleType(int saleType) {
    this.saleType = saleType;
}

public String getShopName() {
    return shopName;
}

public void setShopName(String shopName) {
    this.shopName = shopName;
}

/**
 * Reads the lower price as stored and leaves any rounding or display formatting, such as two
 * decimal places, to callers.
 */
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

public int getIsHaveMonitoring() {
    return isHaveMonitoring;
}

public void setIsHaveMonitoring(int isHaveMonitoring) {
    this.isHaveMonitoring = isHaveMonitoring;
}

public int getIsHaveLive() {
    return isHaveLive;
}

public void setIsHaveLive(int isHaveLive) {
    this.isHaveLive = isHaveLive;
}

public Object getStockSum() {
    return stockSum;
}

public void setStockSum(Object stockSum) {
    this.stockSum = stockSum;
}

public Object getSubTypeIds() {
    return subTypeIds;
}

public void setSubTypeIds(Object subTypeIds) {
    this.subTypeIds = subTypeIds;
}

public Object getBegetterDIYTypeIds() {
    return begetterDIYTypeIds;
}

public void setBegetterDIYTypeIds(Object begetterDIYTypeIds) {
    this.begetterDIYTypeIds = begetterDIYTypeIds;
}

public Object getSubDIYTypeIds() {
    return subDIYTypeIds;
}

public void setSubDIYTypeIds(Object subDIYTypeIds) {
    this.subDIYTypeIds = subDIYTypeIds;
}

/**
 * Returns the int flag as stored, and callers decide how to interpret each value.
 */
public int getIsCollect() {
    return isCollect;
}

public void setIsCollect(int isCollect) {
    this.isCollect = isCollect;
}

public Object getCollectSum() {
    return collectSum;
}

public void setCollectSum(Object collectSum) {
    this.collectSum = collectSum;
}

public Object getCommodityDetailsKeyIDs() {
    return commodityDetailsKeyIDs;
}

public void setCommodityDetailsKeyIDs(Object commodityDetailsKeyIDs) {
    this.commodityDetailsKeyIDs = commodityDetailsKeyIDs;
}

/**
 * Returns the start time string unchanged; it is null when never set or explicitly cleared.
 */
public String getActivityStartTime() {
    return activityStartTime;
}

public void setActivityStartTime(String activityStartTime) {
    this.activityStartTime = activityStartTime;
}

public String getActivityEndTime() {
    return activityEndTime;
}

public void setActivityEndTime(String activityEndTime) {
    this.activityEndTime = activityEndTime;
}

public String getActivityAdImg() {
    return activityAdImg;
}

public void setActivityAdImg(String activityAdImg) {
    this.activityAdImg = activityAdImg;
}

public Object getActivityTag() {
    return activityTag;
}

public void setActivityTag(Object activityTag) {
    this.activityTag = activityTag;
}

public int getSalesVolume() {
    return salesVolume;
}

public void setSalesVolume(int salesVolume) {
    this.salesVolume = salesVolume;
}

public Object getShopAddress() {
    return shopAddress;
}

public void setShopAddress(Object shopAddress) {
    this.shopAddress = shopAddress;
}

public Object getMtypeIDName() {
    return mtypeIDName;
}

public void setMtypeIDName(Object mtypeIDName) {
    this.mtypeIDName = mtypeIDName;
}

public Object getMtypeID2Name() {
    return mtypeID2Name;
}

public void setMtypeID2Name(Object mtypeID2Name) {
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

public double getMaxShareAmount() {
    return maxShareAmount;
}

public void setMaxShareAmount(double maxShareAmount) {
    this.maxShareAmount = maxShareAmount;
}

/**
 * Reads the lower share amount from its own field, independent of getMaxShareAmount.
 */
public double getMinShareAmount() {
    return minShareAmount;
}

public void setMinShareAmount(double minShareAmount) {
    this.minShareAmount = minShareAmount;
}

    }
}
