/*
 * Groups four per-status product counts with a list of GoodsList entries; each accessor only reads
 * or assigns its field, and a new object starts with zero counts and a null list.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityContentBean0 implements Serializable {
    //未发布的数量
    private int soldOutNum;
    //发布待审核的数量
    private int auditNum;
    //审核已通过的数量
    private int sellNum;
    //审核未通过的数量
    private int auditFailNum;

    private List<GoodsList> goodsList;


    public int getSoldOutNum() {
        return soldOutNum;
    }

    public void setSoldOutNum(int soldOutNum) {
        this.soldOutNum = soldOutNum;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    public int getAuditFailNum() {
        return auditFailNum;
    }

    public void setAuditFailNum(int auditFailNum) {
        this.auditFailNum = auditFailNum;
    }

    /**
     * These accessors are named for goodsListscontent rather than goodsList, and they hand back
     * and store the same List reference, so changes made through the returned list show up in this
     * object.
     */
    public List<GoodsList> getGoodsListscontent() {
        return goodsList;
    }

    public void setGoodsListscontent(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }
}
