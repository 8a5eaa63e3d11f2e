/*
 * Holds a goods listing result in three nested layers: an outer envelope with result, error and a
 * numeric date; a ContentBean with per-state goods counts and the goods list; and one
 * GoodsListBean per goods entry. Every type is a mutable holder whose setters store values as
 * given, with no checks and no derived values. Fields that are never set keep Java defaults of 0,
 * false or null. The list passed to setGoodsList is kept by reference, so later changes to that
 * list show through getGoodsList.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class GroupGoodsListModel extends BaseAbsModel {

    /**
     * Nothing in this class compares result to any value, so the code that reads it decides what
     * it means.
     */
    private String result;
    private String error;
    /**
     * Held as a long, unlike the String date in the other envelope beans of this package; it stays
     * 0 if never set.
     */
    private long date;
    /**
     * Null until setContent is called, so readers must check it before reaching the counts or the
     * goods.
     */
    private ContentBean content;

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
     * The per-state counts are stored on their own, so nothing here keeps them in step with the
     * size or contents of goodsList.
     */
    public static class ContentBean extends BaseAbsModel{
        /**
         * 已售罄的商品数量
         */
        private int soldOutNum;

        /**
         * auditNum, sellNum, auditFailNum and offSaleNum are plain counters set only through their
         * setters; they default to 0 and are not checked for negative values.
         */
        private int auditNum;
        private int sellNum;
        private int auditFailNum;
        private int offSaleNum;
        /**
         * May be null, if never set, or empty, so code that iterates it should handle both cases.
         */
        private List<GoodsListBean> goodsList;

        public int getSoldOutNum() {
            return soldOutNum;
        }

        public void setSoldOutNum(int soldOutNum) {
            this.soldOutNum = soldOutNum;
        }

        public int getAuditNum() {
            return auditNum;
        }

        public void setAuditNum(int auditNum) {
            this.auditNum = auditNum;
        }

        public int getSellNum() {
            return sellNum;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }

        public int getAuditFailNum() {
            return auditFailNum;
        }

        public void setAuditFailNum(int auditFailNum) {
            this.auditFailNum = auditFailNum;
        }

        public int getOffSaleNum() {
            return offSaleNum;
        }

        public void setOffSaleNum(int offSaleNum) {
            this.offSaleNum = offSaleNum;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the caller's list itself, not a copy, so adding or removing items afterwards also
         * changes this bean's goodsList.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Prices, stock and flags are independent fields with no cross-checks, so code must not
         * assume that soldOut matches stockSum or that minPrice is at most maxPrice.
         */
        public static class GoodsListBean extends BaseAbsModel{

            private String shopName;
            private String goodsName;
            /**
             * minPrice and maxPrice are doubles, so money values carry binary floating-point
             * rounding; for example, adding 0.1 and 0.2 gives 0.30000000000000004.
             */
            private double minPrice;
            private double maxPrice;
            /**
             * Stored as a single String; any splitting into separate entries happens outside this
             * class.
             */
            private String selectTypeList;
            private int commodityDetailsKeyID;
            /**
             * Kept apart from stockSum and inventorySoldOutCount, so setting one of them never
             * updates the others.
             */
            private boolean soldOut;
            private int stockSum;
            private int salesVolume;
            private int collectSum;
            private String goodsImg;

            /**
             * Defaults to false, so an entry built without a call to setPutAway reads false from
             * isPutAway.
             */
            private boolean putAway;

            /**
             * An int rather than a boolean, with no values defined in this class; it defaults to 0
             * when unset.
             */
            private int isContainsWholesale;
            private int inventorySoldOutCount;
            /**
             * Like inventorySoldOutCount, this is a counter on a single entry that defaults to 0
             * and is stored without range checks.
             */
            private int preSaleLastDateExpiredCount;
            /**
             *创建时间
             */
            private String createtime;
            /**
             * 最后更新时间
             */
            private String lastUpdateTime;

            /**
             * 未通过原因
             */
            private String failMsg;


            /**
             * activityEndTime, createtime and lastUpdateTime are plain Strings with no parsing, so
             * their format and time zone depend on whoever fills them.
             */
            private String activityEndTime;

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public int getPreSaleLastDateExpiredCount() {
                return preSaleLastDateExpiredCount;
            }

            public void setPreSaleLastDateExpiredCount(int preSaleLastDateExpiredCount) {
                this.preSaleLastDateExpiredCount = preSaleLastDateExpiredCount;
            }

            public int getInventorySoldOutCount() {
                return inventorySoldOutCount;
            }

            public void setInventorySoldOutCount(int inventorySoldOutCount) {
                this.inventorySoldOutCount = inventorySoldOutCount;
            }

            public int getIsContainsWholesale() {
                return isContainsWholesale;
            }

            public void setIsContainsWholesale(int isContainsWholesale) {
                this.isContainsWholesale = isContainsWholesale;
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

            public String getFailMsg() {
                return failMsg;
            }

            public void setFailMsg(String failMsg) {
                this.failMsg = failMsg;
            }

            public int getStockSum() {
                return stockSum;
            }

            public void setStockSum(int stockSum) {
                this.stockSum = stockSum;
            }

            public int getCollectSum() {
                return collectSum;
            }

            public void setCollectSum(int collectSum) {
                this.collectSum = collectSum;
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

            public double getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public String getSelectTypeList() {
                return selectTypeList;
            }

            public void setSelectTypeList(String selectTypeList) {
                this.selectTypeList = selectTypeList;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public int getCommodityDetailsKeyID() {
                return commodityDetailsKeyID;
            }

            public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                this.commodityDetailsKeyID = commodityDetailsKeyID;
            }

            public boolean isSoldOut() {
                return soldOut;
            }

            public void setSoldOut(boolean soldOut) {
                this.soldOut = soldOut;
            }

            public boolean isPutAway() {
                return putAway;
            }

            public void setPutAway(boolean putAway) {
                this.putAway = putAway;
            }
        }
    }
}
