/*
 * Holds nine independent int counters, one per order or after-sales category, each with a plain
 * getter and setter, and a toString that prints them all. None is derived from another and no
 * total is kept, so each must be filled in separately. A counter that is never set reads as 0,
 * which cannot be told apart from a real count of zero.
 */
package com.alrezo.tornado.model.bean.tuikuan;

import java.io.Serializable;

public class dataNumModel implements Serializable {

    private int huanHuoNum;  // 换货
    private int juBaoNum;  // 投诉
    private int daiShouHouNum;  //待售后
    /**
     * Begins with a capital letter, unlike the other counters. The accessors are still
     * getBaoXiuNum/setBaoXiuNum, and toString prints the capitalised name.
     */
    private int BaoXiuNum;  // 报修
    private int daiPingJiaNum;  // 代评价
    private int jinTuiKuanNum;  // 进退款
    private int tuiHuoTuiKuanNum; // 退货退款
    private int daiFaHouNum; // 待发货
    private int weiFuKuanNum; // 未付款

    public int getHuanHuoNum() {
        return huanHuoNum;
    }

    public void setHuanHuoNum(int huanHuoNum) {
        this.huanHuoNum = huanHuoNum;
    }

    public int getJuBaoNum() {
        return juBaoNum;
    }

    public void setJuBaoNum(int juBaoNum) {
        this.juBaoNum = juBaoNum;
    }

    public int getDaiShouHouNum() {
        return daiShouHouNum;
    }

    public void setDaiShouHouNum(int daiShouHouNum) {
        this.daiShouHouNum = daiShouHouNum;
    }

    public int getBaoXiuNum() {
        return BaoXiuNum;
    }

    /**
     * Assigns without this. because the parameter baoXiuNum differs in case from the field
     * BaoXiuNum, and Java names are case-sensitive, so no shadowing occurs.
     */
    public void setBaoXiuNum(int baoXiuNum) {
        BaoXiuNum = baoXiuNum;
    }

    public int getDaiPingJiaNum() {
        return daiPingJiaNum;
    }

    public void setDaiPingJiaNum(int daiPingJiaNum) {
        this.daiPingJiaNum = daiPingJiaNum;
    }

    public int getJinTuiKuanNum() {
        return jinTuiKuanNum;
    }

    public void setJinTuiKuanNum(int jinTuiKuanNum) {
        this.jinTuiKuanNum = jinTuiKuanNum;
    }

    public int getTuiHuoTuiKuanNum() {
        return tuiHuoTuiKuanNum;
    }

    public void setTuiHuoTuiKuanNum(int tuiHuoTuiKuanNum) {
        this.tuiHuoTuiKuanNum = tuiHuoTuiKuanNum;
    }

    public int getDaiFaHouNum() {
        return daiFaHouNum;
    }

    public void setDaiFaHouNum(int daiFaHouNum) {
        this.daiFaHouNum = daiFaHouNum;
    }

    public int getWeiFuKuanNum() {
        return weiFuKuanNum;
    }

    public void setWeiFuKuanNum(int weiFuKuanNum) {
        this.weiFuKuanNum = weiFuKuanNum;
    }

    @Override
    public String toString() {
        return "dataNumModel{" +
                "huanHuoNum=" + huanHuoNum +
                ", juBaoNum=" + juBaoNum +
                ", daiShouHouNum=" + daiShouHouNum +
                ", BaoXiuNum=" + BaoXiuNum +
                ", daiPingJiaNum=" + daiPingJiaNum +
                ", jinTuiKuanNum=" + jinTuiKuanNum +
                ", tuiHuoTuiKuanNum=" + tuiHuoTuiKuanNum +
                ", daiFaHouNum=" + daiFaHouNum +
                ", weiFuKuanNum=" + weiFuKuanNum +
                '}';
    }
}
