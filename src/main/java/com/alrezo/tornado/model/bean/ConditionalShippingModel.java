/*
 * Describes one conditional shipping rule: which threshold applies (item count, amount, or both),
 * the threshold values, the chosen area codes and names, and the pricing and shipping methods. The
 * two methods are fixed by the constructor, the rest is filled through setters, and isComplete
 * reports whether enough has been filled in. Because getItemType returns pricingMethod, a
 * multi-item list adapter renders each rule with the layout for its pricing method.
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;

public class ConditionalShippingModel extends BaseAbsModel implements MultiItemEntity  {
    private int conditional;//条件类别：0-满件数,1-满金额,2-满件数且满金额
    /**
     * Boxed Double so that null means not entered; isComplete treats null as missing, while 0.0
     * counts as a given value.
     */
    private Double satisfyNumber;//单件满足条件
    private Double satisfyPrice;//总价满足条件
    /**
     * 计价方式：1-按件(按重)收费,2-按地区收费；1,2对应区域和规则自己定义好，显示用对应的title+根据shippingMethod定义数目和金额单位。
     */
    private int pricingMethod;
    /**
     * Gson reads and writes this field under the JSON key areaListModelString, so renaming the
     * field alone keeps the wire name.
     */
    @SerializedName("areaListModelString")
    private String areaListString;//所选区域Model的id列表
    private String nAreaCodes;
    private String nAreaNames;
    private String lastUpdateTime;
    private String createtime;
    /**
     * 计价规则：e.g: 1,2,3:1-首次,续加:	10,5:2-每首次/续加满 规则定义好对应的数量id,根据具体的规则添加
     */
    private int shippingMethod;

    private String notFullySelectedCodes;//没有选择全部选中状态的areaListModelString区域code

    private String notFullySelectedAreaListString;//：没有选择全部选中状态的areaListModelString区域

    private GoodsShippingInfo.CalculateShippingModel calculateShippingModel;

    /**
     * Requires both a non-empty nAreaCodes and the threshold values the conditional code needs.
     * E.g. conditional 2 with satisfyNumber 3.0 but satisfyPrice null gives false; conditional 1
     * with satisfyPrice 99.0 and nAreaCodes "" also gives false, since TextUtils.isEmpty is true
     * for null or empty text. Any conditional outside 0–2 always yields false.
     */
    public boolean isComplete() {
        boolean haveCondition = false;
        switch (conditional) {
            case 0:
                haveCondition = satisfyNumber != null;
                break;
            case 1:
                haveCondition = satisfyPrice != null;
                break;
            case 2:
                haveCondition = (satisfyNumber != null && satisfyPrice != null);
                break;
            default:
                haveCondition = false;
                break;
        }
        return !TextUtils.isEmpty(nAreaCodes) && haveCondition;
    }

    /**
     * The only constructor, so every instance starts with conditional 0 and null thresholds and
     * area codes, making isComplete false until satisfyNumber and nAreaCodes are set.
     */
    public ConditionalShippingModel(int pricingMethod, int shippingMethod) {
        this.pricingMethod = pricingMethod;
        this.shippingMethod = shippingMethod;
    }

    /**
     * The multi-item adapter uses this value as the view type, so changing pricingMethod later
     * switches which row layout the item gets.
     */
    @Override
    public int getItemType() {
        return pricingMethod;
    }

    public String getNotFullySelectedCodes() {
        return notFullySelectedCodes;
    }

    public void setNotFullySelectedCodes(String notFullySelectedCodes) {
        this.notFullySelectedCodes = notFullySelectedCodes;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public String getnAreaCodes() {
        return nAreaCodes;
    }

    public void setnAreaCodes(String nAreaCodes) {
        this.nAreaCodes = nAreaCodes;
    }

    public String getnAreaNames() {
        return nAreaNames;
    }

    public void setnAreaNames(String nAreaNames) {
        this.nAreaNames = nAreaNames;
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

    public int getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(int shippingMethod) {
        this.shippingMethod = shippingMethod;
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

    public int getConditional() {
        return conditional;
    }

    public void setConditional(int condition) {
        this.conditional = condition;
    }

    public Double getSatisfyNumber() {
        return satisfyNumber;
    }

    public void setSatisfyNumber(Double number) {
        this.satisfyNumber = number;
    }

    public Double getSatisfyPrice() {
        return satisfyPrice;
    }

    public void setSatisfyPrice(Double satisfyPrice) {
        this.satisfyPrice = satisfyPrice;
    }

    public GoodsShippingInfo.CalculateShippingModel getCalculateShippingModel() {
        return calculateShippingModel;
    }

    public void setCalculateShippingModel(GoodsShippingInfo.CalculateShippingModel calculateShippingModel) {
        this.calculateShippingModel = calculateShippingModel;
    }
}
