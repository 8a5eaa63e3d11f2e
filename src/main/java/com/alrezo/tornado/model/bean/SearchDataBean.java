/*
 * Holds a search response: result, error and date strings around a Content payload that carries a
 * list of merchants, a list of goods and a goods count. The outer bean and Content expose public
 * fields next to getter/setter pairs, while MerchantData keeps every field private behind
 * accessors. Content starts with empty lists, so a fresh instance can be iterated without null
 * checks until a setter replaces a list. MerchantData adds client-side state, a checked flag and a
 * boolean view of its promotion string, next to the fields that mirror the response.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.goods.GoodsImgModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The accessors add no checks or copies, so assigning a public field directly and calling its
 * setter have the same effect.
 */
public class SearchDataBean extends BaseAbsModel {

    public String result;
    public String error;
    public String date;
    /**
     * Null until set; unlike Content, which creates its own lists, the outer bean never creates a
     * Content itself.
     */
    public Content content;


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

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Groups the two result lists; neither list setter copies its argument, so the list passed in
     * is the same instance the getter later returns and stays shared with the caller.
     */
    public static class Content {
        /**
         * Starts as an empty ArrayList so a new Content has iterable lists; a setter can still
         * replace it with any list, including null.
         */
        public List<MerchantData> merchantData = new ArrayList<>();
        public List<GoodsData> goodsData = new ArrayList<>();
        /**
         * Stored on its own and never derived from goodsData, so its value is whatever was last
         * set, independent of goodsData.size(); the setter assigns without this because the
         * parameter name differs in case.
         */
        private int GoodsCountSum;

        public int getGoodsCountSum() {
            return GoodsCountSum;
        }

        public void setGoodsCountSum(int goodsCountSum) {
            GoodsCountSum = goodsCountSum;
        }

        public List<MerchantData> getMerchantData() {
            return merchantData;
        }

        public void setMerchantData(List<MerchantData> merchantData) {
            this.merchantData = merchantData;
        }

        public List<GoodsData> getGoodsData() {
            return goodsData;
        }

        public void setGoodsData(List<GoodsData> goodsData) {
            this.goodsData = goodsData;
        }

        /**
         * Prints the two lists through each element's own toString; the goods count does not
         * appear in the output.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "merchantData=" + merchantData +
                    ", goodsData=" + goodsData +
                    '}';
        }
    }

    /**
     * One goods row of the search result; every field is an int, a double or a String.
     */
    public static class GoodsData implements Serializable {

        public int saleType;
        public int merchantID;
        /**
         * goodsPrice and discountPrice are doubles, while minPrice and maxPrice below are Strings,
         * so any numeric comparison between them has to parse the Strings first.
         */
        public double goodsPrice;
        public double discountPrice;
        public int goodsID;
        public String goodsName;
        public int xiaoLiang;
        public String address;
        public String goodsImg;
        /**
         * The fields from here down are private and reachable only through their accessors, unlike
         * the public fields above.
         */
        private int commodityDetailsKeyID;
        private int stockSum;
        private int salesVolume;
        /**
         * Held as an int rather than a boolean, like isHaveMonitoring; the accessors pass the
         * number through without interpreting it.
         */
        private int isContainsWholesale;
        private String shopAddress;
        private int isHaveMonitoring;
        private String minPrice;
        private String maxPrice;
        /**
         * Stored as one String; nothing in this class splits or parses it.
         */
        private String selectTypeList;

        public int getIsHaveMonitoring() {
            return isHaveMonitoring;
        }

        public void setIsHaveMonitoring(int isHaveMonitoring) {
            this.isHaveMonitoring = isHaveMonitoring;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public int getIsContainsWholesale() {
            return isContainsWholesale;
        }

        public void setIsContainsWholesale(int isContainsWholesale) {
            this.isContainsWholesale = isContainsWholesale;
        }

        public int getStockSum() {
            return stockSum;
        }

        public void setStockSum(int stockSum) {
            this.stockSum = stockSum;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
            this.commodityDetailsKeyID = commodityDetailsKeyID;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getSelectTypeList() {
            return selectTypeList;
        }

        public void setSelectTypeList(String selectTypeList) {
            this.selectTypeList = selectTypeList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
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

        public int getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(int goodsID) {
            this.goodsID = goodsID;
        }

        public int getXiaoLiang() {
            return xiaoLiang;
        }

        public void setXiaoLiang(int xiaoLiang) {
            this.xiaoLiang = xiaoLiang;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Prints only the public fields, so stock, sales, price range and the other private fields
         * do not appear in this output.
         */
        @Override
        public String toString() {
            return "GoodsData{" +
                    "address='" + address + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", saleType=" + saleType +
                    ", merchantID=" + merchantID +
                    ", goodsPrice=" + goodsPrice +
                    ", discountPrice=" + discountPrice +
                    ", goodsID=" + goodsID +
                    ", xiaoLiang=" + xiaoLiang +
                    ", goodsName='" + goodsName + '\'' +
                    '}';
        }
    }

    /**
     * One merchant row of the search result; unlike GoodsData it extends BaseAbsModel instead of
     * implementing Serializable directly.
     */
    public static class MerchantData extends BaseAbsModel {

        /**
         * Starts as an empty ArrayList; the setter stores the caller's list as is and the getter
         * returns that same instance, so changes made through either are shared.
         */
        private ArrayList<GoodsImgModel> goodsImgList = new ArrayList<>();
        private String address;
        private int jiFenLevel;
        private String shopType;
        private String authList;
        private String logoUrl;
        /**
         * Backs two accessor pairs, getLevel/setLevel and getmLevel/setmLevel, so a value written
         * through one pair is read back through the other.
         */
        private int mLevel;
        private String shopName;
        /**
         * Kept as a String; getLocalIsPromotion treats only the exact value "1" as true.
         */
        private String isPromotion;
        private int merchantID;
        private String phone;
        /**
         * Selection flag read and written only through isLocalChecked and setLocalChecked; a new
         * instance starts with false.
         */
        private boolean localChecked;

        /**
         * Calls equals on the literal rather than on the field, so a null isPromotion gives false
         * instead of throwing: "1" gives true, while "0", "", "true" and null all give false.
         */
        public boolean getLocalIsPromotion() {
            return "1".equals(isPromotion);
        }

        /**
         * Writes "1" or "0", so the value round-trips: setLocalIsPromotion(true) makes
         * getLocalIsPromotion() return true and getIsPromotion() return "1", and any other string
         * set earlier is overwritten.
         */
        public void setLocalIsPromotion(boolean localIsPromotion) {
            isPromotion = localIsPromotion ? "1" : "0";
        }

        public boolean isLocalChecked() {
            return localChecked;
        }

        public void setLocalChecked(boolean localChecked) {
            this.localChecked = localChecked;
        }

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getLevel() {
            return mLevel;
        }

        public void setLevel(int level) {
            this.mLevel = level;
        }

        public int getmLevel() {
            return mLevel;
        }

        public void setmLevel(int mLevel) {
            this.mLevel = mLevel;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getJiFenLevel() {
            return jiFenLevel;
        }

        public void setJiFenLevel(int jiFenLevel) {
            this.jiFenLevel = jiFenLevel;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public String getAuthList() {
            return authList;
        }

        public void setAuthList(String authList) {
            this.authList = authList;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public ArrayList<GoodsImgModel> getGoodsImgList() {
            return goodsImgList;
        }

        public void setGoodsImgList(ArrayList<GoodsImgModel> goodsImgList) {
            this.goodsImgList = goodsImgList;
        }

        /**
         * Prints goodsImgList through each GoodsImgModel's own toString; address, isPromotion and
         * localChecked are not included.
         */
        @Override
        public String toString() {
            return "MerchantData{" +
                    "jiFenLevel=" + jiFenLevel +
                    ", shopType='" + shopType + '\'' +
                    ", phone='" + phone + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", merchantID=" + merchantID +
                    ", authList='" + authList + '\'' +
                    ", logoUrl='" + logoUrl + '\'' +
                    ", mLevel=" + mLevel +
                    ", goodsImgList=" + goodsImgList +
                    '}';
        }
    }
}
