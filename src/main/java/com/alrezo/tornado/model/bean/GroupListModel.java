package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupListModel extends BaseAbsModel {
    private List<ContentBean> content;
    private int countNum;
    private String error;
    private String result;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        /** The goods details once loaded for this row (kept locally, not sent by the server). */
        private transient CommodityContentGroupModel localContentModel;

        /**
         * The getter comes before its field; activityAdImg is declared just below.
         */
        public String getActivityAdImg() {
            return activityAdImg;
        }
        /**
         * The activity start and end times are kept as strings, so nothing here parses or compares
         * them.
         */
        private String activityStartTime;
        private String activityAdImg;
        private String activityEndTime;
        private int activityLimit;
        /**
         * maxPrice and minPrice give the row's price range.
         */
        private double maxPrice;
        private String groupBuyImg;
        private int stockSum;
        private String goodsVideoURL;
        private String cityName;
        /**
         * A boxed Double, so the score can be null. Unbox it only after a check.
         */
        private Double score;
        private String shopType;

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public int getActivityLimit() {
            return activityLimit;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public String getGroupBuyImg() {
            return groupBuyImg;
        }

        public int getStockSum() {
            return stockSum;
        }

        public String getGoodsVideoURL() {
            return goodsVideoURL;
        }

        public String getCityName() {
            return cityName;
        }

        public Double getScore() {
            return score;
        }

        public String getShopType() {
            return shopType;
        }

        private int commodityDetailsKeyID;
        private String goodsImg;
        private String goodsName;
        /**
         * An int flag, as on the footprint goods, not a boolean.
         */
        private int isContainsWholesale;
        /**
         * Row state kept through its accessors; it is a primitive, so it starts as false.
         */
        private boolean localIsClicked;
        /**
         * The activity price is kept apart from minPrice; both are doubles, so sums of them can
         * carry rounding errors.
         */
        private double minActivityPrice;
        private double minPrice;
        private int numberId;
        private String reasonForRecommendation;
        private String selectTypeList;
        private String specialEventLabel;
        private int topType;
        private int merchantId;
        private int isHaveMonitoring;
        private int salesVolume;
        private String shopName;
        /**
         * The range of the share amount, read through the min and max getters below.
         */
        private double minShareAmount;
        private double maxShareAmount;
        /** Share state of this row on the agency goods list; local only, not part of the JSON. */
        public transient com.lornera.app.v3.helper.ShareViewModel shareViewModel = new com.lornera.app.v3.helper.ShareViewModel();

        public int getMerchantId() {
            return merchantId;
        }

        public int getIsHaveMonitoring() {
            return isHaveMonitoring;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public String getShopName() {
            return shopName;
        }

        public double getMinShareAmount() {
            return minShareAmount;
        }

        public double getMaxShareAmount() {
            return maxShareAmount;
        }

        public CommodityContentGroupModel getLocalContentModel() {
            return localContentModel;
        }

        public void setLocalContentModel(CommodityContentGroupModel localContentModel) {
            this.localContentModel = localContentModel;
        }

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getIsContainsWholesale() {
            return isContainsWholesale;
        }

        public boolean isLocalIsClicked() {
            return localIsClicked;
        }

        public void setLocalIsClicked(boolean localIsClicked) {
            this.localIsClicked = localIsClicked;
        }

        public double getMinActivityPrice() {
            return minActivityPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public int getNumberId() {
            return numberId;
        }

        public String getReasonForRecommendation() {
            return reasonForRecommendation;
        }

        public String getSelectTypeList() {
            return selectTypeList;
        }

        public String getSpecialEventLabel() {
            return specialEventLabel;
        }

        public int getTopType() {
            return topType;
        }
    }
}
