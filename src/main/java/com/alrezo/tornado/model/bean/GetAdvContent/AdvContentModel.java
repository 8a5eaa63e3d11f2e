/*
 * Groups a deposit flag with two nested records, an auction entry and a purchased-ad entry. Each
 * nested record is null until set, so readers must check both before use.
 */
package com.alrezo.tornado.model.bean.GetAdvContent;

import java.io.Serializable;

/**
 * 广告内容实体类
 */
public class AdvContentModel implements Serializable {

    private int isAdvDeposit;//是否缴纳广告保证金 0：否 1：是
    /**
     * These two fields start with a capital letter while their accessors use
     * getAdvJingPai/setAdvJingPai. JavaBeans tools see properties advJingPai and advJingPaiLog,
     * but anything that reads fields directly sees the capitalized names.
     */
    private AdvContentSonAdvJingPai AdvJingPai ;//竞拍数据实体
    private AdvContentSonAdvJingPaiLog AdvJingPaiLog ;//购买的广告数据实体

    public int getIsAdvDeposit() {
        return isAdvDeposit;
    }

    public void setIsAdvDeposit(int isAdvDeposit) {
        this.isAdvDeposit = isAdvDeposit;
    }

    public AdvContentSonAdvJingPaiLog getAdvJingPaiLog() {
        return AdvJingPaiLog;
    }

    public void setAdvJingPaiLog(AdvContentSonAdvJingPaiLog advJingPaiLog) {
        AdvJingPaiLog = advJingPaiLog;
    }

    public AdvContentSonAdvJingPai getAdvJingPai() {
        return AdvJingPai;
    }

    public void setAdvJingPai(AdvContentSonAdvJingPai advJingPai) {
        AdvJingPai = advJingPai;
    }
}
