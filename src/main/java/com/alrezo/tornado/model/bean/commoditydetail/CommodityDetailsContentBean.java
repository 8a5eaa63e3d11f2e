/*
 * Groups one commodity's detail view into a single serializable object: the goods details, the
 * merchant, the goods model and a list of reviews, each stored as given.
 */
package com.alrezo.tornado.model.bean.commoditydetail;

import com.alrezo.tornado.model.bean.CommodityContentBean;

import java.io.Serializable;
import java.util.List;

public class CommodityDetailsContentBean implements Serializable {

    private GoodsDetailsBean goodsDetails;
    private CommodityDetailMerchant merchant;
    private CommodityContentBean goodsModel;
    /**
     * The setter stores the caller's list itself and the getter returns that same reference, so
     * changes made through either side are seen by both; null stays null.
     */
    private List<GoodsReviewListBean> goodsReviewList;

    public CommodityDetailMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(CommodityDetailMerchant merchant) {
        this.merchant = merchant;
    }

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }


    public CommodityContentBean getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(CommodityContentBean goodsModel) {
        this.goodsModel = goodsModel;
    }

    public List<GoodsReviewListBean> getGoodsReviewList() {
        return goodsReviewList;
    }

    public void setGoodsReviewList(List<GoodsReviewListBean> goodsReviewList) {
        this.goodsReviewList = goodsReviewList;
    }

    @Override
    public String toString() {
        // Each nested value is rendered by its own toString, so the output nests the merchant and
        // details text, and a null field prints as null.
        return "CommodityDetailsContentBean{" +
                "goodsDetails=" + goodsDetails +
                ", merchant=" + merchant +
                ", goodsModel=" + goodsModel +
                ", goodsReviewList=" + goodsReviewList +
                '}';
    }
}
