/*
 * Carries eleven int fields, ten of them marked by inline comments as counts, each filled through
 * a setter and read through a getter with no validation. Negative or stale values therefore pass
 * through unchanged. Every field starts at 0, which reads the same as a count that was never set.
 * toString prints all eleven fields in declaration order.
 */
package com.alrezo.model.bean.ShouHouManager;

import java.io.Serializable;

public class OrderListContentDataNumModel implements Serializable {
    private int huanHuoNum;//换货中数目
    private int juBaoNum;//举报数目
    private int daiShouHouNum;//待处理售后数目
    private int BaoXiuNum;//待确认保修数目
    private int daiPingJiaNum;//待评价数目
    private int jinTuiKuanNum;//进行中退款数目
    private int tuiHuoTuiKuanNum;//退货退款数目
    private int daiFaHouNum;//待发货数目
    private int weiFuKuanNum;//待付尾款数目
    private int daichengtuanNum;//待成团数目
    /**
     * yiPingJia is the only field without Num in its name or an inline comment. Its accessors and
     * its toString entry behave like those of the other counts.
     */
    private int yiPingJia;

    public int getYiPingJia() {
        return yiPingJia;
    }

    public void setYiPingJia(int yiPingJia) {
        this.yiPingJia = yiPingJia;
    }

    public int getDaichengtuanNum() {
        return daichengtuanNum;
    }

    public void setDaichengtuanNum(int daichengtuanNum) {
        this.daichengtuanNum = daichengtuanNum;
    }

    public void setHuanHuoNum(int huanHuoNum) {
        this.huanHuoNum = huanHuoNum;
    }

    public int getHuanHuoNum() {
        return huanHuoNum;
    }

    public void setJuBaoNum(int juBaoNum) {
        this.juBaoNum = juBaoNum;
    }

    public int getJuBaoNum() {
        return juBaoNum;
    }

    public void setDaiShouHouNum(int daiShouHouNum) {
        this.daiShouHouNum = daiShouHouNum;
    }

    public int getDaiShouHouNum() {
        return daiShouHouNum;
    }

    /**
     * The setter parameter shares the capitalized field name BaoXiuNum, so this.BaoXiuNum is
     * needed to reach the field. Without it, the line would only reassign the parameter.
     */
    public void setBaoXiuNum(int BaoXiuNum) {
        this.BaoXiuNum = BaoXiuNum;
    }

    public int getBaoXiuNum() {
        return BaoXiuNum;
    }

    public void setDaiPingJiaNum(int daiPingJiaNum) {
        this.daiPingJiaNum = daiPingJiaNum;
    }

    public int getDaiPingJiaNum() {
        return daiPingJiaNum;
    }

    public void setJinTuiKuanNum(int jinTuiKuanNum) {
        this.jinTuiKuanNum = jinTuiKuanNum;
    }

    public int getJinTuiKuanNum() {
        return jinTuiKuanNum;
    }

    public void setTuiHuoTuiKuanNum(int tuiHuoTuiKuanNum) {
        this.tuiHuoTuiKuanNum = tuiHuoTuiKuanNum;
    }

    public int getTuiHuoTuiKuanNum() {
        return tuiHuoTuiKuanNum;
    }

    public void setDaiFaHouNum(int daiFaHouNum) {
        this.daiFaHouNum = daiFaHouNum;
    }

    public int getDaiFaHouNum() {
        return daiFaHouNum;
    }

    public void setWeiFuKuanNum(int weiFuKuanNum) {
        this.weiFuKuanNum = weiFuKuanNum;
    }

    public int getWeiFuKuanNum() {
        return weiFuKuanNum;
    }

    /**
     * Fields are printed in declaration order under their own names, so a fresh instance prints
     * OrderListContentDataNumModel{huanHuoNum=0, juBaoNum=0, ...} through to yiPingJia=0. A new
     * field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "OrderListContentDataNumModel{" +
                "huanHuoNum=" + huanHuoNum +
                ", juBaoNum=" + juBaoNum +
                ", daiShouHouNum=" + daiShouHouNum +
                ", BaoXiuNum=" + BaoXiuNum +
                ", daiPingJiaNum=" + daiPingJiaNum +
                ", jinTuiKuanNum=" + jinTuiKuanNum +
                ", tuiHuoTuiKuanNum=" + tuiHuoTuiKuanNum +
                ", daiFaHouNum=" + daiFaHouNum +
                ", weiFuKuanNum=" + weiFuKuanNum +
                ", daichengtuanNum=" + daichengtuanNum +
                ", yiPingJia=" + yiPingJia +
                '}';
    }
}
