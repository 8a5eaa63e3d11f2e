/*
 * Carries twelve counters, each with a getter and setter. Ten are int and two are float. Five
 * names come in pairs, one prefixed jinRi and one prefixed zong, and dianZan and shouCang stand
 * alone. No method relates the two fields of a pair, so nothing keeps a jinRi value at or below
 * its zong counterpart. Each accessor only reads or writes its own field.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

public class StatisticsModel extends BaseAbsModel {

    /**
     * The int counters wrap to negative past 2147483647 if a caller increments them that far, and
     * no setter checks the value it is given.
     */
    private int jinRiFangKeLiang;
    private int zongFangKeLiang;
    private int jinRiDingDanLiang;
    private int zongDingDanLiang;
    /**
     * A float keeps about seven significant decimal digits. 12345.67 fits, but 123456.78 is stored
     * as the nearest float, 123456.78125, so amounts with more digits come back rounded.
     */
    private float jinRiJiaoYiE;
    /**
     * Running totals reach the limit of float precision sooner than daily values, so the gap
     * between a stored total and the exact decimal sum grows as the number grows.
     */
    private float zongJiaoYiE;
    private int jinRiChengJiaoLiang;
    private int zongChengJiaoLiang;
    private int jinRiLiuLanLiang;
    private int zongLiuLanLiang;
    private int dianZan;
    private int shouCang;

    /**
     * The accessors are not in field order. Match each getter to its setter by name, not by
     * position.
     */
    public int getShouCang() {
        return shouCang;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    public float getJinRiJiaoYiE() {
        return jinRiJiaoYiE;
    }

    public void setJinRiJiaoYiE(float jinRiJiaoYiE) {
        this.jinRiJiaoYiE = jinRiJiaoYiE;
    }

    public int getZongFangKeLiang() {
        return zongFangKeLiang;
    }

    public void setZongFangKeLiang(int zongFangKeLiang) {
        this.zongFangKeLiang = zongFangKeLiang;
    }

    public float getZongJiaoYiE() {
        return zongJiaoYiE;
    }

    public void setZongJiaoYiE(float zongJiaoYiE) {
        this.zongJiaoYiE = zongJiaoYiE;
    }

    public int getJinRiDingDanLiang() {
        return jinRiDingDanLiang;
    }

    public void setJinRiDingDanLiang(int jinRiDingDanLiang) {
        this.jinRiDingDanLiang = jinRiDingDanLiang;
    }

    public int getDianZan() {
        return dianZan;
    }

    public void setDianZan(int dianZan) {
        this.dianZan = dianZan;
    }

    public int getJinRiChengJiaoLiang() {
        return jinRiChengJiaoLiang;
    }

    public void setJinRiChengJiaoLiang(int jinRiChengJiaoLiang) {
        this.jinRiChengJiaoLiang = jinRiChengJiaoLiang;
    }

    public int getZongDingDanLiang() {
        return zongDingDanLiang;
    }

    public void setZongDingDanLiang(int zongDingDanLiang) {
        this.zongDingDanLiang = zongDingDanLiang;
    }

    public int getJinRiLiuLanLiang() {
        return jinRiLiuLanLiang;
    }

    public void setJinRiLiuLanLiang(int jinRiLiuLanLiang) {
        this.jinRiLiuLanLiang = jinRiLiuLanLiang;
    }

    public int getJinRiFangKeLiang() {
        return jinRiFangKeLiang;
    }

    public void setJinRiFangKeLiang(int jinRiFangKeLiang) {
        this.jinRiFangKeLiang = jinRiFangKeLiang;
    }

    public int getZongLiuLanLiang() {
        return zongLiuLanLiang;
    }

    public void setZongLiuLanLiang(int zongLiuLanLiang) {
        this.zongLiuLanLiang = zongLiuLanLiang;
    }

    public int getZongChengJiaoLiang() {
        return zongChengJiaoLiang;
    }

    public void setZongChengJiaoLiang(int zongChengJiaoLiang) {
        this.zongChengJiaoLiang = zongChengJiaoLiang;
    }
}
