/*
 * Models a search response: a result/error/date envelope around one Content, which holds a goods
 * count plus lists of matching merchants and goods. Content, MerchantData and GoodsData are
 * non-static inner classes, so code that builds one needs an enclosing SearchDataBean instance, as
 * in outer.new Content(). Fields are public and also have getters and setters, so both access
 * paths read and write the same value. No method here validates or derives anything; each accessor
 * returns or stores its field as is.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.goods.GoodsImgModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchDataBean extends BaseAbsModel {

    /**
     * result and error are kept as raw strings, and nothing in this class interprets them.
     */
    public String result;
    public String error;
    /**
     * date is a String here, whereas SearchLogisticesModel keeps its date as a long, so the two
     * envelopes are not interchangeable.
     */
    public String date;
    /**
     * Null until set; getContent does not create one.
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
     * As an inner class, each instance carries a reference to the SearchDataBean that created it.
     */
    public class Content {

        /**
         * The field name is capitalised, and getGoodsCountSum and setGoodsCountSum are the
         * bean-style view of it. The count is stored rather than computed from goodsData, so it
         * can differ from goodsData.size().
         */
        private int GoodsCountSum;
        /**
         * Both lists start empty, so the getters return a usable list unless a setter has stored
         * null. The setters replace the list reference rather than copying entries into it.
         */
        public List<MerchantData> merchantData = new ArrayList<>();
        public List<GoodsData> goodsData = new ArrayList<>();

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
         * Prints only the two lists; GoodsCountSum is left out of the string.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "merchantData=" + merchantData +
                    ", goodsData=" + goodsData +
                    '}';
        }
    }

    public class MerchantData implements Serializable {

        private int jiFenLevel;
        private String shopType;
        private String phone;
        private String shopName;
        private int merchantID;
        private String authList;
        private String logoUrl;
        /**
         * The accessors are getmLevel and setmLevel, keeping the lowercase m right after get and
         * set.
         */
        private int mLevel;
        /**
         * Typed as ArrayList rather than List, so setGoodsImgList only accepts an ArrayList. It
         * starts empty, so the getter stays non-null until null is set.
         */
        private ArrayList<GoodsImgModel> goodsImgList = new ArrayList<>();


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
         * Prints every field, including each GoodsImgModel through its own toString.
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

    /**
     * One goods row in the search results. Some fields are public and some private, and only the
     * private ones must go through accessors.
     */
    public class GoodsData implements Serializable {

        public String address;
        public String goodsImg;//商品详情图片

        /**
         * Reachable only through getCommodityDetailsKeyID and setCommodityDetailsKeyID, and not
         * included in toString.
         */
        private int commodityDetailsKeyID;

        /**
         * Uses the same 0 to 4 codes that SaleTypeModel(int) maps to labels.
         */
        public int saleType;//0:默认,1:现售,2:预售,3:团购,4:活动

        public int merchantID;
        /**
         * Prices here are doubles, while minPrice and maxPrice below are Strings, so comparing
         * them needs a parse first.
         */
        public double goodsPrice;//商品单价
        public double discountPrice;//优惠价格
        public int goodsID;
        /**
         * xiaoLiang and salesVolume are separate fields; setting one does not change the other.
         */
        public int xiaoLiang;//销量
        public String goodsName;

        private String minPrice;//最小价格
        private String maxPrice;//最大价格
        /**
         * Kept as a single String; nothing here splits it into separate categories.
         */
        private String selectTypeList;//多规格选择类别列表
        private int salesVolume;//销量
        private int stockSum;//库存量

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
         * Covers only the public fields, so commodityDetailsKeyID, minPrice, maxPrice,
         * selectTypeList, salesVolume and stockSum do not appear in the output.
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

}
