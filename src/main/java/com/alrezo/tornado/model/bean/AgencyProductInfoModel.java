/*
 * Models a paged product listing response: top-level result, error, a numeric date, a count and a
 * list of ContentBean rows, each row a flat record of shop, pricing, activity, monitoring and type
 * data. Every accessor only reads or writes its own field, with no validation and no link between
 * fields, so counts, price bounds and flags stay consistent only if whoever fills the object makes
 * them so. Many row fields are typed Object, which takes any value and leaves type checks and
 * casts to the reader. Field declarations are scattered among the accessors, which Java permits
 * because no field has an order-dependent initializer.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseAbsModel; the fields below add only plain storage on top of it.
 */
public class AgencyProductInfoModel extends BaseAbsModel {

    /**
     * result and error are independent strings; nothing here sets one from the other, so the
     * caller must judge success from result.
     */
    private String result;
    private String error;
    /**
     * date is a long here while the row timestamps are Strings, so comparing them needs a
     * conversion done elsewhere.
     */
    private long date;
    /**
     * countNum is not derived from content and is never checked against it, so a total of 40
     * alongside a 10-element content list is representable.
     */
    private int countNum;
    /**
     * Null until set, so callers iterating content must check for null first.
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

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the caller's list reference rather than a copy, and getContent returns that same
     * reference, so adding to either list changes what the other sees.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested, so rows can be created without an outer instance; Java serialization of a row
     * fails with NotSerializableException if any Object-typed field holds an object that is not
     * Serializable.
     */
    public static class ContentBean implements Serializable {
        private int commodityDetailsKeyID;
        private String description;
        private int distance;
        /**
         * goodsImg and goodsImgs are separate Strings, and goodsImgs is not split into a list
         * here.
         */
        private String goodsImg;
        private String goodsImgs;
        private String goodsName;
        private String shopName;
        private int userId;
        private int merchantId;

        /**
         * isActivity is an int flag with no link to activityStartTime or activityEndTime, so a row
         * can carry activity times while isActivity is 0.
         */
        private int isActivity;
        /**
         * activityTag, failMsg, tags and the other Object fields accept any reference, and their
         * getters return it uncast, so a reader casting to the wrong type gets ClassCastException
         * at runtime.
         */
        private Object activityTag;
        private String activityStartTime;
        private String activityEndTime;
        private String activityAdImg;

        /**
         * correspondingMonitoring and isHaveMonitoring are separate ints, and no code here keeps
         * them in agreement.
         */
        private int correspondingMonitoring;
        private int favourNum;

        private Object failMsg;
        private Object tags;
        private int valid;
        private int sweepGoodsTag;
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
         * Reads goodsVideoURL, which is declared further down the class; Java lets methods use a
         * field declared after them.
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

        /**
         * Returns shengChanGuiFan, whose declaration sits with the pricing fields lower in the
         * class.
         */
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

        /**
         * selectTypeList is a String, not a collection; any list structure inside it is left for
         * the caller to parse.
         */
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

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * typeIDName and typeID2Name are Objects kept apart from the int typeID and typeID2, so
         * changing an ID does not update its name.
         */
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

        /**
         * These fields back accessors defined above; none has an initializer, so every int starts
         * at 0 and every reference at null.
         */
        private int typeID;
        private int typeID2;
        private int state;
        private String createtime;
        private String lastUpdateTime;

        private Object goodsVideoURL;

        private Object nongYeBaoDan;
        private String selectTypeList;


        private Object typeIDName;
        private Object typeID2Name;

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

        /**
         * seeWindowId and the three monitoring fields are Object, so a String URL stored here
         * comes back as Object and must be cast before use as text.
         */
        private Object seeWindowId;

        private Object monitoringImg;
        private Object monitoringURL;
        private Object monitoringName;
        private Object goodsSaleTypeList;

        private int saleType;
        /**
         * minPrice and maxPrice are set separately and never compared, so minPrice may exceed
         * maxPrice if the values arrive that way.
         */
        private double minPrice;
        private double maxPrice;
        private String shengChanGuiFan;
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

        /**
         * Presence flags stored as ints with no limit to 0 or 1; the setters accept any int.
         */
        private int isHaveMonitoring;
        private int isHaveLive;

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

        /**
         * stockSum and collectSum are Object rather than numeric, so a number arriving here must
         * be checked and cast, for example to Number, before arithmetic.
         */
        private Object stockSum;
        private Object subTypeIds;
        private Object begetterDIYTypeIds;
        private Object subDIYTypeIds;
        /**
         * isCollect is an int kept separately from the Object collectSum, and no code keeps the
         * two consistent.
         */
        private int isCollect;
        private Object collectSum;
        /**
         * goodsID is Object in this row but an int in SupermarketSpecificationModel, so values
         * moved between the two need a cast and a conversion.
         */
        private Object goodsID;
        /**
         * commodityDetailsKeyIDs is separate from the int commodityDetailsKeyID above, and setting
         * one leaves the other unchanged.
         */
        private Object commodityDetailsKeyIDs;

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

        public Object getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(Object goodsID) {
            this.goodsID = goodsID;
        }

        public Object getCommodityDetailsKeyIDs() {
            return commodityDetailsKeyIDs;
        }

        public void setCommodityDetailsKeyIDs(Object commodityDetailsKeyIDs) {
            this.commodityDetailsKeyIDs = commodityDetailsKeyIDs;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        /**
         * Declared after its accessors like several fields here; as an int it reads 0 when never
         * set.
         */
        private int salesVolume;


        public Object getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(Object shopAddress) {
            this.shopAddress = shopAddress;
        }

        /**
         * shopAddress is Object, unlike the String shopName, so it must be cast before use as
         * text.
         */
        private Object shopAddress;


        public Object getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(Object activityTag) {
            this.activityTag = activityTag;
        }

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

        /**
         * mtypeIDName, mtypeID2Name, mtypeID and mtypeID2 have the same shape as the typeID fields
         * but are stored separately; nothing copies or syncs values between the two sets.
         */
        private Object mtypeIDName;
        private Object mtypeID2Name;
        private int mtypeID;
        private int mtypeID2;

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

        /**
         * maxShareAmount and minShareAmount are doubles with no ordering check, just like minPrice
         * and maxPrice.
         */
        public double getMaxShareAmount() {
            return maxShareAmount;
        }

        public void setMaxShareAmount(double maxShareAmount) {
            this.maxShareAmount = maxShareAmount;
        }

        public double getMinShareAmount() {
            return minShareAmount;
        }

        public void setMinShareAmount(double minShareAmount) {
            this.minShareAmount = minShareAmount;
        }

        private double maxShareAmount;
        private double minShareAmount;
    }
}
