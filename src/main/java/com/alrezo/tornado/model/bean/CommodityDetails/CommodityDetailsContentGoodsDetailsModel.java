/*
 * Carries the detail part of one goods entry as a serializable bean with getter and setter pairs:
 * image text, description text, three further text fields, a merchant ID and a creation time.
 * CommodityDetailsContentModel holds one of these next to a CommodityDetailsContentGoodsModel.
 */
package com.alrezo.tornado.model.bean.CommodityDetails;

import java.io.Serializable;

/**
 * No field has an initializer, so the String fields read as null and the ints as 0 until they are
 * set. Setters store whatever they receive without checks. No serialVersionUID is declared, so
 * changing the field set changes the computed serial version and breaks reading earlier serialized
 * data.
 */
public class CommodityDetailsContentGoodsDetailsModel implements Serializable {

    private int goodsID;
    /**
     * goodsImgs is one String. Nothing in this class parses it, so splitting it into separate
     * images is left to the caller.
     */
    private String goodsImgs;
    private String description;
    private String shengChanGuiFan;
    private String xianShouGuiZe;
    private String nongYeBaoDan;
    private int merchantID;
    private String createtime;

    @Override
    public String toString() {
        return "CommodityDetailsContentGoodsDetailsModel{" +
                "goodsID=" + goodsID +
                ", goodsImgs='" + goodsImgs + '\'' +
                ", description='" + description + '\'' +
                ", shengChanGuiFan='" + shengChanGuiFan + '\'' +
                ", xianShouGuiZe='" + xianShouGuiZe + '\'' +
                ", nongYeBaoDan='" + nongYeBaoDan + '\'' +
                ", merchantID=" + merchantID +
                ", createtime='" + createtime + '\'' +
                '}';
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }
    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }
    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }

    public void setShengChanGuiFan(String shengChanGuiFan) {
        this.shengChanGuiFan = shengChanGuiFan;
    }
    public String getShengChanGuiFan() {
        return shengChanGuiFan;
    }

    public void setXianShouGuiZe(String xianShouGuiZe) {
        this.xianShouGuiZe = xianShouGuiZe;
    }
    public String getXianShouGuiZe() {
        return xianShouGuiZe;
    }

    public void setNongYeBaoDan(String nongYeBaoDan) {
        this.nongYeBaoDan = nongYeBaoDan;
    }
    public String getNongYeBaoDan() {
        return nongYeBaoDan;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }
    public int getMerchantID() {
        return merchantID;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }
}
