/*
 * Bundles a list of commodity beans with four independent counters as one serializable result. It
 * defines no toString, equals or hashCode, so it prints in Object's default class-name-and-hash
 * form and compares by identity.
 */
package com.alrezo.tornado.model.bean.commoditylist;

import com.alrezo.tornado.model.bean.CommodityContentBean;

import java.io.Serializable;
import java.util.List;

public class CommodityContentModel implements Serializable {

    private List<CommodityContentBean> goodsList;
    /**
     * The counters are set separately from goodsList and are never derived from it, so they need
     * not match the list's size.
     */
    private int soldOutNum;
    private int auditNum;
    private int sellNum;
    private int auditFailNum;

    public List<CommodityContentBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CommodityContentBean> goodsList) {
        this.goodsList = goodsList;
    }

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


}
