/*
 * Holds one record as a tree of plain data beans: the outer model carries a result string, an
 * error string, a long date and a ContentBean, which holds one MerchantModelBean and one
 * CommodityDetailsModelBean. The details bean owns a list of GoodsSaleTypeBean entries, and each
 * entry owns a list of MultiSpecificationBean rows, so a reader walks content, then details, then
 * each sale type, then each specification. Every class keeps its state in private fields, apart
 * from one protected field, with getters and setters that store and return values as given, with
 * no validation, copying or derived values. Fields are filled only through setters or the one
 * argument constructor of MultiSpecificationBean, so every unset field keeps its Java default:
 * null for objects, lists and strings, 0 for numbers.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serves as the root of the tree. A new instance has content, result and error null and date 0, so
 * code that descends into getContent() must check for null first. The four fields below are the
 * only state this class declares itself.
 */
public class CommodityContentGroupModel extends BaseAbsModel {

    /**
     * Holds the merchant and the commodity details together, so replacing it through setContent
     * swaps both at once. At this level no setter changes only one of them.
     */
    private ContentBean content;
    /**
     * Free text that this class never compares or parses. Any meaning attached to particular
     * values is decided by the code that reads it.
     */
    private String result;
    /**
     * Independent of result: both can be non-null at the same time, and setting one never clears
     * the other. A reader that wants a single outcome has to inspect both.
     */
    private String error;
    /**
     * A primitive long, so it starts at 0 instead of null. An unset date and an explicit 0 look
     * the same to any reader of getDate().
     */
    private long date;

    /**
     * Returns the stored ContentBean itself, not a copy, so edits made through the returned object
     * are also visible through this model.
     */
    public ContentBean getContent() {
        return content;
    }

    /**
     * Stores the reference as passed, null included. Later changes to the caller's ContentBean are
     * therefore seen here, and passing null drops both nested beans at once.
     */
    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Returns null until setResult stores a non-null value, because String fields default to null.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    /**
     * Accepts any String, including null or empty. Nothing here trims, validates or otherwise
     * reacts to it.
     */
    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    /**
     * Accepts any long, negatives included. No range check is made, and the value is not compared
     * with the String timestamps in the nested beans.
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Static nested, so an instance carries no hidden reference to an enclosing
     * CommodityContentGroupModel and can be built, kept or serialized on its own. Both of its
     * field types also implement Serializable, which Java serialization requires of every
     * non-transient field it writes.
     */
    public static class ContentBean implements Serializable{

        /**
         * Not checked against commodityDetailsModel: nothing here requires the merchant's
         * merchantID to equal the details' merchantId.
         */
        private MerchantModelBean merchantModel;
        /**
         * Entry point to the goods data. The sale-type list, and the specification lists below it,
         * are reached only through this object.
         */
        private CommodityDetailsModelBean commodityDetailsModel;

        /**
         * Returns null for a fresh ContentBean, so a chained call such as
         * getMerchantModel().getShopName() throws NullPointerException until a merchant has been
         * set.
         */
        public MerchantModelBean getMerchantModel() {
            return merchantModel;
        }

        /**
         * Keeps the given reference without copying. If two ContentBeans share one
         * MerchantModelBean, an edit to it shows up in both.
         */
        public void setMerchantModel(MerchantModelBean merchantModel) {
            this.merchantModel = merchantModel;
        }

        /**
         * Like getMerchantModel, returns the stored reference, or null when nothing has been set.
         */
        public CommodityDetailsModelBean getCommodityDetailsModel() {
            return commodityDetailsModel;
        }

        /**
         * Replaces the whole details object, including its goodsSaleTypeList. The previous details
         * object is left unmodified.
         */
        public void setCommodityDetailsModel(CommodityDetailsModelBean commodityDetailsModel) {
            this.commodityDetailsModel = commodityDetailsModel;
        }

        /**
         * Flat record for one merchant. Each field is independent storage and no setter updates
         * any other field, so related pairs such as typeID and typeName, or city and cityName,
         * stay consistent only if callers set both.
         */
        public static class MerchantModelBean implements Serializable {

            /**
             * Defaults to 0, so a MerchantModelBean that was never filled reports merchantID 0
             * rather than signalling that the value is absent.
             */
            private int merchantID;
            private int userID;
            private String merchantName;
            private String shopName;
            private String shopType;
            /**
             * typeID and typeID2 are plain ints stored beside typeName and type2Name further down.
             * Changing an id leaves the matching name untouched.
             */
            private int typeID;
            private int typeID2;
            private String logoUrl;
            private String phone;
            /**
             * An int with default 0. The setter accepts negatives, so any lower bound is up to the
             * caller.
             */
            private int guanZhu;
            private String details;
            private String characteristic;
            private String notice;
            /**
             * jiFen and jiFenLevel are separate ints, and setting jiFen does not recompute
             * jiFenLevel.
             */
            private int jiFen;
            private int jiFenLevel;
            private int mLevel;
            /**
             * Kept as one String rather than a list, so any splitting into entries is done by the
             * reader.
             */
            private String authList;
            /**
             * province, city and area are stored separately from provinceName, cityName and
             * areaName below. Setting either group leaves the other unchanged.
             */
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * Coordinates are doubles here and default to 0.0, so an unfilled bean reads as
             * position 0.0, 0.0. GoodsSaleTypeBean holds its coordinates as int instead.
             */
            private double longitude;
            private double latitude;
            /**
             * Times in this bean are Strings, so they are neither parsed nor validated here.
             * Comparing two of them as dates needs parsing by the caller.
             */
            private String finishDatetime;
            private String chatRoomID;
            /**
             * Typed Object, so any value can be stored. Readers must test the runtime type before
             * casting, or risk a ClassCastException.
             */
            private Object chatGroupsID;
            /**
             * Plain int defaulting to 0. This class accepts any int and does not fix which values
             * are meaningful.
             */
            private int state;
            private String createtime;
            /**
             * Object-typed like chatGroupsID, so it needs the same type check before use.
             */
            private Object workTimeDepict;
            private String typeName;
            private String type2Name;
            private String provinceName;
            private String cityName;
            private String areaName;
            /**
             * An int here, while CommodityDetailsModelBean declares distance as double. A value
             * such as 2.7 narrowed with an int cast becomes 2.
             */
            private int distance;
            private int reviewNum;
            /**
             * goodsImgList, userName and userImg are all typed Object, so even the name and image
             * are not guaranteed to be Strings when read.
             */
            private Object goodsImgList;
            private Object userName;
            private Object userImg;

            /**
             * Returns the stored int directly, with no lookup and no fallback to userID.
             */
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

            /**
             * Returns whatever was last set, or 0 if nothing was. There is no increment helper, so
             * a count is changed by reading it, adding, and setting it back.
             */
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

            /**
             * Under JavaBeans naming, getMLevel and setMLevel describe a property named MLevel,
             * not mLevel, because a name whose first two letters are capitals stays capitalized.
             * Tools that map properties by name follow that form.
             */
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

            /**
             * Returns the stored double unchanged, with no rounding or range check.
             */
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
             * Callers receive an Object and must cast it. If the stored value is null the cast
             * succeeds and yields null, so a null check is still needed.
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

            /**
             * Returns the stored name as set; it is not derived from typeID.
             */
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

            /**
             * Being an int, the value cannot carry a fraction. Compare
             * CommodityDetailsModelBean.getDistance, which returns double.
             */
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
             * Returns Object, not a List, so iterating over images first needs an instanceof check
             * and a cast.
             */
            public Object getGoodsImgList() {
                return goodsImgList;
            }

            public void setGoodsImgList(Object goodsImgList) {
                this.goodsImgList = goodsImgList;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public Object getUserImg() {
                return userImg;
            }

            /**
             * Accepts any object. Nothing checks its type on the way in, so the check falls to
             * whoever reads it.
             */
            public void setUserImg(Object userImg) {
                this.userImg = userImg;
            }
        }

        /**
         * Details for one commodity, including price and activity-price ranges, a stock total, int
         * flags and the list of sale-type entries. Several field names also appear in
         * GoodsSaleTypeBean and MerchantModelBean, but each is separate storage and nothing here
         * copies values between them.
         */
        public static class CommodityDetailsModelBean implements Serializable {

            /**
             * GoodsSaleTypeBean and MultiSpecificationBean each declare a field with this same
             * name. This class neither sets nor checks theirs, so matching keys across the tree is
             * left to whoever fills it.
             */
            private int commodityDetailsKeyID;
            private String goodsName;
            private String goodsVideoURL;
            private String goodsImg;
            private String goodsImgs;
            /**
             * Spelled userId and merchantId here, while MerchantModelBean and GoodsSaleTypeBean
             * use userID and merchantID. The accessors differ the same way: getMerchantId here,
             * getMerchantID there.
             */
            private int userId;
            private int merchantId;
            private String description;
            /**
             * Stored as one String; this class does not parse or split it.
             */
            private String shengChanGuiFan;
            private int typeID;
            private int typeID2;
            private int state;
            private String createtime;
            private String lastUpdateTime;
            private String nongYeBaoDan;
            /**
             * A String even though its name ends in List. Any structure inside it is interpreted
             * by the reader.
             */
            private String selectTypeList;
            /**
             * Declared int here but String in GoodsSaleTypeBean. Moving a value across needs a
             * conversion such as Integer.parseInt, which throws NumberFormatException for
             * non-numeric text.
             */
            private int correspondingMonitoring;
            /**
             * salesVolume and favourNum are plain ints set from outside. Nothing here increments
             * them or derives them from the sale-type entries.
             */
            private int salesVolume;
            private int favourNum;
            /**
             * A double here, unlike the int distance fields of the other beans, so it can hold
             * fractional values such as 2.7.
             */
            private double distance;
            private String typeIDName;
            private String typeID2Name;
            private int seeWindowId;
            private String monitoringImg;
            private String monitoringURL;
            private String monitoringName;
            /**
             * saleType appears here and on each GoodsSaleTypeBean and MultiSpecificationBean. The
             * copies are independent ints with no consistency check.
             */
            private int saleType;
            private String shopName;
            /**
             * minPrice and maxPrice are stored as set, with no ordering enforced, so a reader that
             * needs min <= max has to check it.
             */
            private double minPrice;
            private double maxPrice;
            /**
             * isHaveMonitoring and isHaveLive are ints rather than booleans. They default to 0 and
             * accept any value.
             */
            private int isHaveMonitoring;
            private int isHaveLive;
            /**
             * Not recomputed from goodsSaleTypeList: with two entries whose goodsStock are 5 and
             * 3, this field still holds whatever was last set, not 8.
             */
            private int stockSum;
            private int mtypeID;
            private int mtypeID2;
            private String mtypeIDName;
            private String mtypeID2Name;
            /**
             * Activity prices are kept apart from minPrice and maxPrice. Neither pair overwrites
             * the other, and both default to 0.0.
             */
            private double maxActivityPrice;
            private double minActivityPrice;
            private int isActivity;
            /**
             * A single String; if several tags are packed into it, splitting them is up to the
             * reader.
             */
            private String tags;
            private int isCollect;
            /**
             * Null until set, so a loop over getGoodsSaleTypeList() needs a null check. An empty
             * list and null are distinct states here.
             */
            private List<GoodsSaleTypeBean> goodsSaleTypeList;

            /**
             * Returns the stored activity maximum. It is not derived from minActivityPrice or from
             * any entry in goodsSaleTypeList.
             */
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

            /**
             * An int flag with default 0, so a details bean built without it reads the same as one
             * explicitly set to 0.
             */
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

            /**
             * Returns the int as set. The setter below does not toggle, so a caller switching the
             * value must compute the new one itself.
             */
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

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public void setGoodsImgs(String goodsImgs) {
                this.goodsImgs = goodsImgs;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Returns only the stored id. It is not looked up from the merchant held in the same
             * ContentBean.
             */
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

            /**
             * Returns a double, while the other beans return int from getDistance, so code that
             * treats all three alike must convert.
             */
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

            /**
             * Returns the value last passed to setStockSum, not a live sum over goodsSaleTypeList.
             */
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
             * Returns the list itself, not a copy, so adding or removing entries through it
             * changes this bean's contents directly.
             */
            public List<GoodsSaleTypeBean> getGoodsSaleTypeList() {
                return goodsSaleTypeList;
            }

            /**
             * Stores the caller's list without copying, so later changes the caller makes to that
             * list show through getGoodsSaleTypeList().
             */
            public void setGoodsSaleTypeList(List<GoodsSaleTypeBean> goodsSaleTypeList) {
                this.goodsSaleTypeList = goodsSaleTypeList;
            }

            /**
             * One saleable goods entry with its own prices, stock, location, activity window and
             * list of specifications. It is static nested, so it can be built and serialized
             * without any enclosing details instance. Its only ties to details are an Object slot
             * and a key id; it has no typed reference back to the CommodityDetailsModelBean that
             * lists it.
             */
            public static class GoodsSaleTypeBean implements Serializable{

                /**
                 * goodsID is this entry's own id. goodsIDs further down is a separate single int,
                 * and setting one leaves the other unchanged.
                 */
                private int goodsID;
                private String goodsName;
                private String goodsImg;
                private String goodsVideoURL;
                private int saleType;
                private int typeID;
                private int typeID2;
                private String unit;
                private String guiGe;
                /**
                 * goodsPrice and discountPrice are independent doubles and nothing rejects a
                 * discountPrice above goodsPrice. A display that computes a saving, such as 10.0 -
                 * 8.5 = 1.5, must handle a negative result itself.
                 */
                private double goodsPrice;
                private double discountPrice;
                /**
                 * goodsStock and totalStock are both stored as given. Neither is computed from the
                 * other or from the inventory of the specifications.
                 */
                private int goodsStock;
                private int jianStockType;
                /**
                 * postage and postageState are separate ints with no rule linking them here.
                 */
                private int postage;
                /**
                 * An int defaulting to 0. Its accessor pair keeps the underscore in the name, so
                 * the bean property name keeps it too.
                 */
                private int yuShouYuFuKuan_minTuanGou;
                /**
                 * Stored as any int; 0 or below is not rejected, so any minimum must be enforced
                 * by the caller.
                 */
                private int minOrderDigit;
                private String yuShouJiaoQiDate;
                private int merchantID;
                private String baoDanNo;
                private String province;
                private String city;
                private String area;
                private String address;
                /**
                 * Coordinates are ints in this class, while MerchantModelBean uses doubles. A
                 * value such as 113.26 passed through an int cast is stored as 113.
                 */
                private int longitude;
                private int latitude;
                private int xiaoLiang;
                private int favour;
                private int state;
                private String createtime;
                /**
                 * Typed Object like several other slots here, so a reader must check for null and
                 * for the runtime type before use.
                 */
                private Object failMsg;
                private String remark;
                /**
                 * deliveryMode also exists on each MultiSpecificationBean. The entry-level and
                 * specification-level values are stored independently.
                 */
                private int deliveryMode;
                /**
                 * A String rather than a number, so any arithmetic on it requires parsing first.
                 */
                private String duration;
                private int postageState;
                /**
                 * Stored but never checked against the commodityDetailsKeyID of the details bean
                 * that holds this entry in its list.
                 */
                private int commodityDetailsKeyID;
                private String provinceName;
                private String cityName;
                private String areaName;
                private String typeIDName;
                private String typeID2Name;
                /**
                 * An int, so fractional distances cannot be held here.
                 */
                private int distance;
                /**
                 * Independent of goodsStock and of the specifications' inventory. For rows with
                 * inventory 4 and 6, this field is not updated to 10 automatically.
                 */
                private int totalStock;
                private int shouCang;
                /**
                 * Typed Object, even though goodsSaleTypeList on the details bean is a typed List.
                 * The reader must cast after checking the runtime type.
                 */
                private Object saleTypes;
                /**
                 * userID and shopUserID are two separate ints, and nothing here requires them to
                 * differ or to match.
                 */
                private int userID;
                private int shopUserID;
                /**
                 * goodsImg holds one String and goodsImgs another. Neither is derived from the
                 * other.
                 */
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
                /**
                 * Typed Object, not CommodityDetailsModelBean, so there is no compile-time link
                 * back to the details type and a reader must cast it.
                 */
                private Object commodityDetailsModel;
                private Object sellRules;
                private double minPrice;
                private double maxPrice;
                private int mtypeID;
                private int mtypeID2;
                private String mtypeIDName;
                private String mtypeID2Name;
                /**
                 * Typed Object, so even numeric use needs a cast or conversion first.
                 */
                private Object pageSize;
                /**
                 * Plain Strings. The typed specifications live in multiSpecification, and nothing
                 * keeps specificationList in step with that list.
                 */
                private String modifyTypeList;
                private String specificationList;
                /**
                 * A String, unlike the double prices around it, so arithmetic needs parsing.
                 * Double.parseDouble, for example, throws NumberFormatException on text that is
                 * not a number.
                 */
                private String insidePrice;
                private String rule;
                /**
                 * sweepGoodsTag and canRetreat are ints with default 0. This class does not fix
                 * which values they take.
                 */
                private int sweepGoodsTag;
                private int canRetreat;
                private int groupBuyNum;
                /**
                 * Start and end are separate Strings, and no check ensures the start comes before
                 * the end. Comparing them as text only orders them correctly if both share one
                 * fixed-width format.
                 */
                private String activityStartTime;
                private String activityEndTime;
                private String activityAdImg;
                /**
                 * Stored as given; 0 or a negative value is accepted.
                 */
                private int activityLimit;
                private String activityConsumeTime;
                @Deprecated
                private double maxActivityPrice;
                @Deprecated
                private double minActivityPrice;
                /**
                 * A String here, while CommodityDetailsModelBean holds a field of the same name as
                 * int.
                 */
                private String correspondingMonitoring;
                /**
                 * preSaleLastDate also appears on each MultiSpecificationBean, and the two are
                 * independent.
                 */
                private String preSaleLastDate;
                /**
                 * Null until set. A specification list and null are distinct states, so iteration
                 * needs a null check first.
                 */
                private List<MultiSpecificationBean> multiSpecification;

                /**
                 * Returns the stored limit directly. No check is made against activityStartTime or
                 * activityEndTime.
                 */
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

                /**
                 * Returns this entry's own video URL, which is separate from the goodsVideoURL on
                 * CommodityDetailsModelBean.
                 */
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

                /**
                 * Returns the stored discount as set; it is not computed from goodsPrice.
                 */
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

                /**
                 * Returns int. A caller expecting the double coordinates of MerchantModelBean must
                 * widen it and cannot recover any fraction.
                 */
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

                /**
                 * Returns Object. Casting a stored null succeeds and yields null, so a null check
                 * is still needed after the cast.
                 */
                public Object getFailMsg() {
                    return failMsg;
                }

                public void setFailMsg(Object failMsg) {
                    this.failMsg = failMsg;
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

                /**
                 * Returns String. Converting it to the int form used by CommodityDetailsModelBean
                 * needs parsing.
                 */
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

                /**
                 * Returns the key as set, with no lookup against the enclosing details.
                 */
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

                /**
                 * Returns Object rather than a List, so code that iterates sale types must check
                 * and cast it.
                 */
                public Object getSaleTypes() {
                    return saleTypes;
                }

                public void setSaleTypes(Object saleTypes) {
                    this.saleTypes = saleTypes;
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

                /**
                 * Returns Object; callers must check and convert it before using it as a number.
                 */
                public Object getPageSize() {
                    return pageSize;
                }

                public void setPageSize(Object pageSize) {
                    this.pageSize = pageSize;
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

                /**
                 * Returns goodsIDs, a single int that is independent of goodsID.
                 */
                public int getGoodsIDs() {
                    return goodsIDs;
                }

                public void setGoodsIDs(int goodsIDs) {
                    this.goodsIDs = goodsIDs;
                }

                /**
                 * Returns Object. Even when it holds a CommodityDetailsModelBean, a cast is needed
                 * before that bean's getters can be called.
                 */
                public Object getCommodityDetailsModel() {
                    return commodityDetailsModel;
                }

                public void setCommodityDetailsModel(Object commodityDetailsModel) {
                    this.commodityDetailsModel = commodityDetailsModel;
                }

                /**
                 * Returns Object, whose shape this class does not fix, so the caller must inspect
                 * it.
                 */
                public Object getSellRules() {
                    return sellRules;
                }

                public void setSellRules(Object sellRules) {
                    this.sellRules = sellRules;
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
                 * Returns the stored list itself, so changes made through it alter this entry's
                 * specifications directly.
                 */
                public List<MultiSpecificationBean> getMultiSpecification() {
                    return multiSpecification;
                }

                /**
                 * Stores the caller's list without copying. Null is accepted, and
                 * getMultiSpecification() then returns null.
                 */
                public void setMultiSpecification(List<MultiSpecificationBean> multiSpecification) {
                    this.multiSpecification = multiSpecification;
                }

                /**
                 * One specification row of a goods entry, and the only class here with explicit
                 * constructors. Because it declares one with arguments, Java no longer supplies a
                 * default constructor, so the empty one below has to be written out.
                 */
                public static class MultiSpecificationBean implements Serializable{

                    /**
                     * goodsMultiSpecificationKeyID identifies the row. goodsID and
                     * commodityDetailsKeyID are parent keys stored as plain ints and are not
                     * checked against any parent bean.
                     */
                    private int goodsMultiSpecificationKeyID;
                    private int goodsID;
                    private int commodityDetailsKeyID;
                    private String specificationDescribe;
                    private String specificationImg;
                    /**
                     * Defaults to 0 and accepts negatives. This class does not add it into the
                     * goods entry's stock.
                     */
                    private int inventory;
                    private String unit;
                    /**
                     * price and goodsPrice are separate doubles; setting one does not change the
                     * other.
                     */
                    private double price;
                    private int saleType;
                    private int merchantID;
                    private int specificationTag;
                    private String remark;
                    private String templateName;
                    private double goodsPrice;
                    private String createtime;
                    private String lastUpdateTime;
                    /**
                     * Stored as any int, 0 and negatives included.
                     */
                    private int moq;
                    private int wholesaleState;
                    private int postageState;
                    private String preSaleLastDate;
                    private int deliveryMode;
                    //预计交货时间
                    private String presaleDeliveryTime;
                    //运送时长
                    protected String duration;
                    //预售预付比例
                    private int prepaymentRatio;
                    /**
                     * Not a constructor argument, so it stays 0 unless setValid is called.
                     */
                    private int valid;

                    /**
                     * Leaves every field at its default. Needed by any caller that creates an
                     * empty instance and then fills it through setters.
                     */
                    public MultiSpecificationBean() {
                    }

                    /**
                     * Assigns 21 arguments to fields. commodityDetailsKeyID, createtime,
                     * lastUpdateTime and valid are not among them, so they start as 0, null, null
                     * and 0. Arguments are stored unchecked, and price and goodsPrice are both
                     * double, at positions 7 and 13, so swapping them still compiles.
                     */
                    public MultiSpecificationBean(int goodsMultiSpecificationKeyID, int goodsID, String specificationDescribe, String specificationImg, int inventory, String unit, double price, int saleType, int merchantID, int specificationTag, String remark, String templateName, double goodsPrice, int moq, int wholesaleState, int postageState, String preSaleLastDate, int deliveryMode, String presaleDeliveryTime, String duration,int prepaymentRatio) {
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
                        // moq, wholesaleState and postageState are three consecutive int
                        // parameters, so the compiler accepts arguments passed among them in the
                        // wrong order.
                        this.moq = moq;
                        this.wholesaleState = wholesaleState;
                        this.postageState = postageState;
                        this.preSaleLastDate = preSaleLastDate;
                        this.deliveryMode = deliveryMode;
                        this.presaleDeliveryTime = presaleDeliveryTime;
                        this.duration = duration;
                        this.prepaymentRatio = prepaymentRatio;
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

                    /**
                     * Reads duration, which is protected rather than private. Classes in the same
                     * package, and subclasses, can therefore change it without going through
                     * setDuration.
                     */
                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    /**
                     * Returns the int as set. Both the constructor and the setter accept any
                     * value, with no range limit.
                     */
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

                    /**
                     * An int with default 0; no other field is adjusted when it changes.
                     */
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
                     * Returns the stored count. Nothing in this class reduces it or sums it with
                     * other rows.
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

                    /**
                     * Returns 0 for objects built with either constructor, unless setValid has
                     * been called.
                     */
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

                    /**
                     * The argument constructor does not set createtime, so this returns null until
                     * setCreatetime is called.
                     */
                    public String getCreatetime() {
                        return createtime;
                    }

                    public void setCreatetime(String createtime) {
                        this.createtime = createtime;
                    }

                    /**
                     * Like createtime, null after either constructor until it is set.
                     */
                    public String getLastUpdateTime() {
                        return lastUpdateTime;
                    }

                    public void setLastUpdateTime(String lastUpdateTime) {
                        this.lastUpdateTime = lastUpdateTime;
                    }

                    public int getMoq() {
                        return moq;
                    }

                    /**
                     * Stores any int, 0 and negatives included. The argument constructor sets the
                     * same field through its moq parameter.
                     */
                    public void setMoq(int moq) {
                        this.moq = moq;
                    }
                }
            }
        }
    }
}
