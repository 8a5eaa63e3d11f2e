/*
 * Describes one shipping-fee rule: a first quantity with its price, a follow-on quantity with its
 * price, and the areas the rule covers, together with a pricing method, a default-mode flag, a
 * unit and a merchant id. isComplete decides whether the rule has every input its mode requires.
 * getItemType hands pricingMethod to a multi-type list adapter, so items with different pricing
 * methods can be laid out differently. The quantity and price fields are boxed Doubles, so null
 * can mean "not yet entered".
 */
package com.alrezo.tornado.model.bean;

import android.text.TextUtils;

import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;

//运费
public class BillingMethodModel extends BaseAbsModel implements MultiItemEntity {

    private Double first;//默认几件之内
    private Double firstPrice;//价格
    private Double addTo;//默认之后几件之内
    private Double addToPrice;//默认之后价格
    private String areaCodes;//地区编号
    private String areaNames;//地区名称
    private String createtime;
    private String lastUpdateTime;
    /**
     * Also serves as the list item type through getItemType; isComplete treats 0, 1 and 2 as
     * methods that need an area selection.
     */
    private int pricingMethod;
    /**
     * 0 marks the default rule, which isComplete checks without any area; any other value makes
     * the area check apply.
     */
    private int defaultMode;
    /**
     * Gson reads and writes this field under the JSON key areaListModelString rather than under
     * its own name, so renaming the field leaves the wire format unchanged.
     */
    @SerializedName("areaListModelString")
    private String areaListString;
    private String notFullySelectedAreaListString;
    private String unit;
    private String notFullySelectedCodes;
    private int merchantId;

    /**
     * Carries a calculation model from GoodsShippingInfo alongside the rule; nothing in this class
     * reads it.
     */
    private GoodsShippingInfo.CalculateShippingModel calculateShippingModel;

    /**
     * With defaultMode 0, all four quantity and price fields must be non-null and areaCodes is
     * ignored. With any other defaultMode and pricingMethod 0, 1 or 2, areaCodes must also be
     * non-empty; for example, pricingMethod 1 with every number set but areaCodes "" gives false.
     * Any other pricingMethod outside default mode returns true with nothing checked.
     */
    public boolean isComplete() {

        // 默认运费只需填写首件/续件及价格
        if (defaultMode == 0) {
            if (first == null || firstPrice == null || addTo == null || addToPrice == null) {
                return false;
            }
        } else {
            // 按件数、重量、体积计费时还需选择地区
            if (pricingMethod == 0 ||
                    pricingMethod == 1 ||
                    pricingMethod == 2) {

                if (first == null || firstPrice == null || addTo == null || addToPrice == null || TextUtils.isEmpty(areaCodes)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Leaves quantities, prices and areas null, so isComplete returns false until they are set.
     */
    public BillingMethodModel(int pricingMethod, int defaultMode) {
        this.pricingMethod = pricingMethod;
        this.defaultMode = defaultMode;
    }

    /**
     * The two prices come in as primitive doubles and are boxed, so they are never null here,
     * while first and addTo may be null. defaultMode stays 0, so isComplete tests only the four
     * numbers.
     */
    public BillingMethodModel(int pricingMethod, Double first, double firstPrice, Double addTo, double addToPrice, String areaCodes, String areaNames) {
        this.pricingMethod = pricingMethod;
        this.first = first;
        this.firstPrice = firstPrice;
        this.addTo = addTo;
        this.addToPrice = addToPrice;
        this.areaCodes = areaCodes;
        this.areaNames = areaNames;
    }


    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getNotFullySelectedCodes() {
        return notFullySelectedCodes;
    }

    public void setNotFullySelectedCodes(String notFullySelectedCodes) {
        this.notFullySelectedCodes = notFullySelectedCodes;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public Double getFirst() {
        return first;
    }

    public void setFirst(Double first) {
        this.first = first;
    }

    public Double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(Double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public Double getAddTo() {
        return addTo;
    }

    public void setAddTo(Double addTo) {
        this.addTo = addTo;
    }

    public Double getAddToPrice() {
        return addToPrice;
    }

    public void setAddToPrice(Double addToPrice) {
        this.addToPrice = addToPrice;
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

    @Override
    public int getItemType() {
        return pricingMethod;
    }

    public GoodsShippingInfo.CalculateShippingModel getCalculateShippingModel() {
        return calculateShippingModel;
    }

    public void setCalculateShippingModel(GoodsShippingInfo.CalculateShippingModel calculateShippingModel) {
        this.calculateShippingModel = calculateShippingModel;
    }
}
