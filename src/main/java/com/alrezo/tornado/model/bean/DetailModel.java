/*
 * Holds one item-detail response: an outer object with the status strings result and error, a long
 * date, and one nested ContentBean that carries the item's own fields. Every method in both
 * classes only stores a value or returns it. Nothing checks, converts or links values, so the
 * meaning of each code and flag is left to the code that fills and reads them. The nested bean
 * adds Java serialization, so the content can be written out and read back without the outer
 * wrapper.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;

/**
 * There is no explicit constructor, so a new instance starts with content, result and error null
 * and date 0 until setters or a reflective reader fill them.
 */
public class DetailModel extends BaseAbsModel {

    /**
     * This may stay null if it is never set, so callers of getContent() need a null check before
     * they reach any item field.
     */
    private ContentBean content;
    /**
     * Result and error are independent strings: nothing here stops both being set, or neither.
     */
    private String result;
    private String error;
    /**
     * This is a long number, unlike the String createtime and lastUpdateTime inside the content,
     * and this class fixes no unit or epoch for it.
     */
    private long date;

    /**
     * This returns the held reference itself, so changes made through it alter the content seen by
     * every other reader of this model.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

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

    /**
     * The class is static, so it can be built without an outer DetailModel. It is Serializable but
     * declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing
     * or retyping a field changes that value, and copies serialized before the change then fail to
     * read back.
     */
    public static class ContentBean implements Serializable{

        /**
         * Unset int fields stay 0, so a key of 0 cannot be told apart from a key that never
         * arrived.
         */
        private int commodityDetailsKeyID;
        private String goodsName;
        private String goodsVideoURL;
        private String goodsImg;
        /**
         * This is kept as one String beside the single goodsImg. Nothing here splits it, so any
         * separator is agreed only between the writer and the reader.
         */
        private String goodsImgs;
        private int userId;
        private int merchantId;
        private String description;
        private String shengChanGuiFan;
        /**
         * The two type IDs and their names at typeIDName and typeID2Name are separate fields.
         * Setting an ID never updates its name, so callers must set both to keep them in step.
         */
        private int typeID;
        private int typeID2;
        /**
         * This is a plain int code. This class defines no allowed values, and the default is 0.
         */
        private int state;
        /**
         * Both time fields are raw strings that are never parsed here, so comparing or sorting
         * them by time needs parsing first.
         */
        private String createtime;
        private String lastUpdateTime;
        private String nongYeBaoDan;
        /**
         * Like goodsImgs, this list-named value stays one unparsed String.
         */
        private String selectTypeList;
        private int correspondingMonitoring;
        private int salesVolume;
        private int favourNum;
        private int distance;
        private String typeIDName;
        private String typeID2Name;
        /**
         * The two presence flags are ints, not booleans, and their getters return the int
         * unchanged. Callers must therefore compare them with a number, and an unset flag reads as
         * 0.
         */
        private int isHaveLive;
        private int isHaveMonitoring;
        private int saleType;
        /**
         * This is another list kept as a single String. It is independent of saleType, and no code
         * here derives either one from the other.
         */
        private String goodsSaleTypeList;
        private String monitoringName;
        private String monitoringURL;
        private String monitoringImg;
        private int seeWindowId;
        private String shopName;
        /**
         * Both prices are binary doubles, and nothing checks that minPrice <= maxPrice. Sums can
         * drift, for example 0.1 + 0.2 gives 0.30000000000000004, so round before display or
         * comparison.
         */
        private double minPrice;
        private double maxPrice;
        private int stockSum;
        /**
         * This ID pair and its names are separate from typeID and typeID2 and follow the same
         * rule: an ID and its name are set one by one.
         */
        private int mtypeID;
        private int mtypeID2;
        private String mtypeIDName;
        private String mtypeID2Name;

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

        public String getGoodsVideoURL() {
            return goodsVideoURL;
        }

        public void setGoodsVideoURL(String goodsVideoURL) {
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

        public String getNongYeBaoDan() {
            return nongYeBaoDan;
        }

        public void setNongYeBaoDan(String nongYeBaoDan) {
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

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getFavourNum() {
            return favourNum;
        }

        public void setFavourNum(int favourNum) {
            this.favourNum = favourNum;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getTypeIDName() {
            return typeIDName;
        }

        public void setTypeIDName(String typeIDName) {
            this.typeIDName = typeIDName;
        }

        public String getTypeID2Name() {
            return typeID2Name;
        }

        public void setTypeID2Name(String typeID2Name) {
            this.typeID2Name = typeID2Name;
        }

        public int getSeeWindowId() {
            return seeWindowId;
        }

        public void setSeeWindowId(int seeWindowId) {
            this.seeWindowId = seeWindowId;
        }

        public String getMonitoringImg() {
            return monitoringImg;
        }

        public void setMonitoringImg(String monitoringImg) {
            this.monitoringImg = monitoringImg;
        }

        public String getMonitoringURL() {
            return monitoringURL;
        }

        public void setMonitoringURL(String monitoringURL) {
            this.monitoringURL = monitoringURL;
        }

        public String getMonitoringName() {
            return monitoringName;
        }

        public void setMonitoringName(String monitoringName) {
            this.monitoringName = monitoringName;
        }

        public String getGoodsSaleTypeList() {
            return goodsSaleTypeList;
        }

        public void setGoodsSaleTypeList(String goodsSaleTypeList) {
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
         * This returns the raw double, so formatting to a fixed number of decimals is left to the
         * caller.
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

        /**
         * The get-prefix on an int flag means a bean-style reader sees a property named
         * isHaveMonitoring of type int, not a boolean.
         */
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

        /**
         * This returns the stored number as is. Nothing here keeps it non-negative or ties it to
         * salesVolume.
         */
        public int getStockSum() {
            return stockSum;
        }

        public void setStockSum(int stockSum) {
            this.stockSum = stockSum;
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

        public String getMtypeIDName() {
            return mtypeIDName;
        }

        public void setMtypeIDName(String mtypeIDName) {
            this.mtypeIDName = mtypeIDName;
        }

        public String getMtypeID2Name() {
            return mtypeID2Name;
        }

        public void setMtypeID2Name(String mtypeID2Name) {
            this.mtypeID2Name = mtypeID2Name;
        }
    }
}
