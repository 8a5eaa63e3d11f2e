/*
 * Models the shopping cart response: a result/error/date envelope over a list of Content groups.
 * Each group holds one merchant's shop fields and a list of DataList rows for the goods in the
 * cart. convertToSpecificationList flattens the groups into one row list, selectAll marks every
 * row as selected, and both walk content in list order. Content is a static nested class whose
 * constructor takes an invalid-title tag and a shop name, while DataList is an inner class, so
 * creating one needs an enclosing ShoppingCartBean.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品列表
 */
public class ShoppingCartBean extends BaseAbsModel {

    public String result;
    public String error;
    public String date;
    /**
     * May be null: convertToSpecificationList returns an empty list in that case, while selectAll
     * needs a non-null list.
     */
    public List<Content> content;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ShoppingCartBean{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date='" + date + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * Builds a new list and appends each group's rows in order, so two groups with 2 and 3 rows
     * yield 5 rows, the first group's rows first. The rows are the same DataList objects, so
     * changing one through the result also changes the cart. A null or empty content gives an
     * empty list.
     */
    public List<DataList> convertToSpecificationList(){
        List<DataList> lists = new ArrayList<>();
        if (content == null || content.size() == 0)
            return lists;
        for (Content content1 : content){
            // Each group must have a non-null dataList, since addAll(null) throws
            // NullPointerException.
            lists.addAll(content1.getDataList());
        }
        return lists;
    }


    /**
     * Sets localIsClick to 1 on every row of every group and returns this so calls can be chained.
     * Content.localIsClick is left untouched, so group-level selection has to be set separately.
     * Needs content and each dataList to be non-null, because it iterates them without checks.
     */
    public ShoppingCartBean selectAll(){
        for (Content content1 : content){
            for (DataList list : content1.getDataList()){
                list.setLocalIsClick(1);
            }
        }
        return this;
    }



    /**
     * A static nested class, unlike DataList, so it can be created without a ShoppingCartBean. Its
     * only constructor takes two arguments, so the class has no no-argument constructor.
     */
    public static class Content extends BaseAbsModel {
        /**
         * Changed only through setLocalIsClick or by direct writes; selectAll does not touch it.
         */
        public int localIsClick;

        public int getLocalIsClick() {
            return localIsClick;
        }

        public void setLocalIsClick(int localIsClick) {
            this.localIsClick = localIsClick;
        }

        /**
         * The accessors are named LocalInvalidTag while the field is localInvalidTitleTag; both
         * read and write the same int.
         */
        public int getLocalInvalidTag() {
            return localInvalidTitleTag;
        }

        public void setLocalInvalidTag(int invalidTitleTag) {
            localInvalidTitleTag = invalidTitleTag;
        }

        /**
         * localInvalidTitleTag 提示已失效商品列表 0-不是 1-是
         */
        private int localInvalidTitleTag;

        public int merchantID;
        public String merchantName;
        public String shopName;
        private String shopType;


        /**
         * Sets only the tag and the shop name: merchantID stays 0, merchantName and shopType stay
         * null, and dataList stays null until setDataList is called. For example, new Content(1,
         * name) yields a group with no rows, which convertToSpecificationList cannot flatten until
         * dataList is set.
         */
        public Content(int localInvalidTagTitle, String shopName){
            this.localInvalidTitleTag = localInvalidTagTitle;
            this.shopName = shopName;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<DataList> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        /**
         * Declared after its accessors but an ordinary public field; it is not initialised, so it
         * starts null.
         */
        public List<DataList> dataList;

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        /**
         * Leaves localInvalidTitleTag and shopType out of the output.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "localIsClick=" + localIsClick +
                    ", merchantID=" + merchantID +
                    ", merchantName='" + merchantName + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", dataList=" + dataList +
                    '}';
        }

    }

    /**
     * An inner class: each instance holds its enclosing ShoppingCartBean, so code building one
     * elsewhere uses outer.new DataList().
     */
    public class DataList extends BaseAbsModel {

        private int prepaymentRatio;

        /**
         * ShoppingCartBean.selectAll sets this to 1 for every row; any other value comes from
         * setLocalIsClick or a direct write to the public field.
         */
        public int localIsClick;//附加字段
        public int keyID;
        public int userID;
        public int goodsID;
        public int merchantID;
        public String goodsName;
        public String goodsImg;
        public int saleType;//销售类型 0-无;,1-现售;2-预售;3-团购;4-活动

        public String unit;//单位
        /**
         * Prices are doubles while postage below is a float, so any sum mixing them is computed in
         * double.
         */
        public double goodsPrice;//原价
        public double discountPrice;//现价
        /**
         * digit and minOrderDigit are separate ints, and nothing here compares digit with
         * minOrderDigit or goodsStock.
         */
        public int digit;

        public String createtime;

        public int goodsStock;//库存量
        public float postage;//基础邮费
        public int minOrderDigit;//商品启订量

        /**
         * Only stored and returned; nothing in this class assigns it.
         */
        private int localParentPosition;
        /**
         * Kept separately from Content.merchantName, so setting one does not update the other.
         */
        private String merchantName;
        private String specificationImg;//规格图片
        /**
         * A row-level flag, distinct from the group-level localInvalidTitleTag in Content.
         */
        private int invalidTag;//无效商品标记:0  -有效商品； 1 - 无效商品
        private int postageState;//邮费方式和邮费
        private int goodsMultiSpecificationKeyID;//多规格id
        private String specificationDescribe;//多规格详情
        private String remark;//商家留言
        private int state;//0-禁用； 1-使用


        public int getPrepaymentRatio() {
            return prepaymentRatio;
        }

        public void setPrepaymentRatio(int prepaymentRatio) {
            this.prepaymentRatio = prepaymentRatio;
        }

        public int getLocalParentPosition() {
            return localParentPosition;
        }

        public void setLocalParentPosition(int localParentPosition) {
            this.localParentPosition = localParentPosition;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getSpecificationImg() {
            return specificationImg;
        }

        public void setSpecificationImg(String specificationImg) {
            this.specificationImg = specificationImg;
        }

        public int getInvalidTag() {
            return invalidTag;
        }

        public void setInvalidTag(int invalidTag) {
            this.invalidTag = invalidTag;
        }

        public int getPostageState() {
            return postageState;
        }

        public void setPostageState(int postageState) {
            this.postageState = postageState;
        }

        public int getGoodsMultiSpecificationKeyID() {
            return goodsMultiSpecificationKeyID;
        }

        public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
        }

        public String getSpecificationDescribe() {
            return specificationDescribe;
        }

        public void setSpecificationDescribe(String specificationDescribe) {
            this.specificationDescribe = specificationDescribe;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getLocalIsClick() {
            return localIsClick;
        }

        public void setLocalIsClick(int localIsClick) {
            this.localIsClick = localIsClick;
        }

        public int getKeyID() {
            return keyID;
        }

        public void setKeyID(int keyID) {
            this.keyID = keyID;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(int goodsID) {
            this.goodsID = goodsID;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDigit() {
            return digit;
        }

        public void setDigit(int digit) {
            this.digit = digit;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public float getPostage() {
            return postage;
        }

        public void setPostage(float postage) {
            this.postage = postage;
        }

        public int getMinOrderDigit() {
            return minOrderDigit;
        }

        public void setMinOrderDigit(int minOrderDigit) {
            this.minOrderDigit = minOrderDigit;
        }

        /**
         * Prints the public fields only, so prepaymentRatio, localParentPosition, merchantName and
         * the other private fields are left out.
         */
        @Override
        public String toString() {
            return "DataList{" +
                    "localIsClick=" + localIsClick +
                    ", keyID=" + keyID +
                    ", userID=" + userID +
                    ", goodsID=" + goodsID +
                    ", merchantID=" + merchantID +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", saleType=" + saleType +
                    ", unit='" + unit + '\'' +
                    ", goodsPrice=" + goodsPrice +
                    ", discountPrice=" + discountPrice +
                    ", digit=" + digit +
                    ", createtime='" + createtime + '\'' +
                    ", goodsStock='" + goodsStock + '\'' +
                    ", postage=" + postage +
                    ", minOrderDigit=" + minOrderDigit +
                    '}';
        }
    }
}
