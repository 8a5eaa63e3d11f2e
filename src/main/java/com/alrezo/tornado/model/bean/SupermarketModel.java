/*
 * Holds a response whose content is a list of commodity beans, each with a list of specification
 * beans, and builds expandable adapter items from it. getMultiItemEntityData walks content in
 * order. It converts each commodity bean, and then each of its specification beans, through a
 * toString-then-Gson round trip into SupermarketCommodityModel and SupermarketSpecificationModel,
 * and attaches the specifications to their commodity as sub items. The two nested beans report
 * TYPE_COMMODITY and TYPE_SPECIFICATION as their item types. Content must be set before items are
 * built; otherwise the builder returns null.
 */
package com.alrezo.tornado.model.bean;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.SupermarketSpecificationModel;

import java.util.ArrayList;
import java.util.List;

public class SupermarketModel extends BaseAbsModel {

    /**
     * These are the values the nested beans return from getItemType: 1 for a commodity and 2 for a
     * specification. A multi-item adapter tells rows apart by these numbers, so they must stay
     * distinct.
     */
    public static final int TYPE_COMMODITY = 1;
    public static final int TYPE_SPECIFICATION = 2;

    public static final int LEVEL_COMMODITY = 0;
    public static final int LEVEL_SPECIFICATION = 1;

    private String result;
    private String error;
    private long date;
    /**
     * Stays null until set. getMultiItemEntityData checks for that and returns null instead of a
     * list.
     */
    private List<SupermarketContentBean> content;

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
     * Returns the live list, so changes made through it are seen by a later getMultiItemEntityData
     * call.
     */
    public List<SupermarketContentBean> getContent() {
        return content;
    }

    public void setContent(List<SupermarketContentBean> content) {
        this.content = content;
    }

    /**
     * Extends BaseAbsModel and implements MultiItemEntity, so a bean can be placed in an adapter
     * list directly as a type 1 row, apart from the converted model the builder produces.
     */
    public static class SupermarketContentBean extends BaseAbsModel implements MultiItemEntity {

        private String goodsImg;
        private String shopName;
        private String goodsName;
        private String goodsVideoURL;
        private String description;
        /**
         * Despite the name, this is a single String. Nothing here splits or parses it.
         */
        private String selectTypeList;
        /**
         * A long here, while the specification bean's count of the same name is an int.
         */
        private long purchaseCarDigit;
        /**
         * minPrice and maxPrice are stored independently. Nothing checks that min is at most max
         * or matches the prices of the specifications below.
         */
        private double minPrice;
        private double maxPrice;
        /**
         * Kept as a String here, while the specification bean stores its salesVolume as an int, so
         * arithmetic on this value needs parsing first.
         */
        private String salesVolume;
        private String shopAddress;
        private int commodityDetailsKeyID;
        /**
         * A single String kept alongside goodsImg. Any splitting into several images is left to
         * callers.
         */
        private String goodsImgs;
        private int stockSum;
        private int merchantId;
        private int videoDuration;
        /**
         * May be null or empty. The builder treats both the same way and adds no sub items.
         */
        private List<GoodsMultiSpecificationListBean> goodsMultiSpecificationList;

        public int getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public int getStockSum() {
            return stockSum;
        }

        public void setStockSum(int stockSum) {
            this.stockSum = stockSum;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public void setGoodsImgs(String goodsImgs) {
            this.goodsImgs = goodsImgs;
        }

        public String getGoodsVideoURL() {
            return goodsVideoURL;
        }

        public void setGoodsVideoURL(String goodsVideoURL) {
            this.goodsVideoURL = goodsVideoURL;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSelectTypeList() {
            return selectTypeList;
        }

        public void setSelectTypeList(String selectTypeList) {
            this.selectTypeList = selectTypeList;
        }

        public long getPurchaseCarDigit() {
            return purchaseCarDigit;
        }

        public void setPurchaseCarDigit(long purchaseCarDigit) {
            this.purchaseCarDigit = purchaseCarDigit;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
            this.commodityDetailsKeyID = commodityDetailsKeyID;
        }

        /**
         * Returns the stored reference. The builder reads from it once per commodity, in list
         * order.
         */
        public List<GoodsMultiSpecificationListBean> getGoodsMultiSpecificationList() {
            return goodsMultiSpecificationList;
        }

        public void setGoodsMultiSpecificationList(List<GoodsMultiSpecificationListBean> goodsMultiSpecificationList) {
            this.goodsMultiSpecificationList = goodsMultiSpecificationList;
        }

        /**
         * Always returns 1 whatever the field values, so every commodity bean renders with the
         * same row type.
         */
        @Override
        public int getItemType() {
            return TYPE_COMMODITY;
        }

        /**
         * One specification of a commodity. It also implements MultiItemEntity, reporting type 2,
         * so it can stand as a child row.
         */
        public static class GoodsMultiSpecificationListBean extends BaseAbsModel implements MultiItemEntity {

            private int commodityDetailsKeyID;
            /**
             * Creation and update times are raw Strings with no parsing or ordering checks.
             */
            private String createtime;
            private int deliveryMode;
            private int duration;
            private int goodsID;
            private int goodsMultiSpecificationKeyID;
            /**
             * goodsPrice and price are two separate double fields. Neither setter touches the
             * other, and both are subject to binary rounding, for example 0.1 + 0.2 giving
             * 0.30000000000000004.
             */
            private double goodsPrice;
            private int inventory;
            private String lastUpdateTime;
            private int merchantID;
            private int moq;
            private int postageState;
            private String preSaleLastDate;
            /**
             * The prepayment ratio is an int while shareCommissionRatio is a double, so only the
             * latter can hold fractions such as 0.15.
             */
            private int prepaymentRatio;
            private String presaleDeliveryTime;
            private double price;
            private int purchaseCarDigit;
            private String remark;
            private int saleType;
            private int salesVolume;
            private int shareAmount;
            private double shareCommissionRatio;
            private String specificationDescribe;
            private String specificationImg;
            private int specificationTag;
            private String templateName;
            private String type;
            private String unit;
            /**
             * The builder does not filter on this flag: every specification in the list becomes a
             * sub item whatever valid holds.
             */
            private int valid;
            private int wholesaleState;

            public int getPurchaseCarDigit() {
                return purchaseCarDigit;
            }

            public void setPurchaseCarDigit(int purchaseCarDigit) {
                this.purchaseCarDigit = purchaseCarDigit;
            }


            public int getCommodityDetailsKeyID() {
                return commodityDetailsKeyID;
            }

            public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                this.commodityDetailsKeyID = commodityDetailsKeyID;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getDeliveryMode() {
                return deliveryMode;
            }

            public void setDeliveryMode(int deliveryMode) {
                this.deliveryMode = deliveryMode;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(int goodsID) {
                this.goodsID = goodsID;
            }

            public int getGoodsMultiSpecificationKeyID() {
                return goodsMultiSpecificationKeyID;
            }

            public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
                this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public int getMerchantID() {
                return merchantID;
            }

            public void setMerchantID(int merchantID) {
                this.merchantID = merchantID;
            }

            public int getMoq() {
                return moq;
            }

            public void setMoq(int moq) {
                this.moq = moq;
            }

            public int getPostageState() {
                return postageState;
            }

            public void setPostageState(int postageState) {
                this.postageState = postageState;
            }

            public String getPreSaleLastDate() {
                return preSaleLastDate;
            }

            public void setPreSaleLastDate(String preSaleLastDate) {
                this.preSaleLastDate = preSaleLastDate;
            }

            public int getPrepaymentRatio() {
                return prepaymentRatio;
            }

            public void setPrepaymentRatio(int prepaymentRatio) {
                this.prepaymentRatio = prepaymentRatio;
            }

            public String getPresaleDeliveryTime() {
                return presaleDeliveryTime;
            }

            public void setPresaleDeliveryTime(String presaleDeliveryTime) {
                this.presaleDeliveryTime = presaleDeliveryTime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public int getShareAmount() {
                return shareAmount;
            }

            public void setShareAmount(int shareAmount) {
                this.shareAmount = shareAmount;
            }

            public double getShareCommissionRatio() {
                return shareCommissionRatio;
            }

            public void setShareCommissionRatio(double shareCommissionRatio) {
                this.shareCommissionRatio = shareCommissionRatio;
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

            public int getSpecificationTag() {
                return specificationTag;
            }

            public void setSpecificationTag(int specificationTag) {
                this.specificationTag = specificationTag;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getValid() {
                return valid;
            }

            public void setValid(int valid) {
                this.valid = valid;
            }

            public int getWholesaleState() {
                return wholesaleState;
            }

            public void setWholesaleState(int wholesaleState) {
                this.wholesaleState = wholesaleState;
            }


            /**
             * Always returns 2, which keeps specification rows apart from commodity rows in the
             * same adapter.
             */
            @Override
            public int getItemType() {
                return TYPE_SPECIFICATION;
            }
        }
    }

    /**
     * Passes 0 as the id to expand, so only a commodity whose commodityDetailsKeyID is 0, and
     * which has at least one specification, ends up expanded. Others are collapsed or left in
     * their initial state.
     */
    public List<MultiItemEntity> getMultiItemEntityData() {
        return getMultiItemEntityData(0);
    }


    // Builds commodity items with their specifications as sub items; the commodity with the given id is expanded.
    public List<MultiItemEntity> getMultiItemEntityData(int commodityDetailsKeyID) {
        // Returns null, not an empty list, when content was never set, so callers must check for
        // null before using the result.
        if (content == null) {
            return null;
        }
        // An empty content list gets past the null check and yields an empty list.
        List<MultiItemEntity> list = new ArrayList<>();
        // One Gson instance serves every conversion in this call.
        Gson gson = new Gson();
        for (int i = 0; i < content.size(); i++) {
            // fromJson parses a JSON string, so this relies on the bean's toString producing JSON
            // whose keys match SupermarketCommodityModel. Gson throws JsonSyntaxException on
            // malformed text, and fields missing from the JSON keep their defaults in the new
            // object.
            SupermarketCommodityModel commodityModel = gson.fromJson(content.get(i).toString(), SupermarketCommodityModel.class);
            // A commodity without a specification list is added with no sub items.
            List<SupermarketContentBean.GoodsMultiSpecificationListBean> specificationList = content.get(i).getGoodsMultiSpecificationList();

            // The null check sits in the loop condition, so a null list, like an empty one, runs
            // no iterations.
            for (int j = 0; specificationList != null && j < specificationList.size(); j++) {
                // fromJson builds a new object, so later edits to the source bean do not reach the
                // sub item already attached.
                SupermarketSpecificationModel specificationModel = gson.fromJson(specificationList.get(j).toString(),
                        SupermarketSpecificationModel.class);
                // Sub items are appended in the order of the specification list, so the display
                // order follows the bean data.
                commodityModel.addSubItem(specificationModel);
                // This runs once per specification, with the same result each time, and never runs
                // for a commodity with no specifications. With id 42 passed in, commodity 42 with
                // three specifications gets three sub items and expanded true, and commodity 7
                // gets false. Two commodities that share id 42 are both expanded.
                commodityModel.setExpanded(commodityDetailsKeyID == commodityModel.getCommodityDetailsKeyID());
            }
            // Every commodity is added, with or without sub items, so the output has one entry per
            // content entry, in the same order.
            list.add(commodityModel);
        }
        return list;

    }
}
