/*
 * Holds a merchant's delivery settings: the areas served, freight rules by distance and by item
 * count, delivery limits, a status and record bookkeeping. Pricing inputs are boxed Integer and
 * Double so that an unset value stays null. isComplete relies on those nulls and uses status to
 * decide which group of fields must be filled. The two argument constructors fill different groups
 * of fields. calculateShippingModel only passes through its getter and setter.
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;

public class MerchantDeliveryModel extends BaseAbsModel {

    /**
     * 卖家意愿 和
     * 审核状态
     * comm_merchant_delivery
     */
    private int merchantDeliveryKeyId;

    /**
     * 如果需要的话
     */
    private int merchantId;
    /**
     * DefaultConstants.MerchantDeliveryStatus.WAIT
     * DefaultConstants.MerchantDeliveryStatus.ING
     * DefaultConstants.MerchantDeliveryStatus.BY
     * DefaultConstants.MerchantDeliveryStatus.NOT_BY
     */
    private int status;


    /**
     * 配送范围设置
     */
    /**
     * 配送城市ID列表（已全选）
     */
    private String areaCodes;
    /**
     * 配送城市名称列表（已全选）
     */
    private String areaNames;

    /**
     * areaListString : [[{"level":1,"name":"江苏省","code":"320000"},{"level":2,"name":"南京市","code":"320100"},{"level":3,"name":"鼓楼区","code":"320106"}],[{"level":1,"name":"江苏省","code":"320000"},{"level":2,"name":"南京市","code":"320100"},{"level":3,"name":"荷叶区","code":"320106"}],[{"level":1,"name":"浙江省","code":"330000"},{"level":2,"name":"杭州市","code":"330100"},{"level":3,"name":"西湖区","code":"330106"}],[{"level":1,"name":"浙江省","code":"330000"},{"level":2,"name":"杭州市","code":"330100"},{"level":3,"name":"西湖区","code":"330107"}],[{"level":1,"name":"浙江省","code":"330000"},{"level":2,"name":"杭州市","code":"330100"},{"level":3,"name":"西湖区","code":"330108"}]]
     */
    @SerializedName("areaListModelString")
    private String areaListString;
    /**
     * 部分选中的城市列表
     */
    private String notFullySelectedCodes;
    /**
     * Has no SerializedName, so under Gson it maps to a key with its own name, while
     * areaListString above maps to areaListModelString.
     */
    private String notFullySelectedAreaListString;

    /**
     * 距离计算方式
     */
    /**
     * basisMileage : 3
     * mileageFreight : 5.0
     * addMileage : 1
     * addMileageFreight : 2.0
     */
    /**
     * 基础里程公里
     */
    private Integer basisMileage;
    /**
     * 基础里程运费（元）
     */
    private Double mileageFreight;
    /**
     * 追加里程公里
     */
    private Integer addMileage;
    /**
     * 追加里程运费（元）
     */
    private Double addMileageFreight;

    /**
     * 件数计算方式
     */
    /**
     * 基础件数（件）
     */
    private Double goodsBasis;
    /**
     * 基础件数运费（元）
     */
    private Double goodsBasisFreight;
    /**
     * 追加件数（件）
     */
    private Double addGoods;
    /**
     * 追加件数运费（元）
     */
    private Double addGoodsFreight;

    /**
     * 可运送的最大范围(KM)
     */
    private int maxDistance;
    /**
     * 可运送的最大商品数量(件)
     */
    private int maxGoodsNum;

    /**
     * defaultMode and valid are ints with no values defined in this class; both are 0 when unset.
     */
    private int defaultMode;
    private int valid;
    private String createtime;
    private String lastUpdateTime;
    /**
     * 1 件数计数
     * 2 距离加件数计算法
     */
    private int pricingMethod;

    //非保存字段
    private GoodsShippingInfo.CalculateShippingModel calculateShippingModel;

    /**
     * Leaves every boxed pricing field null and status at 0, so isComplete returns false until all
     * mileage and goods values are set.
     */
    public MerchantDeliveryModel() {
    }

    //件数加距离
    public MerchantDeliveryModel(int basisMileage,
                                 double mileageFreight,
                                 int addMileage,
                                 double addMileageFreight,
                                 double goodsBasis,
                                 double goodsBasisFreight,
                                 double addGoods,
                                 double addGoodsFreight,
                                 int maxDistance,
                                 int maxGoodsNum) {
        // Each primitive argument is autoboxed into its field, so all eight pricing fields become
        // non-null and isComplete returns true while status stays at 0. For example, basisMileage
        // 3, mileageFreight 5.0, addMileage 1 and addMileageFreight 2.0, plus any four goods
        // values, pass every check in case 0.
        this.basisMileage = basisMileage;
        this.mileageFreight = mileageFreight;
        this.addMileage = addMileage;
        this.addMileageFreight = addMileageFreight;
        this.goodsBasis = goodsBasis;
        this.goodsBasisFreight = goodsBasisFreight;
        this.addGoods = addGoods;
        this.addGoodsFreight = addGoodsFreight;
        this.maxDistance = maxDistance;
        this.maxGoodsNum = maxGoodsNum;
    }

    /**
     * Fills the two area list strings, the four goods fields and the limits, but leaves areaCodes
     * and every mileage field unset.
     */
    public MerchantDeliveryModel(String areaListString,
                                 String notFullySelectedAreaListString,
                                 double goodsBasis,
                                 double goodsBasisFreight,
                                 double addGoods,
                                 double addGoodsFreight,
                                 int maxDistance,
                                 int maxGoodsNum) {
        // With status at its default of 0, isComplete checks the mileage fields, which stay null
        // here, so it returns false. It returns true only after status is set to 1 and areaCodes
        // is given a non-empty value.
        this.areaListString = areaListString;
        this.notFullySelectedAreaListString = notFullySelectedAreaListString;
        this.goodsBasis = goodsBasis;
        this.goodsBasisFreight = goodsBasisFreight;
        this.addGoods = addGoods;
        this.addGoodsFreight = addGoodsFreight;
        this.maxDistance = maxDistance;
        this.maxGoodsNum = maxGoodsNum;
    }

    /**
     * Makes only null and emptiness checks, so zero or negative amounts still count as filled.
     */
    public boolean isComplete() {
        // The branch depends only on status; pricingMethod is not read here.
        switch (status) {
            // All eight mileage and goods fields must be non-null; areaCodes is not looked at in
            // this branch.
            case 0:
                //距离加件数计算法
                return this.basisMileage != null
                        && this.mileageFreight != null
                        && this.addMileage != null
                        && this.addMileageFreight != null
                        && this.goodsBasis != null
                        && this.goodsBasisFreight != null
                        && this.addGoods != null
                        && this.addGoodsFreight != null;
            // TextUtils.isEmpty is true for both null and "", so areaCodes needs at least one
            // character, while the mileage fields may stay null. For example, areaCodes "320100"
            // with all four goods fields set gives true.
            case 1:
                //件数模式
                return !TextUtils.isEmpty(areaCodes)
                        && this.goodsBasis != null
                        && this.goodsBasisFreight != null
                        && this.addGoods != null
                        && this.addGoodsFreight != null;
            // Any other status, such as 2, reaches the return false below.
            default:
                break;
        }
        return false;
    }

    public int getMerchantDeliveryKeyId() {
        return merchantDeliveryKeyId;
    }

    public void setMerchantDeliveryKeyId(int merchantDeliveryKeyId) {
        this.merchantDeliveryKeyId = merchantDeliveryKeyId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changing status changes which fields isComplete demands.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    /**
     * isComplete checks only whether areaCodes is empty; its format is never checked.
     */
    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getNotFullySelectedCodes() {
        return notFullySelectedCodes;
    }

    public void setNotFullySelectedCodes(String notFullySelectedCodes) {
        this.notFullySelectedCodes = notFullySelectedCodes;
    }

    public String getAreaListString() {
        return areaListString;
    }

    public void setAreaListString(String areaListString) {
        this.areaListString = areaListString;
    }

    public String getNotFullySelectedAreaListString() {
        return notFullySelectedAreaListString;
    }

    public void setNotFullySelectedAreaListString(String notFullySelectedAreaListString) {
        this.notFullySelectedAreaListString = notFullySelectedAreaListString;
    }

    /**
     * Boxed getters like this return null when unset, so callers that unbox into int or double
     * must check for null first or get a NullPointerException.
     */
    public Integer getBasisMileage() {
        return basisMileage;
    }

    /**
     * Passing null clears the value, which makes isComplete return false when status is 0.
     */
    public void setBasisMileage(Integer basisMileage) {
        this.basisMileage = basisMileage;
    }

    public Double getMileageFreight() {
        return mileageFreight;
    }

    public void setMileageFreight(Double mileageFreight) {
        this.mileageFreight = mileageFreight;
    }

    public Integer getAddMileage() {
        return addMileage;
    }

    public void setAddMileage(Integer addMileage) {
        this.addMileage = addMileage;
    }

    public Double getAddMileageFreight() {
        return addMileageFreight;
    }

    public void setAddMileageFreight(Double addMileageFreight) {
        this.addMileageFreight = addMileageFreight;
    }

    public Double getGoodsBasisFreight() {
        return goodsBasisFreight;
    }

    public void setGoodsBasisFreight(Double goodsBasisFreight) {
        this.goodsBasisFreight = goodsBasisFreight;
    }

    public Double getGoodsBasis() {
        return goodsBasis;
    }

    /**
     * goodsBasis and addGoods are Doubles, so fractional item counts are accepted without checks.
     */
    public void setGoodsBasis(Double goodsBasis) {
        this.goodsBasis = goodsBasis;
    }

    public Double getAddGoods() {
        return addGoods;
    }

    public void setAddGoods(Double addGoods) {
        this.addGoods = addGoods;
    }

    public Double getAddGoodsFreight() {
        return addGoodsFreight;
    }

    public void setAddGoodsFreight(Double addGoodsFreight) {
        this.addGoodsFreight = addGoodsFreight;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    /**
     * maxDistance and maxGoodsNum are primitive ints, so unlike the pricing fields they cannot be
     * null, and isComplete does not check them.
     */
    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getMaxGoodsNum() {
        return maxGoodsNum;
    }

    public void setMaxGoodsNum(int maxGoodsNum) {
        this.maxGoodsNum = maxGoodsNum;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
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

    public int getDefaultMode() {
        return defaultMode;
    }

    public void setDefaultMode(int defaultMode) {
        this.defaultMode = defaultMode;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    /**
     * Changes only through setCalculateShippingModel, and no other method here reads it; it stays
     * null otherwise.
     */
    public GoodsShippingInfo.CalculateShippingModel getCalculateShippingModel() {
        return calculateShippingModel;
    }

    public void setCalculateShippingModel(GoodsShippingInfo.CalculateShippingModel calculateShippingModel) {
        this.calculateShippingModel = calculateShippingModel;
    }
}
