/*
 * Gathers the payment-start calls for different order kinds into one interface, every one
 * reporting to the shared PayCallback. Each call can end in a string payload through
 * onZFBpayLoaded, a WXpayContentModel through onWXpayLoaded, or an error string, so any
 * implementer of PayCallback must handle all three outcomes.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.WXpayContentModel;

/**
 * description :所有支付接口
 */

public interface PaySource {
    interface PayCallback {
        /**
         * 获取支付宝支付需要的参数
         * @param model
         */
        void onZFBpayLoaded(AbsBaseModel<String> model);
        void onWXpayLoaded(AbsBaseModel<WXpayContentModel> model);
        void onPayNotAvailable(String error);
    }
    void payOrder(String orderNo, String paymentType, PayCallback callback);

    void payCartOrder(String orderNos, String paymentType, PayCallback callback);

    void payWeikuan(String orderNo, String paymentType, PayCallback callback);

    void payReward(String orderNo, String paymentType, PayCallback callback);

    void payTuangou(String orderNo, String paymentType, PayCallback callback);

    void authAgencyPay(String orderNo, String paymentType, PayCallback callback);

    void fullPayMoney(String orderNo, String paymentType, PayCallback callback);

    /**
     * Takes only an order number and the callback, with no payment-type argument.
     */
    void payAdvDeposit(String orderNo, PayCallback callback);

    void payEinstein(String orderNo, String paymentType, PayCallback callback);


    void payAuth(String orderNo, int authType, String paymentType, PayCallback callback);

    /**
     * Keyed by course and class ids rather than an order number, with the payment type as an int
     * plus a payAccount string.
     */
    void payCourse(int courseId, int classId, int payType, String payAccount, PayCallback callback);

    void payAd(int id, int ids, String pays, PayCallback callback);
  }
