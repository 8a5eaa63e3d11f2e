/*
 * Declares nine payment calls that all share PayCallback. That callback has separate success
 * branches for a WXpayModel and for a BaseModel, plus one failure branch. Every call takes money
 * as a String.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.WXpayModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface PaySource {

    void payAdvDeposit(String money,PayCallback payCallback);

    void fullPayMoney(String packageId,String money, PayCallback payCallback);

    void payTuangou(String groupId,String money,PayCallback payCallback);

    /**
     * Along with payAuth and payCourse, this call takes an int type argument.
     */
    void payWeikuan(int obligationId,String packageId,int type,String money,PayCallback payCallback);

    void payAuth(String packageId,int type, String money,PayCallback payCallback);

    void authAgencyPay(String packageId,String money, PayCallback payCallback);

    void payCourse(int priceId,int courseId,int type,String money,PayCallback payCallback);

    /**
     *
     * @param goodId 发布人编号
     * @param packageId 包编号
     * @param money 支付金额
     * @param payCallback
     */
    void payAd(int goodId,int packageId, String money,PayCallback payCallback);

    /**
     * payNormal matches payAd's shape, but it takes packageId as a String where payAd takes an
     * int.
     */
    void payNormal(int gooId,String packageId, String money,PayCallback payCallback);

    interface PayCallback {
        void onWXpayLoaded(WXpayModel wxpayModel);

        void onZFBpayLoaded(BaseModel baseModel);

        void onPayNotAvailable(String msg);
    }
}
