/*
 * Bundles one goods listing and its detail text into a single serializable object, so both reach
 * callers together through one getter each.
 */
package com.alrezo.tornado.model.bean.CommodityDetails;

import java.io.Serializable;

public class CommodityDetailsContentModel implements Serializable {

    private CommodityDetailsContentGoodsDetailsModel goodsDetails;
    private CommodityDetailsContentGoodsModel goodsModel;

    public CommodityDetailsContentGoodsDetailsModel getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(CommodityDetailsContentGoodsDetailsModel goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public CommodityDetailsContentGoodsModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(CommodityDetailsContentGoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    @Override
    public String toString() {
        // Nests each child's own toString. A child that was never set prints as null, so the
        // output shows which part is missing.
        return "CommodityDetailsContentModel{" +
                "goodsDetails=" + goodsDetails +
                ", goodsModel=" + goodsModel +
                '}';
    }
}
