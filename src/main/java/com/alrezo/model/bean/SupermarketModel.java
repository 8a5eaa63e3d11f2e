/*
 * Holds a list of commodities, each with its own specifications, and turns them into a two-level
 * list of MultiItemEntity items for an expandable adapter. getMultiItemEntityData walks content in
 * order and rebuilds each SupermarketContentBean as a SupermarketCommodityModel by parsing the
 * bean's toString output with Gson. It rebuilds each of the bean's specifications as a
 * SupermarketSpecificationModel the same way, attaches them as sub-items and marks the matching
 * commodity as expanded. The nested beans report their row kind through getItemType:
 * TYPE_COMMODITY for a commodity and TYPE_SPECIFICATION for a specification. content has to be set
 * before the conversion is called.
 */
package com.alrezo.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.SupermarketCommodityModel;
import com.alrezo.model.SupermarketSpecificationModel;

import java.util.ArrayList;
import java.util.List;

public class SupermarketModel extends BaseAbsModel {

    public static final int LEVEL_COMMODITY = 0;
    public static final int LEVEL_SPECIFICATION = 1;

    /**
     * These are the item types returned by getItemType: 1 for a commodity row and 2 for a
     * specification row, so a multi-type adapter can pick a layout for each.
     */
    public static final int TYPE_COMMODITY = 1;
    public static final int TYPE_SPECIFICATION = 2;

    private String result;
    private String error;
    private long date;
    /**
     * When this is null, getMultiItemEntityData returns null instead of an empty list, so callers
     * must check for it.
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

    public List<SupermarketContentBean> getContent() {
        return content;
    }

    public void setContent(List<SupermarketContentBean> content) {
        this.content = content;
    }

    /**
     * Passes 0 as the key, so only a commodity whose commodityDetailsKeyID is 0 ends up expanded.
     * If every id is above 0, every commodity stays collapsed.
     */
    public List<MultiItemEntity> getMultiItemEntityData() {
        return getMultiItemEntityData(0);
    }
    /**
     * The output has one entry per commodity, in content order. Specifications are not top-level
     * entries; they are nested under their commodity with addSubItem. Example: content holds
     * commodities 7 and 9 with two and three specifications, and the argument is 9. The result has
     * two entries: 7 collapsed with two sub-items, and 9 expanded with three.
     */
    public List<MultiItemEntity> getMultiItemEntityData(int commodityDetailsKeyID) {
        // res stays null on the early return, so null rather than an empty list signals that
        // content was never set.
        List<MultiItemEntity> res = null;
        if (content == null) {
            return res;
        }

        res = new ArrayList<MultiItemEntity>();

        // One Gson instance is reused for every conversion in this call.
        Gson gson = new Gson();

        for (int i = 0; i < content.size(); ++i) {
            // This works only if the bean's toString returns JSON whose keys match
            // SupermarketCommodityModel. The parsed object is new, so later changes to the bean do
            // not reach it, and changes to it do not reach the bean.
            SupermarketCommodityModel m1 = gson.fromJson(content.get(i).toString(), SupermarketCommodityModel.class);
            // The list is read straight from the field, not through the getter. Each commodity
            // needs a non-null list here because size() is called on it. An empty list yields a
            // commodity with no sub-items.
            List<SupermarketContentBean.GoodsMultiSpecificationListBean> goodsSpecs = content.get(i).goodsMultiSpecificationList;
            for (int j = 0; j < goodsSpecs.size(); ++j) {
                // m2为规格
                SupermarketSpecificationModel m2 = gson.fromJson(goodsSpecs.get(j).toString(), SupermarketSpecificationModel.class);
                // Sub-items keep the same order as goodsMultiSpecificationList.
                m1.addSubItem(m2);
                // The same comparison is repeated for each specification and gives the same value
                // every time. Because it sits inside this loop, a commodity with no specifications
                // never has setExpanded called and keeps whatever state SupermarketCommodityModel
                // starts with.
                m1.setExpanded(commodityDetailsKeyID == m1.getCommodityDetailsKeyID());
            }
            res.add(m1);
        }
        return res;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * SupermarketModel. It reports TYPE_COMMODITY as its item type and carries minPrice, maxPrice,
     * shop and sales fields alongside its specification list.
     */
    public class SupermarketContentBean extends BaseAbsModel implements MultiItemEntity{

        private int commodityDetailsKeyID;
        private String goodsName;
        private String goodsImg;
        private String shopName;
        private String shopAddress;
        /**
         * salesVolume is a String here but an int on each specification. purchaseCarDigit is a
         * long here but an int there, so values moved between the two need converting.
         */
        private String salesVolume;
        private double minPrice;
        private double maxPrice;
        private long purchaseCarDigit;
        private List<GoodsMultiSpecificationListBean> goodsMultiSpecificationList;
        /**
         * Kept as a raw String; this class never parses it.
         */
        private String selectTypeList;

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

        public List<GoodsMultiSpecificationListBean> getGoodsMultiSpecificationList() {
            return goodsMultiSpecificationList;
        }

        public void setGoodsMultiSpecificationList(List<GoodsMultiSpecificationListBean> goodsMultiSpecificationList) {
            this.goodsMultiSpecificationList = goodsMultiSpecificationList;
        }

        /**
         * Always TYPE_COMMODITY, whatever the field values.
         */
        @Override
        public int getItemType() {
            return TYPE_COMMODITY;
        }

        /**
         * Also a non-static inner class, one level deeper, so each instance is bound to an
         * enclosing SupermarketContentBean. It shares most fields with
         * SpecificationModel.ContentBean. It has no activityLimit, adds type, salesVolume,
         * shareAmount, shareCommissionRatio, valid and lastUpdateTime, and stores duration as an
         * int where that bean uses a String.
         */
        public class GoodsMultiSpecificationListBean extends BaseAbsModel implements MultiItemEntity{

            private int goodsMultiSpecificationKeyID;
            /**
             * Repeats the parent commodity's key, so a specification can be matched to its
             * commodity on its own.
             */
            private int commodityDetailsKeyID;
            private String specificationDescribe;
            private String specificationImg;
            private String type;
            private int inventory;
            private String unit;
            private double price;
            private double goodsPrice;
            private int saleType;
            private int salesVolume;
            private int merchantID;
            private int specificationTag;
            private int shareAmount;
            private double shareCommissionRatio;
            private int valid;
            private String remark;
            private String templateName;
            private String createtime;
            private String lastUpdateTime;
            private int purchaseCarDigit;
            private int moq;
            private int goodsID;
            private  int wholesaleState;//批发状态
            private  int postageState;//运费类型
            private  String preSaleLastDate;//规格预售最后截止日期
            private  int deliveryMode;
            private  String presaleDeliveryTime;
            private int prepaymentRatio;//规格预售预付款比例
            private int duration; //规格预售时长

            public int getPurchaseCarDigit() {
                return purchaseCarDigit;
            }

            public void setPurchaseCarDigit(int purchaseCarDigit) {
                this.purchaseCarDigit = purchaseCarDigit;
            }

            public int getGoodsMultiSpecificationKeyID() {
                return goodsMultiSpecificationKeyID;
            }

            public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
                this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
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


            public int getMoq() {
                return moq;
            }

            public void setMoq(int moq) {
                this.moq = moq;
            }

            public int getGoodsID() {
                return goodsID;
            }

            public void setGoodsID(int goodsID) {
                this.goodsID = goodsID;
            }

            public int getWholesaleState() {
                return wholesaleState;
            }

            public void setWholesaleState(int wholesaleState) {
                this.wholesaleState = wholesaleState;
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

            public int getPrepaymentRatio() {
                return prepaymentRatio;
            }

            public void setPrepaymentRatio(int prepaymentRatio) {
                this.prepaymentRatio = prepaymentRatio;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
            /**
             * Always TYPE_SPECIFICATION, which lets the adapter tell these rows apart from the
             * commodity rows they sit under.
             */
            @Override
            public int getItemType() {
                return TYPE_SPECIFICATION;
            }
        }
    }
}
