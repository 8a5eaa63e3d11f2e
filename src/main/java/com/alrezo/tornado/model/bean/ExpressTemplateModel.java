/*
 * Holds one shipping template in memory: merchant and goods keys, a name, the sender's address and
 * coordinates, delivery switches, and nested models for not-shipped areas, conditional shipping
 * and billing methods. Most members only store and return values. The two-argument
 * setNotShippedAreaModel is the only method that builds state: it creates a NotShippedAreaModel on
 * first use and after that updates only the codes. Under Gson, the nested areaListString maps to
 * the JSON key areaListModelString.
 */
package com.alrezo.tornado.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * There is no explicit constructor, so booleans start false, ints 0, and freightManagementKeyId,
 * the lists and the nested models null.
 */
public class ExpressTemplateModel extends BaseAbsModel {
    // Codes of the picked send area, and of its cities that are not fully picked.
    private String nSelectCode;
    /**
     * These two strings are separate from NotShippedAreaModel's nAreaCodes and
     * notFullySelectedCodes. Nothing here copies values between them, so setting one side leaves
     * the other unchanged.
     */
    private String notFullySelected;

    /**
     * This accessor spells the N in capitals, while the nested model uses a lowercase n in
     * getnAreaCodes. Name-based readers therefore derive different property names in the two
     * styles.
     */
    public String getNSelectCode() {
        return nSelectCode;
    }

    public void setNSelectCode(String nSelectCode) {
        this.nSelectCode = nSelectCode;
    }

    public String getNotFullySelected() {
        return notFullySelected;
    }

    public void setNotFullySelected(String notFullySelected) {
        this.notFullySelected = notFullySelected;
    }


    private int merchantID;

    private int goodsMultiSpecificationKeyID;

    /**
     * This flag is stored on its own. Nothing here clears or fills conditionalShippingModels when
     * it changes.
     */
    private boolean whetherToSpecifyConditions;

    private String templateName;

    private String address;

    private String addressDetail;

    private String areaCode;

    /**
     * This flag has only the is-form getter, unlike hasLogisticsasNotShipped and the express and
     * condition flags, which have both forms.
     */
    private boolean haslogistics;

    /**
     * This starts null and is created either by the two-argument setter or by the setter that
     * takes a whole model.
     */
    private NotShippedAreaModel notShippedAreaModel;

    /**
     * Both lists are held by reference and never copied, so callers that keep the list they passed
     * in also change this template.
     */
    private List<ConditionalShippingModel> conditionalShippingModels;

    private List<BillingMethodModel> billingMethodModels;

    /**
     * The Integer type lets this be null, which is distinct from 0. Unboxing it into an int while
     * it is null throws NullPointerException.
     */
    private Integer freightManagementKeyId;
    private boolean hasLogisticsasNotShipped;

    /**
     * Longitude and latitude have no range check and read 0.0 until they are set.
     */
    private double longitude;
    private double latitude;

    /**
     * This stores the given reference without copying it. Field order has no effect in Java, so
     * this setter can sit above its field.
     */
    public void setMerchantDeliveryModel(MerchantDeliveryModel merchantDeliveryModel) {
        this.merchantDeliveryModel = merchantDeliveryModel;
    }

    private MerchantDeliveryModel merchantDeliveryModel;
    private String createtime;

    private String lastUpdateTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This is declared after its accessors, which Java allows. It defaults to 0 and has no defined
     * set of values here.
     */
    private int status;

    //产商配送信息开始======================
    private String deliverTime;
    /**
     * This is an int rather than a boolean, and pricingMethod is likewise a bare int code with no
     * values defined here.
     */
    private int whetherItIsFree;
    private int pricingMethod;
    /**
     * These two delivery switches are independent, and nothing here stops both from being true or
     * both false.
     */
    private boolean whetherToChooseExpress;
    private boolean whetherToChooseMerchantDelivery;





    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }



    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public int getWhetherItIsFree() {
        return whetherItIsFree;
    }

    public void setWhetherItIsFree(int whetherItIsFree) {
        this.whetherItIsFree = whetherItIsFree;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public boolean isWhetherToChooseExpress() {
        return whetherToChooseExpress;
    }

    /** The same flag under the name that Kotlin callers read and write as a property. */
    public boolean getWhetherToChooseExpress() {
        return whetherToChooseExpress;
    }

    public void setWhetherToChooseExpress(boolean whetherToChooseExpress) {
        this.whetherToChooseExpress = whetherToChooseExpress;
    }

    public boolean isWhetherToChooseMerchantDelivery() {
        return whetherToChooseMerchantDelivery;
    }

    /** The same flag under the name that Kotlin callers read and write as a property. */
    public boolean getWhetherToChooseMerchantDelivery() {
        return whetherToChooseMerchantDelivery;
    }

    public void setWhetherToChooseMerchantDelivery(boolean whetherToChooseMerchantDelivery) {
        this.whetherToChooseMerchantDelivery = whetherToChooseMerchantDelivery;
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

    public boolean isWhetherToSpecifyConditions() {
        return whetherToSpecifyConditions;
    }

    /** The same flag under the name that Kotlin callers read and write as a property. */
    public boolean getWhetherToSpecifyConditions() {
        return whetherToSpecifyConditions;
    }

    public void setWhetherToSpecifyConditions(boolean whetherToSpecifyConditions) {
        this.whetherToSpecifyConditions = whetherToSpecifyConditions;
    }

    /**
     * This has no get-form twin, so only the isHaslogistics name reaches the field.
     */
    public boolean isHaslogistics() {
        return haslogistics;
    }

    public void setHaslogistics(boolean haslogistics) {
        this.haslogistics = haslogistics;
    }

    public boolean isHasLogisticsasNotShipped() {
        return hasLogisticsasNotShipped;
    }

    /** The same flag under the name that Kotlin callers read and write as a property. */
    public boolean getHasLogisticsasNotShipped() {
        return hasLogisticsasNotShipped;
    }

    public void setHasLogisticsasNotShipped(boolean hasLogisticsasNotShipped) {
        this.hasLogisticsasNotShipped = hasLogisticsasNotShipped;
    }

    /**
     * The class is static with a public no-argument constructor, so it can be built without an
     * outer template and by reflective readers. The outer two-argument setter relies on this
     * constructor.
     */
    public static class NotShippedAreaModel extends BaseAbsModel {
        /**
         * 不配送区域模型
         */
        private String nAreaNames;
        /**
         * This is a plain String. Any splitting into single codes happens outside this class.
         */
        private String nAreaCodes;
        /**
         * 城市中不是区域全选的区域编码 ｜分割
         *
         */
        private String notFullySelectedCodes;

        /**
         * Neither constructor sets this, so it stays null until setCalculateShippingModel is
         * called.
         */
        private GoodsShippingInfo.CalculateShippingModel calculateShippingModel;

        /**
         * 选择的区域列表
         */
        @SerializedName("areaListModelString")
        private String areaListString;
        /**
         * 城市中不是区域全选的区域编码 ｜分割
         * notFullySelectedAreaListString
         */
        private String notFullySelectedAreaListString;

        public NotShippedAreaModel() {
        }


        /**
         * The five String parameters are positional, so swapping two of them, such as the codes
         * and the not-fully-selected codes, compiles without error and stores them in the wrong
         * fields.
         */
        public NotShippedAreaModel(String nAreaNames, String nAreaCodes, String notFullySelectedCodes, String areaListString, String notFullySelectedAreaListString) {
            this.nAreaNames = nAreaNames;
            this.nAreaCodes = nAreaCodes;
            this.notFullySelectedCodes = notFullySelectedCodes;
            this.areaListString = areaListString;
            this.notFullySelectedAreaListString = notFullySelectedAreaListString;
        }


        public String getNotFullySelectedCodes() {
            return notFullySelectedCodes;
        }

        /**
         * This returns the same String as getNotFullySelectedCodes, not a boolean.
         */
        public String isCodeNotFullySelected() {
            return notFullySelectedCodes;
        }

        public void setNotFullySelectedCodes(String notFullySelectedCodes) {
            this.notFullySelectedCodes = notFullySelectedCodes;
        }

        /**
         * The lowercase n after get is kept here and in getnAreaCodes, so name-based readers see a
         * property spelled that way.
         */
        public String getnAreaNames() {
            return nAreaNames;
        }

        public void setnAreaNames(String nAreaNames) {
            this.nAreaNames = nAreaNames;
        }

        public String getnAreaCodes() {
            return nAreaCodes;
        }

        public void setnAreaCodes(String nAreaCodes) {
            this.nAreaCodes = nAreaCodes;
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

        public GoodsShippingInfo.CalculateShippingModel getCalculateShippingModel() {
            return calculateShippingModel;
        }

        public void setCalculateShippingModel(GoodsShippingInfo.CalculateShippingModel calculateShippingModel) {
            this.calculateShippingModel = calculateShippingModel;
        }
    }

    public MerchantDeliveryModel getMerchantDeliveryModel() {
        return merchantDeliveryModel;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public NotShippedAreaModel getNotShippedAreaModel() {
        return notShippedAreaModel;
    }

    /**
     * Keeps the picked not-shipped areas: their codes and the codes of the cities that are not
     * fully picked (the names stay as they were).
     */
    public void setNotShippedAreaModel(String nAreaCodes, String notFullySelectedCodes) {
        // Creating the model only when it is missing means later calls write into the existing
        // one. Its names, area list strings and calculateShippingModel stay as they were. For
        // example, if the model already has nAreaNames set to a value N, calling this with new
        // codes keeps N and replaces only the two codes.
        if (notShippedAreaModel == null) {
            notShippedAreaModel = new NotShippedAreaModel();
        }
        notShippedAreaModel.setnAreaCodes(nAreaCodes);
        notShippedAreaModel.setNotFullySelectedCodes(notFullySelectedCodes);
    }

    /**
     * This replaces the whole reference. A later two-argument call then writes its codes into this
     * same object, and the caller that passed it also holds that object.
     */
    public void setNotShippedAreaModel(NotShippedAreaModel notShippedAreaModel) {
        this.notShippedAreaModel = notShippedAreaModel;
    }

    /**
     * This returns the stored list itself, or null if none was set. Adding to the returned list
     * changes this template.
     */
    public List<ConditionalShippingModel> getConditionalShippingModels() {
        return conditionalShippingModels;
    }

    public void setConditionalShippingModels(List<ConditionalShippingModel> conditionalShippingModels) {
        this.conditionalShippingModels = conditionalShippingModels;
    }

    public List<BillingMethodModel> getBillingMethodModels() {
        return billingMethodModels;
    }

    public void setBillingMethodModels(List<BillingMethodModel> billingMethodModels) {
        this.billingMethodModels = billingMethodModels;
    }

    /**
     * This may return null. Check it before unboxing, or use a fallback value.
     */
    public Integer getFreightManagementKeyId() {
        return freightManagementKeyId;
    }

    public void setFreightManagementKeyId(Integer freightManagementKeyId) {
        this.freightManagementKeyId = freightManagementKeyId;
    }

    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
    }
}
