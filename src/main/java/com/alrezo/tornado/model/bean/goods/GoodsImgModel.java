/*
 * Serializable holder that pairs an image string with a goods ID and also carries
 * commodityDetailsKeyID. Value equality uses only the image and the goods ID. equals and hashCode
 * both ignore commodityDetailsKeyID, so two instances that differ only in that key compare equal
 * and hash alike, and toString leaves it out too.
 */
package com.alrezo.tornado.model.bean.goods;

import java.io.Serializable;

public class GoodsImgModel implements Serializable {
    private int commodityDetailsKeyID;

    private String goodsImg;
    private int goodsID;

    /**
     * goodsImg starts as an empty string, so getGoodsImg returns "" rather than null unless a
     * caller passes null to the setter.
     */
    public GoodsImgModel() {
        this.goodsImg = "";
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsImgModel that = (GoodsImgModel) o;

        if (goodsID != that.goodsID) return false;
        // Null-safe image comparison: two null images count as equal, while null against a
        // non-null image does not.
        return goodsImg != null ? goodsImg.equals(that.goodsImg) : that.goodsImg == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals over the same two fields; for example, a null image with goodsID 5 gives
        // 31 * 0 + 5 = 5.
        int result = goodsImg != null ? goodsImg.hashCode() : 0;
        result = 31 * result + goodsID;
        return result;
    }
}
