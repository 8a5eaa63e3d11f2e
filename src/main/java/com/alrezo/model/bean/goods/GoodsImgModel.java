/*
 * Pairs one goods image string with the goods it belongs to and a commodity-details key. It
 * defines value equality over the image and goods ID, so instances can be compared or placed in
 * hash-based collections.
 */
package com.alrezo.model.bean.goods;

import java.io.Serializable;

public class GoodsImgModel implements Serializable {
    /**
     * Defaults to an empty string, so equals and hashCode only meet a null image after
     * setGoodsImg(null).
     */
    private String goodsImg = "";
    private int goodsID;
    private int commodityDetailsKeyID;

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    @Override
    public String toString() {
        return "GoodsImgModel{" +
                "goodsImg='" + goodsImg + '\'' +
                ", goodsID=" + goodsID +
                '}';
    }

    /**
     * commodityDetailsKeyID plays no part here, so two images that differ only in that key compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsImgModel that = (GoodsImgModel) o;

        if (goodsID != that.goodsID) return false;
        return goodsImg != null ? goodsImg.equals(that.goodsImg) : that.goodsImg == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping the two consistent; for example, a null
        // image with goodsID 7 gives 0 * 31 + 7 = 7.
        int result = goodsImg != null ? goodsImg.hashCode() : 0;
        result = 31 * result + goodsID;
        return result;
    }
}
