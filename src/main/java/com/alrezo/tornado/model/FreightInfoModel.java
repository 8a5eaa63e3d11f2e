/*
 * Holds a freight result for a goods item: four optional sections (old express, express, merchant
 * and conditional shipping), each a BaseInfo with its own text, freight amount, error text and
 * handling code, plus top-level error, send-time, pricing and amount fields. Nothing here computes
 * or validates anything; every field is set from outside, and unset fields stay null, 0 or 0.0. It
 * does not extend BaseAbsModel, so its toString is the plain Object default.
 */
package com.alrezo.tornado.model;

public class FreightInfoModel {
    /**
     * Each section stays null until it is set, so reading its freight needs a null check first.
     */
    private OldExpressInfo oldExpressInfo;
    private ExpressInfo expressInfo;
    private MerchantInfo merchantInfo;
    private ConditionalShippingInfo conditionalShippingInfo;
    /**
     * These three fields mirror BaseInfo fields of the same names but are stored separately, so
     * setting one here leaves the copy in every section unchanged.
     */
    private String errorInfo;
    private String errorDetailInfo;
    private int dealWithCode;
    private String sendTimeDescription;
    private int goodsMultiSpecificationKeyID;
    /**
     * 计价方式
     */
    private int pricingMethod;
    /**
     * Held as a double, so arithmetic on amounts can carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double localMoney;


    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
    }


    public String getSendTimeDescription() {
        return sendTimeDescription;
    }

    public void setSendTimeDescription(String sendTimeDescription) {
        this.sendTimeDescription = sendTimeDescription;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorDetailInfo() {
        return errorDetailInfo;
    }

    public void setErrorDetailInfo(String errorDetailInfo) {
        this.errorDetailInfo = errorDetailInfo;
    }

    public int getDealWithCode() {
        return dealWithCode;
    }

    public void setDealWithCode(int dealWithCode) {
        this.dealWithCode = dealWithCode;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public double getLocalMoney() {
        return localMoney;
    }

    public void setLocalMoney(double localMoney) {
        this.localMoney = localMoney;
    }

    public OldExpressInfo getOldExpressInfo() {
        return oldExpressInfo;
    }

    public void setOldExpressInfo(OldExpressInfo oldExpressInfo) {
        this.oldExpressInfo = oldExpressInfo;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(ExpressInfo expressInfo) {
        this.expressInfo = expressInfo;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public ConditionalShippingInfo getConditionalShippingInfo() {
        return conditionalShippingInfo;
    }

    public void setConditionalShippingInfo(ConditionalShippingInfo conditionalShippingInfo) {
        this.conditionalShippingInfo = conditionalShippingInfo;
    }

    /**
     * The only section with an extra field, postageState, which is kept as a raw int whose values
     * are not interpreted here.
     */
    public static class OldExpressInfo extends BaseInfo {
        private int postageState;

        public int getPostageState() {
            return postageState;
        }

        public void setPostageState(int postageState) {
            this.postageState = postageState;
        }
    }

    /**
     * ExpressInfo, MerchantInfo and ConditionalShippingInfo add nothing to BaseInfo and differ
     * only in their type.
     */
    public static class ExpressInfo extends BaseInfo {
    }

    public static class MerchantInfo extends BaseInfo {
    }

    public static class ConditionalShippingInfo extends BaseInfo {
    }

    /**
     * Shared shape of every section. The fields are protected, so subclasses such as
     * OldExpressInfo can read them directly, and each accessor only stores or returns a field.
     */
    public static class BaseInfo {
        protected String simpleInfo;
        protected String detailInfo;
        /**
         * Section freight amount as a double; it reads 0.0 both when unset and when the amount
         * really is zero, so this class cannot tell the two cases apart.
         */
        protected double freight;
        protected String errorInfo;
        protected String errorDetailInfo;
        protected int dealWithCode;

        public String getSimpleInfo() {
            return simpleInfo;
        }

        public void setSimpleInfo(String simpleInfo) {
            this.simpleInfo = simpleInfo;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(String detailInfo) {
            this.detailInfo = detailInfo;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }

        public String getErrorDetailInfo() {
            return errorDetailInfo;
        }

        public void setErrorDetailInfo(String errorDetailInfo) {
            this.errorDetailInfo = errorDetailInfo;
        }

        public int getDealWithCode() {
            return dealWithCode;
        }

        public void setDealWithCode(int dealWithCode) {
            this.dealWithCode = dealWithCode;
        }
    }
}
