/*
 * Carries one product specification from the server. result, error and date describe the response,
 * and content holds a single ContentBean with the specification's goods, stock, price, sale and
 * presale fields. The outer model extends BaseAbsModel from the tornado model package, which is
 * not the BaseAbsModel in com.alrezo.model that SupermarketModel uses. ContentBean is
 * Serializable, so a specification can be handed on as one object, and its fields are filled
 * either through the full constructor or field by field through the setters.
 */
package com.alrezo.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;

/**
 * 获取规格
 */
public class SpecificationModel extends BaseAbsModel {

    /**
     * This is a single specification, not a list, and it stays null until it is set through the
     * constructor or setContent.
     */
    private ContentBean content;

    /**
     * Leaves content, result and error null and date at 0, so the model can be filled in
     * afterwards.
     */
    public SpecificationModel() {
    }

    public SpecificationModel(ContentBean content) {
        this.content = content;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * These are the response envelope fields. date is a long here, while TypeListBean keeps its
     * date as a String.
     */
    private String result;
    private String error;
    private long date;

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
     * Being static nested, a ContentBean can exist without an enclosing SpecificationModel, unlike
     * the inner beans of SupermarketModel.
     */
    public static class ContentBean implements Serializable{

        /**
         * Lets the bean be built empty and then filled through its setters.
         */
        public ContentBean() {
        }

        /**
         * Arguments follow this signature's order, which differs from the field order: goodsPrice
         * comes right after price, and saleType, merchantID and specificationTag come after it.
         * createtime and activityLimit are not parameters, so after this constructor they stay
         * null and 0 until their setters are called.
         */
        public ContentBean(int goodsMultiSpecificationKeyID, int goodsID, String specificationDescribe, String specificationImg,
                           int inventory, String unit, double price, double goodsPrice, int saleType, int merchantID, int specificationTag,
                           String remark, String templateName, int moq, int wholesaleState, int postageState, String preSaleLastDate,
                           int deliveryMode, String presaleDeliveryTime, String duration, int prepaymentRatio) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
            this.goodsID = goodsID;
            this.specificationDescribe = specificationDescribe;
            this.specificationImg = specificationImg;
            this.inventory = inventory;
            this.unit = unit;
            this.price = price;
            this.goodsPrice = goodsPrice;
            this.saleType = saleType;
            this.merchantID = merchantID;
            this.specificationTag = specificationTag;
            this.remark = remark;
            this.templateName = templateName;
            this.moq = moq;
            this.wholesaleState = wholesaleState;
            this.postageState = postageState;
            this.preSaleLastDate = preSaleLastDate;
            this.deliveryMode = deliveryMode;
            this.presaleDeliveryTime = presaleDeliveryTime;
            this.duration = duration;
            this.prepaymentRatio = prepaymentRatio;
        }

        /**
         * The key fields are plain ints, so a missing value reads as 0 rather than null.
         */
        private int goodsMultiSpecificationKeyID;
        private int goodsID;
        private String specificationDescribe;
        private String specificationImg;
        private int inventory;
        private String unit;
        private double price;
        private int saleType;
        private int merchantID;
        private int specificationTag;
        private String remark;
        private String templateName;
        private String createtime;
        private int moq;
        private double goodsPrice;
        private int activityLimit;
        private int wholesaleState;
        private int postageState;
        private String preSaleLastDate;
        private int deliveryMode;
        private String presaleDeliveryTime;
        /**
         * Unlike the other fields this one is protected, so code in the same package or a subclass
         * can read it directly. It is a String here, while SupermarketModel's specification bean
         * stores duration as an int.
         */
        protected  String duration;
        private int prepaymentRatio;

        public String getPreSaleLastDate() {
            return preSaleLastDate;
        }

        public void setPreSaleLastDate(String preSaleLastDate) {
            this.preSaleLastDate = preSaleLastDate;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public String getPresaleDeliveryTime() {
            return presaleDeliveryTime;
        }

        public void setPresaleDeliveryTime(String presaleDeliveryTime) {
            this.presaleDeliveryTime = presaleDeliveryTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getPrepaymentRatio() {
            return prepaymentRatio;
        }

        public void setPrepaymentRatio(int prepaymentRatio) {
            this.prepaymentRatio = prepaymentRatio;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getMoq() {
            return moq;
        }

        public void setMoq(int moq) {
            this.moq = moq;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getActivityLimit() {
            return activityLimit;
        }

        public void setActivityLimit(int activityLimit) {
            this.activityLimit = activityLimit;
        }
    }
}
