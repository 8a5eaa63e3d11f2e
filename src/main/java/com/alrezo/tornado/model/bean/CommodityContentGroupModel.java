/*
 * Holds a commodity detail response as a tree of mutable beans. The outer object carries result,
 * error, date and one ContentBean, and that ContentBean pairs a MerchantModelBean with a
 * CommodityDetailsModelBean. The details hold a list of GoodsSaleTypeBean groups, and each group
 * holds a list of MultiSpecificationBean entries, so callers walk the data top-down through
 * getters. Getters for nested beans and stored lists return the field itself, so edits made
 * through them change the shared tree. Almost every member is a plain field accessor; the only
 * derived values are the comma split in getGoodsImgsList, the saleType ordering in
 * GoodsSaleTypeBean.compareTo and the boolean view of isPromotion in MerchantModelBean.
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Root of the tree. Its four fields are independent: nothing here ties error to result or requires
 * content to be present, so a caller must check each one it relies on.
 */
public class CommodityContentGroupModel extends BaseAbsModel {


    /**
     * Null until setContent is called or the field is filled in some other way. A chain such as
     * getContent().getMerchantModel() throws NullPointerException at the first null level, so each
     * step needs its own check.
     */
    private ContentBean content;

    /**
     * Returns the stored ContentBean itself, not a copy, so setters called on the result change
     * this model's data.
     */
    public ContentBean getContent() {
        return content;
    }

    /**
     * Keeps the caller's object. A later change the caller makes to that ContentBean is seen
     * through this model as well.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * result and error are free-form Strings. Neither setter checks or clears the other, so both
     * can be set at once.
     */
    private String result;
    private String error;
    /**
     * A long, unlike the String createtime and lastUpdateTime fields deeper in the tree, so time
     * values at this level and below are not in the same form and cannot be compared without
     * conversion.
     */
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
     * Pairs one merchant with one commodity. The two halves are set separately, so a ContentBean
     * can hold either one, both or neither, and nothing checks that the commodity's merchantId
     * matches the merchant's merchantID.
     */
    public static class ContentBean extends BaseAbsModel{

        /**
         * Null until set. The getter returns this reference, so a caller that sets localChecked or
         * localIndex on it changes the bean held here.
         */
        private MerchantModelBean merchantModel;
        /**
         * Holds the commodity record, including its list of sale-type groups. Like merchantModel,
         * it is returned by reference and may be null.
         */
        private CommodityDetailsModelBean commodityDetailsModel;

        public CommodityDetailsModelBean getCommodityDetailsModel() {
            return commodityDetailsModel;
        }

        public void setCommodityDetailsModel(CommodityDetailsModelBean commodityDetailsModel) {
            this.commodityDetailsModel = commodityDetailsModel;
        }

        public MerchantModelBean getMerchantModel() {
            return merchantModel;
        }

        public void setMerchantModel(MerchantModelBean merchantModel) {
            this.merchantModel = merchantModel;
        }


        /**
         * Commodity-level record. Several names also appear on each GoodsSaleTypeBean, such as
         * goodsName, goodsImg, goodsImgs, typeID, saleType, minPrice and maxPrice. The two copies
         * are separate fields, and no setter here keeps them in step, so a caller must pick which
         * level it reads.
         */
        public static class CommodityDetailsModelBean extends BaseAbsModel{

            /**
             * Key of the commodity record. GoodsSaleTypeBean and MultiSpecificationBean carry a
             * field of the same name, but nothing here copies this value into them.
             */
            private int commodityDetailsKeyID;
            private int merchantId;
            private int userId;
            private String goodsName;
            private String goodsImg;
            /**
             * A single comma-joined String rather than a list. getGoodsImgsList turns it into a
             * list on demand.
             */
            private String goodsImgs;
            private String description;
            private String shengChanGuiFan;
            private int typeID;
            private int typeID2;
            private int state;
            private String createtime;
            private String lastUpdateTime;
            private String nongYeBaoDan;
            /**
             * Kept as one String despite its name; this class does not parse it.
             */
            private String selectTypeList;
            /**
             * An int at this level, while GoodsSaleTypeBean holds a field of the same name as a
             * String. Moving a value between the two needs an explicit conversion, such as
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private int correspondingMonitoring;
            private int salesVolume;
            private int favourNum;
            /**
             * A double here, while GoodsSaleTypeBean and MerchantModelBean hold distance as an
             * int. Copying this value into either of them needs a cast that drops the fraction,
             * for example (int) 2.7 gives 2.
             */
            private double distance;
            /**
             * typeIDName and typeID2Name sit beside the numeric typeID and typeID2. Each is set on
             * its own, so changing an id through setTypeID leaves its name unchanged.
             */
            private String typeIDName;
            private String typeID2Name;
            private int seeWindowId;
            private String monitoringImg;
            private String monitoringURL;
            private String monitoringName;
            /**
             * Commodity-level sale type. Each GoodsSaleTypeBean has its own saleType, and
             * compareTo orders groups by that one, not by this field.
             */
            private int saleType;
            private String shopName;
            /**
             * minPrice and maxPrice are doubles, so arithmetic on them follows binary floating
             * point. For example, 0.1 + 0.2 gives 0.30000000000000004, which shows up when prices
             * are summed and printed unformatted.
             */
            private double minPrice;
            private double maxPrice;
            private int isHaveMonitoring;
            private int isHaveLive;
            private int stockSum;
            /**
             * mtypeID and mtypeID2 are separate from typeID and typeID2, each with its own name
             * field. Nothing here derives one pair from the other.
             */
            private int mtypeID;
            private int mtypeID2;
            private String mtypeIDName;
            private String mtypeID2Name;
            /**
             * Null when never set. The getter returns this reference, so sorting it with
             * Collections.sort, which works because GoodsSaleTypeBean is Comparable, reorders this
             * bean's own list.
             */
            private List<GoodsSaleTypeBean> goodsSaleTypeList;
            /**
             * A boxed Double, so it can be null, unlike the primitive prices around it. Unboxing a
             * null score, as in double s = getScore(), throws NullPointerException.
             */
            private Double score;

            public Double getScore() {
                return score;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public String getSpecialEventBanner() {
                return specialEventBanner;
            }

            public void setSpecialEventBanner(String specialEventBanner) {
                this.specialEventBanner = specialEventBanner;
            }
            /**
             * Declared after its accessors. Field order does not matter in Java, so the accessors
             * above read and write this field.
             */
            private String specialEventBanner;
            private int freightManagementKeyId;
            private int recommendSpecificationID;
            /**
             * Activity prices are stored apart from minPrice and maxPrice. Neither pair is derived
             * from the other, and isActivity is not consulted by any accessor here.
             */
            private double maxActivityPrice;
            private double minActivityPrice;
            private int isActivity;
            private String tags;
            private int isCollect;
            private String goodsVideoURL;
            private int videoDuration;

            /**
             * Has no access modifier, so any class in com.alrezo.tornado.model.bean can read or
             * write it directly without the accessors, unlike the private fields around it.
             */
            String sharePlatform;

            public String getSharePlatform() {
                return sharePlatform;
            }

            public void setSharePlatform(String sharePlatform) {
                this.sharePlatform = sharePlatform;
            }
            public int getFreightManagementKeyId() {
                return freightManagementKeyId;
            }

            public void setFreightManagementKeyId(int freightManagementKeyId) {
                this.freightManagementKeyId = freightManagementKeyId;
            }

            public int getRecommendSpecificationID() {
                return recommendSpecificationID;
            }

            public void setRecommendSpecificationID(int recommendSpecificationID) {
                this.recommendSpecificationID = recommendSpecificationID;
            }

            public double getMaxActivityPrice() {
                return maxActivityPrice;
            }

            public void setMaxActivityPrice(double maxActivityPrice) {
                this.maxActivityPrice = maxActivityPrice;
            }

            public double getMinActivityPrice() {
                return minActivityPrice;
            }

            public void setMinActivityPrice(double minActivityPrice) {
                this.minActivityPrice = minActivityPrice;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public void setIsActivity(int isActivity) {
                this.isActivity = isActivity;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getCommodityDetailsKeyID() {
                return commodityDetailsKeyID;
            }

            public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                this.commodityDetailsKeyID = commodityDetailsKeyID;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsVideoURL() {
                return goodsVideoURL;
            }

            public void setGoodsVideoURL(String goodsVideoURL) {
                this.goodsVideoURL = goodsVideoURL;
            }

            public int getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(int videoDuration) {
                this.videoDuration = videoDuration;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            /**
             * Builds a new list on each call by splitting goodsImgs on commas. Null or "" gives an
             * empty list, and "a.jpg,b.jpg" gives [a.jpg, b.jpg]. String.split drops trailing
             * empty pieces, so "a.jpg," gives [a.jpg]. It keeps leading and inner ones, so
             * ",a.jpg" gives ["", a.jpg]. Spaces are not trimmed, so " " gives one element holding
             * a space.
             */
            public List<String> getGoodsImgsList() {
                // TextUtils.isEmpty is true for both null and zero-length strings, so neither
                // reaches split, where a null goodsImgs would throw NullPointerException.
                if(TextUtils.isEmpty(goodsImgs)){
                    return new ArrayList<>();
                }
                // The copy into ArrayList makes the result resizable, because Arrays.asList alone
                // is fixed-size and add or remove on it throws UnsupportedOperationException.
                // Changes to the returned list never reach goodsImgs.
                return new ArrayList<>(Arrays.asList(goodsImgs.split(",")));
            }

            /**
             * Stores the raw comma-joined string. getGoodsImgsList splits it again on each call,
             * so a new value appears in the next list but not in lists already returned.
             */
            public void setGoodsImgs(String goodsImgs) {
                this.goodsImgs = goodsImgs;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getShengChanGuiFan() {
                return shengChanGuiFan;
            }

            public void setShengChanGuiFan(String shengChanGuiFan) {
                this.shengChanGuiFan = shengChanGuiFan;
            }

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public int getTypeID2() {
                return typeID2;
            }

            public void setTypeID2(int typeID2) {
                this.typeID2 = typeID2;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public String getNongYeBaoDan() {
                return nongYeBaoDan;
            }

            public void setNongYeBaoDan(String nongYeBaoDan) {
                this.nongYeBaoDan = nongYeBaoDan;
            }

            public String getSelectTypeList() {
                return selectTypeList;
            }

            public void setSelectTypeList(String selectTypeList) {
                this.selectTypeList = selectTypeList;
            }

            public int getCorrespondingMonitoring() {
                return correspondingMonitoring;
            }

            public void setCorrespondingMonitoring(int correspondingMonitoring) {
                this.correspondingMonitoring = correspondingMonitoring;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public int getFavourNum() {
                return favourNum;
            }

            public void setFavourNum(int favourNum) {
                this.favourNum = favourNum;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getTypeIDName() {
                return typeIDName;
            }

            public void setTypeIDName(String typeIDName) {
                this.typeIDName = typeIDName;
            }

            public String getTypeID2Name() {
                return typeID2Name;
            }

            public void setTypeID2Name(String typeID2Name) {
                this.typeID2Name = typeID2Name;
            }

            public int getSeeWindowId() {
                return seeWindowId;
            }

            public void setSeeWindowId(int seeWindowId) {
                this.seeWindowId = seeWindowId;
            }

            public String getMonitoringImg() {
                return monitoringImg;
            }

            public void setMonitoringImg(String monitoringImg) {
                this.monitoringImg = monitoringImg;
            }

            public String getMonitoringURL() {
                return monitoringURL;
            }

            public void setMonitoringURL(String monitoringURL) {
                this.monitoringURL = monitoringURL;
            }

            public String getMonitoringName() {
                return monitoringName;
            }

            public void setMonitoringName(String monitoringName) {
                this.monitoringName = monitoringName;
            }

            public int getSaleType() {
                return saleType;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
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

            public int getIsHaveMonitoring() {
                return isHaveMonitoring;
            }

            public void setIsHaveMonitoring(int isHaveMonitoring) {
                this.isHaveMonitoring = isHaveMonitoring;
            }

            public int getIsHaveLive() {
                return isHaveLive;
            }

            public void setIsHaveLive(int isHaveLive) {
                this.isHaveLive = isHaveLive;
            }

            public int getStockSum() {
                return stockSum;
            }

            public void setStockSum(int stockSum) {
                this.stockSum = stockSum;
            }

            public int getMtypeID() {
                return mtypeID;
            }

            public void setMtypeID(int mtypeID) {
                this.mtypeID = mtypeID;
            }

            public int getMtypeID2() {
                return mtypeID2;
            }

            public void setMtypeID2(int mtypeID2) {
                this.mtypeID2 = mtypeID2;
            }

            public String getMtypeIDName() {
                return mtypeIDName;
            }

            public void setMtypeIDName(String mtypeIDName) {
                this.mtypeIDName = mtypeIDName;
            }

            public String getMtypeID2Name() {
                return mtypeID2Name;
            }

            public void setMtypeID2Name(String mtypeID2Name) {
                this.mtypeID2Name = mtypeID2Name;
            }

            /**
             * Returns the stored list, not a copy, and null if it was never set.
             * Collections.sort(getGoodsSaleTypeList()) therefore sorts this bean's own list in
             * place, by each group's saleType.
             */
            public List<GoodsSaleTypeBean> getGoodsSaleTypeList() {
                return goodsSaleTypeList;
            }

            /**
             * Keeps the caller's list object, so any later change the caller makes to that list is
             * seen through this bean.
             */
            public void setGoodsSaleTypeList(List<GoodsSaleTypeBean> goodsSaleTypeList) {
                this.goodsSaleTypeList = goodsSaleTypeList;
            }

            /**
             * One sale-type group of the commodity, with its own prices, stock, location, activity
             * window and list of specifications. Its natural ordering uses saleType alone, so
             * sorting a list of groups ignores price, stock and every other field.
             */
            public static class GoodsSaleTypeBean extends BaseAbsModel implements Comparable<GoodsSaleTypeBean>{
                private int groupBuyNum;
                /**
                 * activityStartTime and activityEndTime are Strings. This class does not parse or
                 * compare them, so telling whether an activity is running requires parsing them
                 * into times first.
                 */
                private String activityStartTime;
                private String activityEndTime;
                private String activityAdImg;

                /**
                 * 1
                 其他活动专用
                 1.批发(wholesaleActivity)
                 */
                private int activityLimit;
                private String activityConsumeTime;
                private int canRetreat;




                /**
                 * 0
                 0,1:普通商品
                 4：扫货
                 5：金币兑换
                 6:团购
                 7:预售
                 */
                private int saleType;//不同的类型区分普通商品,扫货,金币兑换,团购,预售
                private int sweepGoodsTag;
                /**
                 * 商品视频
                 */
                private String goodsVideoURL;

                /**
                 * Shares its name with the key on CommodityDetailsModelBean, but nothing copies
                 * the parent's value in, so a group built in code keeps 0 until
                 * setCommodityDetailsKeyID is called.
                 */
                private int commodityDetailsKeyID;
                private int goodsID;
                private String goodsName;
                private String goodsImg;
                private int typeID;
                private int typeID2;
                private String unit;
                private String guiGe;

                /**
                 * goodsPrice and discountPrice are independent doubles. No method here computes
                 * one from the other or checks that the discount is below the price.
                 */
                private double goodsPrice;
                private double discountPrice;
                private int goodsStock;
                private int jianStockType;
                /**
                 * Held as a String, although the prices beside it are doubles. Reading it as a
                 * number needs parsing: Double.parseDouble throws NumberFormatException on
                 * non-numeric text and NullPointerException on null.
                 */
                private String insidePrice;
                private int postage;
                private int yuShouYuFuKuan_minTuanGou;
                private int minOrderDigit;
                private String yuShouJiaoQiDate;
                private int merchantID;
                private String baoDanNo;
                /**
                 * province, city and area sit beside provinceName, cityName and areaName, and each
                 * is set on its own. Updating one of a pair leaves the other unchanged.
                 */
                private String province;
                private String city;
                private String area;
                private String address;
                /**
                 * longitude and latitude are ints here, while MerchantModelBean stores them as
                 * doubles. Passing a double coordinate to these setters needs a cast that drops
                 * the fraction, for example (int) 113.27 gives 113.
                 */
                private int longitude;
                private int latitude;
                private int xiaoLiang;
                private int favour;
                /**
                 * state, like the other int status fields here, is a bare number. No accessor
                 * limits it to a range, so any int set on it is kept.
                 */
                private int state;
                private String createtime;
                private String remark;
                private int deliveryMode;
                private String duration;
                private String rule;
                private int postageState;
                /**
                 * A String here, while CommodityDetailsModelBean holds a field of the same name as
                 * an int. The two levels cannot be compared without converting one side.
                 */
                private String correspondingMonitoring;
                private String preSaleLastDate;
                private String modifyTypeList;
                private String specificationList;
                private String provinceName;
                private String cityName;
                private String areaName;
                private String typeIDName;
                private String typeID2Name;
                /**
                 * An int here, but a double on CommodityDetailsModelBean, so the same name carries
                 * values of different precision at the two levels.
                 */
                private int distance;
                private int totalStock;
                private int shouCang;
                private int userID;
                private int shopUserID;
                private String goodsImgs;
                private String description;
                private String shengChanGuiFan;
                private String xianShouGuiZe;
                private String nongYeBaoDan;
                private int countNum;
                private int seeWindowId;
                private String monitoringImg;
                private String monitoringName;
                private int isHaveMonitoring;
                private int isHaveLive;
                private String shopName;
                private int goodsIDs;
                private double minPrice;
                private double maxPrice;
                @Deprecated
                private double minActivityPrice;
                @Deprecated
                private double maxActivityPrice;
                private int mtypeID;
                private int mtypeID2;
                private String mtypeIDName;
                private String mtypeID2Name;
                /**
                 * Null until set. The getter returns this reference, so changes to a specification
                 * taken from it, such as setLocalVolume, stay on the same object held by this
                 * group.
                 */
                private List<MultiSpecificationBean> multiSpecification;

                /**
                 * Declared above its field, which Java allows. The getter returns the stored
                 * GroupListBean reference, or null if none was set.
                 */
                public GroupListBean getLocalGroupListBean() {
                    return localGroupListBean;
                }

                public void setLocalGroupListBean(GroupListBean localGroupListBean) {
                    this.localGroupListBean = localGroupListBean;
                }

                /**
                 * Reached only through the two accessors. No other method in this class reads or
                 * writes it.
                 */
                private GroupListBean localGroupListBean;
                /**
                 * Independent of the localChecked flags on MultiSpecificationBean and
                 * MerchantModelBean. Setting this one does not touch the specifications in
                 * multiSpecification, so a caller that wants both must set each.
                 */
                private boolean localChecked;

                public boolean isLocalChecked() {
                    return localChecked;
                }

                public void setLocalChecked(boolean localChecked) {
                    this.localChecked = localChecked;
                }

                public int getIsContainsWholesale() {
                    return isContainsWholesale;
                }

                public void setIsContainsWholesale(int isContainsWholesale) {
                    this.isContainsWholesale = isContainsWholesale;
                }

                /**
                 * An int, not a boolean, so it holds whatever number is set. Its accessors are
                 * declared above the field.
                 */
                private int isContainsWholesale;

                public int getActivityLimit() {
                    return activityLimit;
                }

                public void setActivityLimit(int activityLimit) {
                    this.activityLimit = activityLimit;
                }

                public String getActivityConsumeTime() {
                    return activityConsumeTime;
                }

                public void setActivityConsumeTime(String activityConsumeTime) {
                    this.activityConsumeTime = activityConsumeTime;
                }

                public int getCanRetreat() {
                    return canRetreat;
                }

                public void setCanRetreat(int canRetreat) {
                    this.canRetreat = canRetreat;
                }

                public int getSweepGoodsTag() {
                    return sweepGoodsTag;
                }

                public void setSweepGoodsTag(int sweepGoodsTag) {
                    this.sweepGoodsTag = sweepGoodsTag;
                }

                public int getGroupBuyNum() {
                    return groupBuyNum;
                }

                public void setGroupBuyNum(int groupBuyNum) {
                    this.groupBuyNum = groupBuyNum;
                }

                public String getActivityStartTime() {
                    return activityStartTime;
                }

                public void setActivityStartTime(String activityStartTime) {
                    this.activityStartTime = activityStartTime;
                }

                public String getActivityEndTime() {
                    return activityEndTime;
                }

                public void setActivityEndTime(String activityEndTime) {
                    this.activityEndTime = activityEndTime;
                }

                public String getActivityAdImg() {
                    return activityAdImg;
                }

                public void setActivityAdImg(String activityAdImg) {
                    this.activityAdImg = activityAdImg;
                }

                public String getGoodsVideoURL() {
                    return goodsVideoURL;
                }

                public void setGoodsVideoURL(String goodsVideoURL) {
                    this.goodsVideoURL = goodsVideoURL;
                }

                public int getGoodsID() {
                    return goodsID;
                }

                public void setGoodsID(int goodsID) {
                    this.goodsID = goodsID;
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

                /**
                 * The value compareTo subtracts. Changing it with setSaleType after a list is
                 * sorted leaves that list in its old order until it is sorted again.
                 */
                public int getSaleType() {
                    return saleType;
                }

                public void setSaleType(int saleType) {
                    this.saleType = saleType;
                }

                public int getTypeID() {
                    return typeID;
                }

                public void setTypeID(int typeID) {
                    this.typeID = typeID;
                }

                public int getTypeID2() {
                    return typeID2;
                }

                public void setTypeID2(int typeID2) {
                    this.typeID2 = typeID2;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getGuiGe() {
                    return guiGe;
                }

                public void setGuiGe(String guiGe) {
                    this.guiGe = guiGe;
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

                public int getGoodsStock() {
                    return goodsStock;
                }

                public void setGoodsStock(int goodsStock) {
                    this.goodsStock = goodsStock;
                }

                public int getJianStockType() {
                    return jianStockType;
                }

                public void setJianStockType(int jianStockType) {
                    this.jianStockType = jianStockType;
                }

                public int getPostage() {
                    return postage;
                }

                public void setPostage(int postage) {
                    this.postage = postage;
                }

                public int getYuShouYuFuKuan_minTuanGou() {
                    return yuShouYuFuKuan_minTuanGou;
                }

                public void setYuShouYuFuKuan_minTuanGou(int yuShouYuFuKuan_minTuanGou) {
                    this.yuShouYuFuKuan_minTuanGou = yuShouYuFuKuan_minTuanGou;
                }

                public int getMinOrderDigit() {
                    return minOrderDigit;
                }

                public void setMinOrderDigit(int minOrderDigit) {
                    this.minOrderDigit = minOrderDigit;
                }

                public String getYuShouJiaoQiDate() {
                    return yuShouJiaoQiDate;
                }

                public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
                    this.yuShouJiaoQiDate = yuShouJiaoQiDate;
                }

                public int getMerchantID() {
                    return merchantID;
                }

                public void setMerchantID(int merchantID) {
                    this.merchantID = merchantID;
                }

                public String getBaoDanNo() {
                    return baoDanNo;
                }

                public void setBaoDanNo(String baoDanNo) {
                    this.baoDanNo = baoDanNo;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getLongitude() {
                    return longitude;
                }

                public void setLongitude(int longitude) {
                    this.longitude = longitude;
                }

                public int getLatitude() {
                    return latitude;
                }

                public void setLatitude(int latitude) {
                    this.latitude = latitude;
                }

                public int getXiaoLiang() {
                    return xiaoLiang;
                }

                public void setXiaoLiang(int xiaoLiang) {
                    this.xiaoLiang = xiaoLiang;
                }

                public int getFavour() {
                    return favour;
                }

                public void setFavour(int favour) {
                    this.favour = favour;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getDeliveryMode() {
                    return deliveryMode;
                }

                public void setDeliveryMode(int deliveryMode) {
                    this.deliveryMode = deliveryMode;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public int getPostageState() {
                    return postageState;
                }

                public void setPostageState(int postageState) {
                    this.postageState = postageState;
                }

                public String getCorrespondingMonitoring() {
                    return correspondingMonitoring;
                }

                public void setCorrespondingMonitoring(String correspondingMonitoring) {
                    this.correspondingMonitoring = correspondingMonitoring;
                }

                public String getPreSaleLastDate() {
                    return preSaleLastDate;
                }

                public void setPreSaleLastDate(String preSaleLastDate) {
                    this.preSaleLastDate = preSaleLastDate;
                }

                public int getCommodityDetailsKeyID() {
                    return commodityDetailsKeyID;
                }

                public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
                    this.commodityDetailsKeyID = commodityDetailsKeyID;
                }

                public String getModifyTypeList() {
                    return modifyTypeList;
                }

                public void setModifyTypeList(String modifyTypeList) {
                    this.modifyTypeList = modifyTypeList;
                }

                public String getSpecificationList() {
                    return specificationList;
                }

                public void setSpecificationList(String specificationList) {
                    this.specificationList = specificationList;
                }

                public String getInsidePrice() {
                    return insidePrice;
                }

                public void setInsidePrice(String insidePrice) {
                    this.insidePrice = insidePrice;
                }

                public String getRule() {
                    return rule;
                }

                public void setRule(String rule) {
                    this.rule = rule;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getTypeIDName() {
                    return typeIDName;
                }

                public void setTypeIDName(String typeIDName) {
                    this.typeIDName = typeIDName;
                }

                public String getTypeID2Name() {
                    return typeID2Name;
                }

                public void setTypeID2Name(String typeID2Name) {
                    this.typeID2Name = typeID2Name;
                }

                public int getDistance() {
                    return distance;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                /**
                 * totalStock and goodsStock are separate ints. Neither is derived from the other,
                 * nor from the inventory of the specifications in multiSpecification.
                 */
                public int getTotalStock() {
                    return totalStock;
                }

                public void setTotalStock(int totalStock) {
                    this.totalStock = totalStock;
                }

                public int getShouCang() {
                    return shouCang;
                }

                public void setShouCang(int shouCang) {
                    this.shouCang = shouCang;
                }

                public int getUserID() {
                    return userID;
                }

                public void setUserID(int userID) {
                    this.userID = userID;
                }

                public int getShopUserID() {
                    return shopUserID;
                }

                public void setShopUserID(int shopUserID) {
                    this.shopUserID = shopUserID;
                }

                public String getGoodsImgs() {
                    return goodsImgs;
                }

                public void setGoodsImgs(String goodsImgs) {
                    this.goodsImgs = goodsImgs;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getShengChanGuiFan() {
                    return shengChanGuiFan;
                }

                public void setShengChanGuiFan(String shengChanGuiFan) {
                    this.shengChanGuiFan = shengChanGuiFan;
                }

                public String getXianShouGuiZe() {
                    return xianShouGuiZe;
                }

                public void setXianShouGuiZe(String xianShouGuiZe) {
                    this.xianShouGuiZe = xianShouGuiZe;
                }

                public String getNongYeBaoDan() {
                    return nongYeBaoDan;
                }

                public void setNongYeBaoDan(String nongYeBaoDan) {
                    this.nongYeBaoDan = nongYeBaoDan;
                }

                public int getCountNum() {
                    return countNum;
                }

                public void setCountNum(int countNum) {
                    this.countNum = countNum;
                }

                public int getSeeWindowId() {
                    return seeWindowId;
                }

                public void setSeeWindowId(int seeWindowId) {
                    this.seeWindowId = seeWindowId;
                }

                public String getMonitoringImg() {
                    return monitoringImg;
                }

                public void setMonitoringImg(String monitoringImg) {
                    this.monitoringImg = monitoringImg;
                }

                public String getMonitoringName() {
                    return monitoringName;
                }

                public void setMonitoringName(String monitoringName) {
                    this.monitoringName = monitoringName;
                }

                public int getIsHaveMonitoring() {
                    return isHaveMonitoring;
                }

                public void setIsHaveMonitoring(int isHaveMonitoring) {
                    this.isHaveMonitoring = isHaveMonitoring;
                }

                public int getIsHaveLive() {
                    return isHaveLive;
                }

                public void setIsHaveLive(int isHaveLive) {
                    this.isHaveLive = isHaveLive;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public int getGoodsIDs() {
                    return goodsIDs;
                }

                public void setGoodsIDs(int goodsIDs) {
                    this.goodsIDs = goodsIDs;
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

                public int getMtypeID() {
                    return mtypeID;
                }

                public void setMtypeID(int mtypeID) {
                    this.mtypeID = mtypeID;
                }

                public int getMtypeID2() {
                    return mtypeID2;
                }

                public void setMtypeID2(int mtypeID2) {
                    this.mtypeID2 = mtypeID2;
                }

                public String getMtypeIDName() {
                    return mtypeIDName;
                }

                public void setMtypeIDName(String mtypeIDName) {
                    this.mtypeIDName = mtypeIDName;
                }

                public String getMtypeID2Name() {
                    return mtypeID2Name;
                }

                public void setMtypeID2Name(String mtypeID2Name) {
                    this.mtypeID2Name = mtypeID2Name;
                }

                /**
                 * Returns the stored list reference, or null when never set. Callers iterating it
                 * must check for null first.
                 */
                public List<MultiSpecificationBean> getMultiSpecification() {
                    return multiSpecification;
                }

                public void setMultiSpecification(List<MultiSpecificationBean> multiSpecification) {
                    this.multiSpecification = multiSpecification;
                }

                /**
                 * Orders groups by saleType in ascending order, using plain subtraction: a group
                 * with 4 against one with 6 gives 4 - 6 = -2, so the 4 sorts first. Equal saleType
                 * returns 0, so a stable sort such as Collections.sort keeps those groups in their
                 * original order. A TreeSet using this ordering keeps only one of them, and
                 * passing null throws NullPointerException on o.saleType.
                 */
                @Override
                public int compareTo(GoodsSaleTypeBean o) {
                    // The sign of the result is correct as long as the difference fits in an int,
                    // which holds for the small codes listed on the saleType field.
                    return saleType - o.saleType;
                }

                /**
                 * One purchasable specification, with its own price, inventory, unit and delivery
                 * settings. It also has local fields (localActivityLimit, localVolume,
                 * localShippingMethod, localExpressTemplateModel, localChecked) that only their
                 * accessors touch and that neither constructor takes as arguments.
                 */
                public static class MultiSpecificationBean extends  BaseAbsModel {
                    /**
                     * 这个属性放外面用户界面，便捷于获取粘贴的个数。
                     */
                    private int localActivityLimit;

                    public int getLocalActivityLimit() {
                        return localActivityLimit;
                    }

                    public void setLocalActivityLimit(int localActivityLimit) {
                        this.localActivityLimit = localActivityLimit;
                    }
                    /**
                     * 购买的选择的数量
                     */
                    private int localVolume;

                    public int getLocalVolume() {
                        return localVolume;
                    }

                    public void setLocalVolume(int localVolume) {
                        this.localVolume = localVolume;
                    }

                    /**
                     * Null until set through its setter. Neither constructor assigns it.
                     */
                    private ExpressTemplateModel localExpressTemplateModel;
                    /**
                     * Initialized to -1 rather than Java's default 0, and neither constructor
                     * overrides it, so a new bean reports -1 until setLocalShippingMethod is
                     * called. Compare against -1, not 0, to tell an unset value apart.
                     */
                    private int localShippingMethod = -1;
                    public int getLocalShippingMethod() {
                        return localShippingMethod;
                    }

                    public void setLocalShippingMethod(int localShippingMethod) {
                        this.localShippingMethod = localShippingMethod;
                    }

                    public ExpressTemplateModel getLocalExpressTemplateModel() {
                        return localExpressTemplateModel;
                    }

                    public void setLocalExpressTemplateModel(ExpressTemplateModel localExpressTemplateModel) {
                        this.localExpressTemplateModel = localExpressTemplateModel;
                    }

                    public boolean isLocalChecked() {
                        return localChecked;
                    }

                    public void setLocalChecked(boolean localChecked) {
                        this.localChecked = localChecked;
                    }

                    /**
                     * Declared after its accessors and starts as false. It is independent of the
                     * parent group's localChecked.
                     */
                    private boolean localChecked;
                    public int getMergerOrderStatus() {
                        return mergerOrderStatus;
                    }

                    public void setMergerOrderStatus(int mergerOrderStatus) {
                        this.mergerOrderStatus = mergerOrderStatus;
                    }
                    /**
                     * 拼单状态,0不是拼单,1拼单
                     */
                    private int mergerOrderStatus;

                    /**
                     * The first constructor argument. Its getter and setter are the only other
                     * code that touches it.
                     */
                    private int goodsMultiSpecificationKeyID;
                    private int goodsID;
                    /**
                     * Not a constructor parameter, so beans built with either constructor hold 0
                     * here until setCommodityDetailsKeyID is called.
                     */
                    private int commodityDetailsKeyID;
                    private String specificationDescribe;
                    private String specificationImg;
                    private int inventory;
                    private String unit;
                    /**
                     * price and goodsPrice are stored separately. The constructor takes them as
                     * its 7th and 13th arguments, and no method here derives one from the other.
                     */
                    private double price;
                    /**
                     * Per-specification sale type, separate from the group's saleType that
                     * compareTo uses. Sorting groups does not reorder or look at specifications.
                     */
                    private int saleType;
                    private int merchantID;
                    /**
                     * 用来区分是套装还是只是多个规格
                     */
                    private int specificationTag;
                    /**
                     * Not a constructor parameter, so it stays 0 with either constructor until
                     * setValid is called.
                     */
                    private int valid;
                    private String remark;
                    private String templateName;
                    private double goodsPrice;
                    /**
                     * createtime and lastUpdateTime are Strings and are not constructor
                     * parameters, so they stay null unless set.
                     */
                    private String createtime;
                    private String lastUpdateTime;
                    @Deprecated
                    private int postageState;
                    /**
                     * A bare int that no accessor checks. A zero or negative value is stored as
                     * given.
                     */
                    private int moq;
                    /**
                     * 作用,当是原货销售方式的时候,才会用得着,是否批发.
                     */
                    private int wholesaleState;
                    private String preSaleLastDate;
                    /**
                     * 预售交期
                     */
                    private String presaleDeliveryTime;
                    /**
                     * 预售预付款比例
                     */
                    private int prepaymentRatio;
                    /**
                     * protected rather than private, so subclasses and classes in this package can
                     * change it directly without setDuration.
                     */
                    protected String duration;
                    /**
                     * 送货方式
                     * 1、自行配送(提供商自行配送)
                     * 2、平台配送(IPO物流公司)
                     */
                    private int deliveryMode;
                    private int isRecommend;
                    private int freightManagementKeyId;
                    /**
                     * Not a constructor parameter, unlike freightManagementKeyId, so a bean built
                     * with the full constructor has a key but a null name until
                     * setFreightManagementName is called.
                     */
                    private String freightManagementName;

                    /**
                     * Copies 25 arguments into fields by position. Many adjacent parameters share
                     * the type int or String, so swapped arguments still compile. The order
                     * differs from the field order: postageState comes after wholesaleState, and
                     * specificationContent, a double, sits just before the last argument,
                     * mergerOrderStatus. commodityDetailsKeyID, valid, createtime, lastUpdateTime,
                     * freightManagementName and every local field keep their defaults, with
                     * localShippingMethod at -1.
                     */
                    public MultiSpecificationBean(int goodsMultiSpecificationKeyID, int goodsID, String specificationDescribe, String specificationImg, int inventory, String unit, double price, int saleType, int merchantID, int specificationTag, String remark, String templateName, double goodsPrice, int moq, int wholesaleState, int postageState, String preSaleLastDate, int deliveryMode, String presaleDeliveryTime, String duration, int prepaymentRatio, int isRecommend, int freightManagementKeyId, double specificationContent, int mergerOrderStatus) {
                        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
                        this.goodsID = goodsID;
                        this.specificationDescribe = specificationDescribe;
                        this.specificationImg = specificationImg;
                        this.inventory = inventory;
                        this.unit = unit;
                        this.price = price;
                        this.saleType = saleType;
                        this.merchantID = merchantID;
                        this.specificationTag = specificationTag;
                        this.remark = remark;
                        this.templateName = templateName;
                        this.goodsPrice = goodsPrice;
                        this.moq = moq;
                        this.wholesaleState = wholesaleState;
                        // postageState is still assigned here although its field and accessors are
                        // marked deprecated, so a bean from this constructor carries whatever
                        // value was passed.
                        this.postageState = postageState;
                        this.preSaleLastDate = preSaleLastDate;
                        this.deliveryMode = deliveryMode;
                        this.presaleDeliveryTime = presaleDeliveryTime;
                        this.duration = duration;
                        this.prepaymentRatio = prepaymentRatio;
                        this.isRecommend = isRecommend;
                        this.freightManagementKeyId = freightManagementKeyId;
                        // The field this writes is declared further down the class, which does not
                        // matter for assignment in a constructor.
                        this.specificationContent = specificationContent;
                        this.mergerOrderStatus = mergerOrderStatus;
                    }

                    /**
                     * Needed because declaring the 25-argument constructor removes Java's implicit
                     * no-argument one. A bean made this way keeps every default: 0, null and
                     * false, with -1 for localShippingMethod.
                     */
                    public MultiSpecificationBean() {

                    }

                    public int getFreightManagementKeyId() {
                        return freightManagementKeyId;
                    }

                    public void setFreightManagementKeyId(int freightManagementKeyId) {
                        this.freightManagementKeyId = freightManagementKeyId;
                    }

                    public String getFreightManagementName() {
                        return freightManagementName;
                    }

                    public void setFreightManagementName(String freightManagementName) {
                        this.freightManagementName = freightManagementName;
                    }

                    /**
                     * A double, stored as given. The full constructor fills it from its 24th
                     * argument.
                     */
                    public double getSpecificationContent() {
                        return specificationContent;
                    }

                    public void setSpecificationContent(double specificationContent) {
                        this.specificationContent = specificationContent;
                    }

                    private double specificationContent;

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
                    /**
                     * Still returns the value the constructor or setter stored. The annotation
                     * only makes the compiler warn at call sites.
                     */
                    @Deprecated
                    public int getPostageState() {
                        return postageState;
                    }
                    @Deprecated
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

                    /**
                     * Per-specification stock, separate from the group's goodsStock and
                     * totalStock. No code here sums one into the other.
                     */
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

                    public int getIsRecommend() {
                        return isRecommend;
                    }

                    public void setIsRecommend(int isRecommend) {
                        this.isRecommend = isRecommend;
                    }
                }
            }
        }

        /**
         * Shop and owner data for the ContentBean's merchant, plus fields such as localChecked,
         * localIndex, topType, hideType and numberId that have plain accessors. isPromotion is the
         * one field with two views: a String, and a boolean derived from it.
         */
        public static class MerchantModelBean extends BaseAbsModel{

            private String chatRoomID;
            /**
             * Doubles here, while GoodsSaleTypeBean stores longitude and latitude as ints, so the
             * same coordinate can have different precision at the two places.
             */
            private double longitude;
            private double latitude;
            private int reviewNum;
            private int distance;
            private int guanZhu;
            private int merchantID;
            private int userID;
            private String shopType;
            private String logoUrl;
            /**
             * Typed as Object, as are workTimeDepict and goodsImgList. Callers must check the
             * runtime type with instanceof before casting, because a wrong cast throws
             * ClassCastException.
             */
            private Object chatGroupsID;
            private String phone;
            private String details;
            private String characteristic;
            private String notice;
            private String authList;
            private String typeName;
            private String type2Name;
            private String userName;
            private String userImg;
            /**
             * province, city and area are set apart from provinceName, cityName and areaName. Each
             * pair is updated separately, and no method keeps them in step.
             */
            private String province;
            private String city;
            private String area;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String merchantName;
            private String shopName;
            private Object workTimeDepict;
            private String createtime;
            private String finishDatetime;
            private Object goodsImgList;
            private int typeID;
            private int typeID2;
            private int jiFen;
            private int jiFenLevel;
            /**
             * Its accessors are named getMLevel and setMLevel, with a capital M.
             */
            private int mLevel;
            private String address;
            private int state;
            private int promotionId;
            /**
             * Stored as a String. setLocalIsPromotion writes only "1" or "0", while setIsPromotion
             * accepts any String, so the field can also hold other text, which getLocalIsPromotion
             * reads as false.
             */
            private String isPromotion;
            private boolean localChecked;
            private String reasonForRecommendation;

            public String getReasonForRecommendation() {
                return reasonForRecommendation;
            }

            public void setReasonForRecommendation(String reasonForRecommendation) {
                this.reasonForRecommendation = reasonForRecommendation;
            }

            /**
             * True only for exactly "1". Null, "0", " 1" and "true" all give false. Calling equals
             * on the literal means a null isPromotion returns false instead of throwing
             * NullPointerException.
             */
            public boolean getLocalIsPromotion() {
                return "1".equals(isPromotion);
            }

            /**
             * Writes the same field as setIsPromotion, so the boolean and String views agree, and
             * whichever setter runs last wins. For example, setLocalIsPromotion(true) makes
             * getIsPromotion() return "1" and getLocalIsPromotion() return true.
             */
            public void setLocalIsPromotion(boolean isPromotion) {
                this.isPromotion = isPromotion ? "1" : "0";
            }

            public boolean isLocalChecked() {
                return localChecked;
            }

            public void setLocalChecked(boolean localChecked) {
                this.localChecked = localChecked;
            }

            /**
             * Returns the raw text, null if never set, whereas getLocalIsPromotion folds every
             * value other than "1" to false.
             */
            public String getIsPromotion() {
                return isPromotion;
            }

            public void setIsPromotion(String isPromotion) {
                this.isPromotion = isPromotion;
            }

            public int getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(int promotionId) {
                this.promotionId = promotionId;
            }

            public String getTopTime() {
                return topTime;
            }

            public void setTopTime(String topTime) {
                this.topTime = topTime;
            }

            /**
             * Kept as a String and declared after its accessors. This class does not parse it.
             */
            private String topTime;

            public Integer getLocalIndex() {
                return localIndex;
            }

            public void setLocalIndex(Integer localIndex) {
                this.localIndex = localIndex;
            }

            /**
             * A boxed Integer, so it starts as null, unlike the int fields around it. Unboxing it,
             * as in int i = getLocalIndex(), throws NullPointerException until a value is set.
             */
            private Integer localIndex;

            public int getNumberId() {
                return numberId;
            }

            public void setNumberId(int numberId) {
                this.numberId = numberId;
            }

            private int numberId;

            public int getTopType() {
                return topType;
            }

            public void setTopType(int topType) {
                this.topType = topType;
            }

            private int topType;

            public int getHideType() {
                return hideType;
            }

            public void setHideType(int hideType) {
                this.hideType = hideType;
            }

            /**
             * hideType and topType are bare ints with no range check. Any value set is returned
             * unchanged.
             */
            private int hideType;

            public String getTimUser() {
                return timUser;
            }

            public void setTimUser(String timUser) {
                this.timUser = timUser;
            }

            private String timUser;

            public int getMerchantID() {
                return merchantID;
            }

            public void setMerchantID(int merchantID) {
                this.merchantID = merchantID;
            }

            public int getUserID() {
                return userID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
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

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public int getTypeID2() {
                return typeID2;
            }

            public void setTypeID2(int typeID2) {
                this.typeID2 = typeID2;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getGuanZhu() {
                return guanZhu;
            }

            public void setGuanZhu(int guanZhu) {
                this.guanZhu = guanZhu;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getCharacteristic() {
                return characteristic;
            }

            public void setCharacteristic(String characteristic) {
                this.characteristic = characteristic;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public int getJiFen() {
                return jiFen;
            }

            public void setJiFen(int jiFen) {
                this.jiFen = jiFen;
            }

            public int getJiFenLevel() {
                return jiFenLevel;
            }

            public void setJiFenLevel(int jiFenLevel) {
                this.jiFenLevel = jiFenLevel;
            }

            public int getMLevel() {
                return mLevel;
            }

            public void setMLevel(int mLevel) {
                this.mLevel = mLevel;
            }

            public String getAuthList() {
                return authList;
            }

            public void setAuthList(String authList) {
                this.authList = authList;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getFinishDatetime() {
                return finishDatetime;
            }

            public void setFinishDatetime(String finishDatetime) {
                this.finishDatetime = finishDatetime;
            }

            public String getChatRoomID() {
                return chatRoomID;
            }

            public void setChatRoomID(String chatRoomID) {
                this.chatRoomID = chatRoomID;
            }

            /**
             * Returns the Object as stored. Its runtime type depends entirely on what was set.
             */
            public Object getChatGroupsID() {
                return chatGroupsID;
            }

            public void setChatGroupsID(Object chatGroupsID) {
                this.chatGroupsID = chatGroupsID;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getWorkTimeDepict() {
                return workTimeDepict;
            }

            public void setWorkTimeDepict(Object workTimeDepict) {
                this.workTimeDepict = workTimeDepict;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getType2Name() {
                return type2Name;
            }

            public void setType2Name(String type2Name) {
                this.type2Name = type2Name;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getReviewNum() {
                return reviewNum;
            }

            public void setReviewNum(int reviewNum) {
                this.reviewNum = reviewNum;
            }

            /**
             * Returns the raw Object. This field is unrelated to
             * CommodityDetailsModelBean.getGoodsImgsList, which builds a List<String> from a
             * comma-joined String.
             */
            public Object getGoodsImgList() {
                return goodsImgList;
            }

            public void setGoodsImgList(Object goodsImgList) {
                this.goodsImgList = goodsImgList;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }
        }
    }
}
