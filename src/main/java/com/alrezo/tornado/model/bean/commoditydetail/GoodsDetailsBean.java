/*
 * Holds the detailed description of one goods item as a serializable bean: eight fields with
 * paired accessors, no validation, no equals or hashCode, and a toString listing every field.
 */
package com.alrezo.tornado.model.bean.commoditydetail;

import java.io.Serializable;

public class GoodsDetailsBean implements Serializable {

    private int goodsID;
    /**
     * A single String kept exactly as set. The class never splits or parses it, so any structure
     * inside it is left to the code that reads it.
     */
    private String goodsImgs;
    private String description;
    private String shengChanGuiFan;
    private String xianShouGuiZe;
    private String nongYeBaoDan;
    /**
     * Stored on its own; nothing here checks it against the merchantID held by
     * CommodityDetailMerchant.
     */
    private int merchantID;
    /**
     * Kept as text and never parsed, so ordering or comparing times is up to the caller.
     */
    private String createtime;

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShengChanGuiFan() {
        return shengChanGuiFan;
    }

    public void setShengChanGuiFan(String shengChanGuiFan) {
        this.shengChanGuiFan = shengChanGuiFan;
    }

    public String getXianShouGuiZe() {
        return xianShouGuiZe;
    }

    public void setXianShouGuiZe(String xianShouGuiZe) {
        this.xianShouGuiZe = xianShouGuiZe;
    }

    public String getNongYeBaoDan() {
        return nongYeBaoDan;
    }

    public void setNongYeBaoDan(String nongYeBaoDan) {
        this.nongYeBaoDan = nongYeBaoDan;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        // Int fields print bare and String fields in single quotes, so a null value shows as
        // 'null'.
        return "GoodsDetailsBean{" +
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
}
