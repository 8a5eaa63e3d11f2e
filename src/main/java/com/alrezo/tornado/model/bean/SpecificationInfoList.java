/*
 * Holds one response as a result string, an error string, a long date and a list of
 * per-specification records, each record a flat set of int, double and String values with a getter
 * and setter apiece. Nothing here computes or checks a value: each getter returns what was last
 * stored, and fields never set keep Java defaults (0, 0.0 or null). The outer class extends
 * BaseAbsModel, while the nested ContentBean does not, so only the outer object inherits what that
 * base class provides.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class SpecificationInfoList extends BaseAbsModel {

    private String result;
    private String error;
    /**
     * The date is a long here, while TypeListBean keeps its date as a String, so the two cannot be
     * copied across without conversion.
     */
    private long date;
    /**
     * Stays null until set, so code that iterates getContent must check for null first; an empty
     * list and null are different states.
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

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this object's content too.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list reference as is, with no copy, and accepts null.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One record per specification. It has no behaviour beyond plain field access, and it does not
     * extend BaseAbsModel the way the outer class does.
     */
    public static class ContentBean {

        /**
         * The key fields are int, so any id above 2147483647 cannot be held without overflow.
         */
        private int goodsMultiSpecificationKeyID;
        private int merchantID;
        private int deliveryMode;
        private int wholesaleState;
        private int moq;
        private String type;
        private String unit;
        private int saleType;
        /**
         * Both pre-sale times are kept as raw Strings, and nothing here parses them or checks
         * their format or order.
         */
        private String presaleDeliveryTime;
        private int duration;
        private String specificationImg;
        /**
         * Price is a binary double, so decimal amounts are not exact: adding 0.1 and 0.2 gives
         * 0.30000000000000004. Round before showing or comparing sums.
         */
        private double price;
        private int specificationTag;
        /**
         * Inventory is a plain int, so the setter accepts zero or negative values without
         * complaint.
         */
        private int inventory;
        private String preSaleLastDate;
        private String remark;
        private String specificationDescribe;
        private int postageState;
        private int salesVolume;
        /**
         * This count is an int here but a long in SupermarketContentBean, so moving a value from
         * there to here needs a narrowing cast that can wrap.
         */
        private int purchaseCarDigit;
        private int commodityDetailsKeyID;
        /**
         * Held as an int, so a fractional ratio such as 0.5 cannot be stored and would have to be
         * scaled before setting.
         */
        private int prepaymentRatio;


        /**
         * Like every accessor pair in this record, this one only reads or writes its own field,
         * with no range check or link to any other field.
         */
        public int getPrepaymentRatio() {
            return prepaymentRatio;
        }

        public void setPrepaymentRatio(int prepaymentRatio) {
            this.prepaymentRatio = prepaymentRatio;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecificationDescribe() {
            return specificationDescribe;
        }

        public void setSpecificationDescribe(String specificationDescribe) {
            this.specificationDescribe = specificationDescribe;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public int getWholesaleState() {
            return wholesaleState;
        }

        public void setWholesaleState(int wholesaleState) {
            this.wholesaleState = wholesaleState;
        }

        public int getMoq() {
            return moq;
        }

        public void setMoq(int moq) {
            this.moq = moq;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getPurchaseCarDigit() {
            return purchaseCarDigit;
        }

        public void setPurchaseCarDigit(int purchaseCarDigit) {
            this.purchaseCarDigit = purchaseCarDigit;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getPostageState() {
            return postageState;
        }

        public void setPostageState(int postageState) {
            this.postageState = postageState;
        }

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
            this.commodityDetailsKeyID = commodityDetailsKeyID;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getSpecificationImg() {
            return specificationImg;
        }

        public void setSpecificationImg(String specificationImg) {
            this.specificationImg = specificationImg;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSpecificationTag() {
            return specificationTag;
        }

        public void setSpecificationTag(int specificationTag) {
            this.specificationTag = specificationTag;
        }

        public int getInventory() {
            return inventory;
        }

        /**
         * Stores any int as given, including negative values, so range checks belong to the
         * caller.
         */
        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getGoodsMultiSpecificationKeyID() {
            return goodsMultiSpecificationKeyID;
        }

        public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
        }

        public String getPresaleDeliveryTime() {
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
    }
}
