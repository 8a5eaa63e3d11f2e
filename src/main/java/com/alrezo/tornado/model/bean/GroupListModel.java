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
        private int commodityDetailsKeyID;
        private String goodsImg;
        private String goodsName;
        private double minPrice;
        private String specialEventLabel;
        private boolean localIsClicked;
        private int topType;
        private int numberId;
        private String reasonForRecommendation;
        private String selectTypeList;
        private int isContainsWholesale;
        private double minActivityPrice;

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getSpecialEventLabel() {
            return specialEventLabel;
        }

        public boolean isLocalIsClicked() {
            return localIsClicked;
        }

        public int getTopType() {
            return topType;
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

        public int getIsContainsWholesale() {
            return isContainsWholesale;
        }

        public double getMinActivityPrice() {
            return minActivityPrice;
        }
    }
}
