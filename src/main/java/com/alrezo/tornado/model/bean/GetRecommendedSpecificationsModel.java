/*
 * Holds one decoded reply for a recommended specification. The top-level result, error and date
 * fields sit on the outer model, and the record itself sits two levels down in ContentBean,
 * reached as getContent().getContent(). Each level is a plain mutable holder whose setters store
 * what they are given without checks, so a missing level shows up as null to whoever walks the
 * chain. No call order is required: callers fill the objects and read them back.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Extends BaseAbsModel so it can be passed wherever that type is expected. Its own state is the
 * four fields below: before any setter runs, the reference fields read null and date reads 0.
 */
public class GetRecommendedSpecificationsModel extends BaseAbsModel {

    /**
     * Outer wrapper of the payload. Reading the record needs both this reference and the inner one
     * to be non-null, since getContent().getContent() on an unset outer level throws
     * NullPointerException.
     */
    private ContentBeanX content;
    /**
     * result and error are kept as raw strings; nothing in this class interprets them or relates
     * one to the other.
     */
    private String result;
    private String error;
    /**
     * Held as a long, so it keeps integer values up to 9,223,372,036,854,775,807 and reads 0 when
     * never set.
     */
    private long date;

    /**
     * Middle level that carries only a single ContentBean, giving the path outer.content.content.
     */
    public static class ContentBeanX {

        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Flat record of one specification. Every field is either a primitive, which reads 0 until
         * set, or a String, which reads null until set.
         */
        public static class ContentBean {

            /**
             * The ID fields are int, so each holds values up to 2,147,483,647; larger identifiers
             * cannot be stored here.
             */
            private int goodsMultiSpecificationKeyID;
            private int goodsID;
            private int commodityDetailsKeyID;
            private String specificationDescribe;
            private String specificationImg;
            /**
             * inventory and moq are whole-number counts, so a fractional quantity has to be
             * rounded by the caller before it is stored.
             */
            private int inventory;
            private int moq;
            private String unit;
            /**
             * price, goodsPrice and insidePrice are doubles, so sums of them follow binary
             * floating-point rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, which
             * matters if they are compared for equality or shown without formatting.
             */
            private double price;
            private int saleType;
            private int merchantID;
            private int specificationTag;
            private int valid;
            private String remark;
            private String templateName;
            private double goodsPrice;
            private int salesVolume;
            private double insidePrice;
            /**
             * shareCommissionRatio is a double and can keep a fraction such as 0.15, whereas
             * prepaymentRatio and floatingMarginRatio below are int and keep only whole numbers.
             */
            private double shareCommissionRatio;
            private int shareAmount;
            private int postageState;
            private int wholesaleState;
            private int prepaymentRatio;
            /**
             * The time and date fields are kept as strings, so any ordering or arithmetic on them
             * needs parsing by the caller first.
             */
            private String createtime;
            private String lastUpdateTime;
            private String presaleDeliveryTime;
            private String preSaleLastDate;
            private int sortIndex;
            /**
             * isRecommend is an int rather than a boolean, so callers compare it against a number;
             * this class does not restrict which values it takes.
             */
            private int isRecommend;
            private int duration;
            private int deliveryMode;
            private int floatingMarginRatio;
            private int type;
            private int purchaseCarDigit;

            /**
             * The accessors below each read or write one field directly, with no validation,
             * copying or side effects.
             */
            public int getGoodsMultiSpecificationKeyID() {
                return goodsMultiSpecificationKeyID;
            }

            public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
                this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
            }

            public int getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(int goodsID) {
                this.goodsID = goodsID;
            }

            public int getCommodityDetailsKeyID() {
                return commodityDetailsKeyID;
            }

            public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                this.commodityDetailsKeyID = commodityDetailsKeyID;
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

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getMoq() {
                return moq;
            }

            public void setMoq(int moq) {
                this.moq = moq;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public int getMerchantID() {
                return merchantID;
            }

            public void setMerchantID(int merchantID) {
                this.merchantID = merchantID;
            }

            public int getSpecificationTag() {
                return specificationTag;
            }

            public void setSpecificationTag(int specificationTag) {
                this.specificationTag = specificationTag;
            }

            public int getValid() {
                return valid;
            }

            public void setValid(int valid) {
                this.valid = valid;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public double getInsidePrice() {
                return insidePrice;
            }

            public void setInsidePrice(double insidePrice) {
                this.insidePrice = insidePrice;
            }

            public double getShareCommissionRatio() {
                return shareCommissionRatio;
            }

            public void setShareCommissionRatio(double shareCommissionRatio) {
                this.shareCommissionRatio = shareCommissionRatio;
            }

            public int getShareAmount() {
                return shareAmount;
            }

            public void setShareAmount(int shareAmount) {
                this.shareAmount = shareAmount;
            }

            public int getPostageState() {
                return postageState;
            }

            public void setPostageState(int postageState) {
                this.postageState = postageState;
            }

            public int getWholesaleState() {
                return wholesaleState;
            }

            public void setWholesaleState(int wholesaleState) {
                this.wholesaleState = wholesaleState;
            }

            public int getPrepaymentRatio() {
                return prepaymentRatio;
            }

            public void setPrepaymentRatio(int prepaymentRatio) {
                this.prepaymentRatio = prepaymentRatio;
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

            public Object getPresaleDeliveryTime() {
                return presaleDeliveryTime;
            }

            public void setPresaleDeliveryTime(String presaleDeliveryTime) {
                this.presaleDeliveryTime = presaleDeliveryTime;
            }

            public String getPreSaleLastDate() {
                return preSaleLastDate;
            }

            public void setPreSaleLastDate(String preSaleLastDate) {
                this.preSaleLastDate = preSaleLastDate;
            }

            public int getSortIndex() {
                return sortIndex;
            }

            public void setSortIndex(int sortIndex) {
                this.sortIndex = sortIndex;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getDeliveryMode() {
                return deliveryMode;
            }

            public void setDeliveryMode(int deliveryMode) {
                this.deliveryMode = deliveryMode;
            }

            public int getFloatingMarginRatio() {
                return floatingMarginRatio;
            }

            public void setFloatingMarginRatio(int floatingMarginRatio) {
                this.floatingMarginRatio = floatingMarginRatio;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPurchaseCarDigit() {
                return purchaseCarDigit;
            }

            public void setPurchaseCarDigit(int purchaseCarDigit) {
                this.purchaseCarDigit = purchaseCarDigit;
            }


        }
    }


        /**
         * Returns the middle wrapper, not the record; call getContent() once more on the result to
         * reach the ContentBean.
         */
        public ContentBeanX getContent() {
            return content;
        }

        /**
         * Replaces the whole wrapper, so any ContentBean held by the previous one is no longer
         * reachable from this model.
         */
        public void setContent(ContentBeanX content) {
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

    /**
     * Returns the stored long unchanged; this class does no conversion of it to any date type.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
