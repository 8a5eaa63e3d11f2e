/*
 * Holds a shopping cart response and the client-side state built on it: content is a list of
 * per-shop Content entries, each owning a list of DataList goods rows. Both nested types implement
 * MultiItemEntity, Content returning item type 0 and DataList type 1, so one multi-type adapter
 * list can show shop rows and goods rows together. convertToSpecificationList flattens the goods
 * of all shops into one list in shop order, and selectAll marks every goods row as clicked. Fields
 * prefixed local hold client-side values such as checks, subtotals and chosen positions beside the
 * response fields.
 */
package com.alrezo.tornado.model.bean;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.FreightInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartBean extends BaseAbsModel {
    public String result;
    public String error;
    public String date;
    /**
     * convertToSpecificationList returns an empty list when this is null or empty, while selectAll
     * iterates it directly and so needs it to be non-null.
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
     * 把商品转为一个一维的 List;
     */
    public List<DataList> convertToSpecificationList() {
        // A new list on each call, but it holds the same DataList objects as the cart, so changing
        // a flag on an element also changes it inside its shop.
        List<DataList> specificationList = new ArrayList<>();
        // Null or empty content returns the empty list at once, so callers never receive null.
        if (content == null || content.size() == 0) return specificationList;
        // Appends shops in list order: two shops with 3 and 2 goods give 5 entries, the first
        // shop's 3 coming first. Each shop's getDataList() must be non-null, because addAll is
        // called on it directly.
        for (Content shopCart : content) {
            specificationList.addAll(shopCart.getDataList());
        }
        return specificationList;
    }

    /**
     * Sets localIsClick to 1 on every DataList of every shop and returns this so the call can be
     * chained; the shop-level localIsClick and localCheck are left unchanged. Requires content and
     * every shop's dataList to be non-null.
     */
    public ShoppingCartBean selectAll() {
        for (Content item : content) {
            for (DataList dataList : item.getDataList()) {
                dataList.setLocalIsClick(1);
            }
        }
        return this;
    }

    /**
     * One shop group in the cart. Its only constructor takes a title tag and a shop name, so an
     * instance made in code starts with just those two values and every other field at its
     * default.
     */
    public static class Content extends BaseAbsModel implements MultiItemEntity {
        public int merchantID;
        public String merchantName;
        public String shopName;
        private int localTitleTag;                   // 是否为无效商品栏
        private String shopType;
        private boolean localCheck;
        /**
         * Only stored here; no member of this class computes it from dataList, so it stays 0.0
         * until a caller sets it.
         */
        private double localSubTotal;                   //小计;
        /**
         * Likewise set from outside; nothing here adds up the postage of the goods rows.
         */
        private double localExpressTotal;            //运费小计;
        public List<DataList> dataList;

        public boolean isLocalCheck() {
            return localCheck;
        }

        public void setLocalCheck(boolean localCheck) {
            this.localCheck = localCheck;
        }

        /**
         * invalidTitleTag is stored in localTitleTag, the same field that getLocalTag and
         * setLocalTag read and write.
         */
        public Content(int invalidTitleTag, String shopName) {
            this.localTitleTag = invalidTitleTag;
            this.shopName = shopName;
        }


        public double getLocalSubTotal() {
            return localSubTotal;
        }

        public void setLocalSubTotal(double localSubTotal) {
            this.localSubTotal = localSubTotal;
        }

        public double getLocalExpressTotal() {
            return localExpressTotal;
        }

        public void setLocalExpressTotal(double localExpressTotal) {
            this.localExpressTotal = localExpressTotal;
        }

        /**
         * Returns 0 for every shop row, against 1 from DataList; a multi-item adapter chooses the
         * row layout from this value.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Shop-level click flag held as an int; selectAll writes only the DataList field of the
         * same name, never this one.
         */
        public int localIsClick;

        public int getLocalIsClick() {
            return localIsClick;
        }

        public void setLocalIsClick(int localIsClick) {
            this.localIsClick = localIsClick;
        }

        public int getLocalTag() {
            return localTitleTag;
        }

        public void setLocalTag(int invalidTitleTag) {
            this.localTitleTag = invalidTitleTag;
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


        /**
         * Returns the stored list itself, which convertToSpecificationList and selectAll iterate;
         * it is null until setDataList or direct field assignment fills it.
         */
        public List<DataList> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataList> goodsInfo) {
            this.dataList = goodsInfo;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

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
     * One goods row in a shop's cart group, mixing response fields such as prices, stock and ids
     * with local fields such as the parent position, check flag and chosen shipping position.
     */
    public static class DataList extends BaseAbsModel implements MultiItemEntity {
        /**
         * A float, while goodsPrice and discountPrice are doubles; arithmetic mixing them widens
         * postage to double.
         */
        public float postage;
        public int userID;
        public int saleType;
        public int merchantID;
        public int digit;
        public int goodsID;
        public int minOrderDigit;
        public int keyID;
        public double goodsPrice;
        public double discountPrice;
        public String goodsName;
        public String createtime;
        public String goodsImg;
        public String unit;
        public int goodsStock;
        /**
         * An int set only through its setter; flattening the rows in convertToSpecificationList
         * leaves it unchanged.
         */
        private int localParentPosition;
        private String merchantName;
        private String specificationImg;
        private String remark;
        private int state;
        private int postageState;
        private int invalidTag;
        private String specialEventLabel;

        private int goodsMultiSpecificationKeyID;
        private String specificationDescribe;
        private double specificationContent;
        private int wholesaleState;

        /**
         * freightManagementKeyId and freightInfoModel are set independently; neither setter
         * updates the other.
         */
        private int freightManagementKeyId;
        private FreightInfoModel freightInfoModel;

        /**
         * The flag that selectAll sets to 1 on every row; as an int it keeps any other value a
         * caller stores.
         */
        public int localIsClick;

        private int prepaymentRatio;

        private int localPricingMethod;// 计价方式
        private String userLiuYan;
        private int duration;
        /**
         * 送货方式
         */
        private int deliveryMode;


        /**
         * 预售发货时间
         */
        private String presaleDeliveryTime;
        /**
         * Kept as a String, like presaleDeliveryTime; no parsing happens in this class.
         */
        private String preSaleLastDate;

        /**
         * Starts at -1, which is not a valid list index, so a value of 0 or more shows that a
         * position has been stored through the setter.
         */
        private int localShippingMethodPosition = -1;//送货方式选择的位置

        /**
         * A row-level check flag separate from localIsClick; selectAll does not change it.
         */
        private boolean localCheck;

        public String getSpecialEventLabel() {
            return specialEventLabel;
        }

        public void setSpecialEventLabel(String specialEventLabel) {
            this.specialEventLabel = specialEventLabel;
        }

        public boolean isLocalCheck() {
            return localCheck;
        }

        public void setLocalCheck(boolean localCheck) {
            this.localCheck = localCheck;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(int shippingMethod) {
            this.deliveryMode = shippingMethod;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getLocalShippingMethodPosition() {
            return localShippingMethodPosition;
        }

        public void setLocalShippingMethodPosition(int localShippingMethodPosition) {
            this.localShippingMethodPosition = localShippingMethodPosition;
        }

        public int getLocalPricingMethod() {
            return localPricingMethod;
        }

        public void setLocalPricingMethod(int localPricingMethod) {
            this.localPricingMethod = localPricingMethod;
        }

        public String getUserLiuYan() {
            return userLiuYan;
        }

        public void setUserLiuYan(String userLiuYan) {
            this.userLiuYan = userLiuYan;
        }

        public FreightInfoModel getFreightInfoModel() {
            return freightInfoModel;
        }

        public void setFreightInfoModel(FreightInfoModel freightInfoModel) {
            this.freightInfoModel = freightInfoModel;
        }

        public int getFreightManagementKeyId() {
            return freightManagementKeyId;
        }

        public void setFreightManagementKeyId(int freightManagementKeyId) {
            this.freightManagementKeyId = freightManagementKeyId;
        }

        public double getSpecificationContent() {
            return specificationContent;
        }

        public void setSpecificationContent(double specificationContent) {
            this.specificationContent = specificationContent;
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

        /**
         * Returns 1 for every goods row, which sets it apart from Content's 0 when both sit in one
         * adapter list.
         */
        @Override
        public int getItemType() {
            return 1;
        }


    }

}
