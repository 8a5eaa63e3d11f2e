/*
 * Groups two shipping results for one item, a freight template model and a computed shipping
 * model, into one object with a getter and setter for each. CalculateShippingModel is a nested
 * holder of plain values. Neither class computes anything, so callers fill both parts and read
 * them back.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

public class GoodsShippingInfo extends BaseAbsModel {
    /**
     * The accessors are named after the field, freightManagementModel, not after its
     * ExpressTemplateModel type.
     */
    private ExpressTemplateModel freightManagementModel;
    private CalculateShippingModel calculateShippingModel;

    public ExpressTemplateModel getFreightManagementModel() {
        return freightManagementModel;
    }

    public void setFreightManagementModel(ExpressTemplateModel freightManagementModel) {
        this.freightManagementModel = freightManagementModel;
    }

    public CalculateShippingModel getCalculateShippingModel() {
        return calculateShippingModel;
    }

    public void setCalculateShippingModel(CalculateShippingModel calculateShippingModel) {
        this.calculateShippingModel = calculateShippingModel;
    }

    /**
     * Static nested, so it can be created without an enclosing GoodsShippingInfo; it also extends
     * BaseAbsModel on its own.
     */
    public static class CalculateShippingModel extends BaseAbsModel {
        /**
         * money and localMoney are separate doubles; nothing here adds them or picks one over the
         * other.
         */
        private double money;//运费
        private double localMoney;//本地配送运费
        private int freightManagementKeyId;
        private int goodsMultiSpecificationKeyID;
        private int status;
        private int tag;
        /**
         * This flag defaults to false, and status and tag default to 0, until a setter runs; the
         * class assigns no meaning to their values.
         */
        private boolean localNotShipping;//是否不可发货到本地

        public double getLocalMoney() {
            return localMoney;
        }

        public void setLocalMoney(double localMoney) {
            this.localMoney = localMoney;
        }

        public int getGoodsMultiSpecificationKeyID() {
            return goodsMultiSpecificationKeyID;
        }

        public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
        }

        public int getFreightManagementKeyId() {
            return freightManagementKeyId;
        }

        public void setFreightManagementKeyId(int freightManagementKeyId) {
            this.freightManagementKeyId = freightManagementKeyId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public boolean isLocalNotShipping() {
            return localNotShipping;
        }

        public void setLocalNotShipping(boolean localNotShipping) {
            this.localNotShipping = localNotShipping;
        }
    }


}
