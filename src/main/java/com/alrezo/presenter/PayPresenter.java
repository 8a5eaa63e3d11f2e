/*
 * Starts a payment for each kind of purchase and turns the server's reply into WeChat or Alipay
 * handling on the bound PayView. Each public pay method sends its identifiers and payType to
 * RemotePaySource with an anonymous PaySource.PayCallback. The callback's three branches forward
 * to the shared private handlers wx, zfb and payNotAvailable. Those handlers read the payView
 * field, so once detachPresenter sets it to null any late reply is dropped. This class never
 * chooses a branch itself; it only reacts to whichever callback the source invokes.
 */
package com.alrezo.presenter;

import com.alrezo.MyApplication;
import com.alrezo.contract.PayView;
import com.alrezo.model.bean.WXpayModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemotePaySource;
import com.alrezo.model.source.sourceInterface.PaySource;
import com.alrezo.utils.IsClientAvailable;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Held apart from the view given to attachPresenter; it is the reference every handler checks
     * and the one detachPresenter clears.
     */
    private PayView payView;

    /**
     * Created once in the constructor and reused for every payment request this presenter makes.
     */
    private RemotePaySource remotePaySource;

    /**
     * The view is stored and the source created inside the constructor, so any pay method can be
     * called as soon as construction ends.
     */
    public PayPresenter(PayView payView) {
        this.payView = payView;
        this.attachPresenter(payView);
        this.remotePaySource = new RemotePaySource();
    }

    /**
     * 普通商品支付接口
     */
    public void payNormal(int userID, String payType, String keyIDs) {
        // Every pay method uses this callback shape: a WeChat reply goes to wx, an Alipay reply
        // goes to zfb, and a request that produced no reply model goes to payNotAvailable with its
        // error text.
        remotePaySource.payNormal(userID, payType, keyIDs, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }


            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }


            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * 团购商品支付接口
     */

    public void payTuangou(String orderNo, String payType) {
        remotePaySource.payTuangou(orderNo, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * 尾款支付接口
     */

    public void payWeikuan(int userID, String orderNo, int keyID, String payType) {
        // Needs both the user and the order number plus one int keyID, unlike payNormal, which
        // takes a String of keyIDs.
        remotePaySource.payWeikuan(userID, orderNo, keyID, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }


            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });

    }

    /**
     * 营销流程----课程资费支付接口
     */

    public void payCourse(int userID, int courseID, int buyType, String payType) {
        remotePaySource.payCourse(userID, courseID, buyType, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });

    }

    /**
     * 商家缴纳保证金
     */
    public void payAuth(String userID, int authType, String payType) {
        // Unlike the other user-based calls, the user id here is a String.
        remotePaySource.payAuth(userID, authType, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * 代理商缴纳保证金
     */
    public void payAuthAgency(String orderNo, String payType) {
        remotePaySource.authAgencyPay(orderNo, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * 广告支付
     */
    public void payAd(int userID, int keyID, String payType) {
        remotePaySource.payAd(userID, keyID, payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * 会员预存款缴纳
     */
    public void payAdvDeposit(String payType) {
        // Only the pay type is sent; this method passes no user or order id.
        remotePaySource.payAdvDeposit(payType, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }

            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });
    }

    /**
     * Handles an Alipay reply. If the Alipay app is missing it only shows a toast and the view
     * gets no callback. Otherwise a result of "success" passes the whole model to zfbPaySuccess,
     * and any other result passes its error to PayFail.
     */
    private void zfb(BaseModel baseBean) {
        if (payView == null) {
            return;
        }

        if (!IsClientAvailable.isAlipayClientAvailable(MyApplication.applicationContext)) {
            ToastUtil.showToast("请安装支付宝客户端");
        } else {
            if (baseBean.getResult().equals("success")) {
                payView.zfbPaySuccess(baseBean);
            } else {
                payView.PayFail(baseBean.getError());
            }
        }
    }

    /**
     * Handles a WeChat reply the same way as zfb, except that on success it builds a PayReq from
     * the reply content instead of passing the model on.
     */
    private void wx(WXpayModel wxPayModel) {
        if (payView == null) {
            return;
        }
        if (!IsClientAvailable.isWeixinAvilible(MyApplication.applicationContext)) {
            ToastUtil.showToast("请先安装微信客户端");
        } else {
            // The comparison is case-sensitive, so only the exact text "success" counts; "SUCCESS"
            // takes the failure branch.
            if (wxPayModel.getResult().equals("success")) {
                PayReq payReq = new PayReq();
                payReq.appId = wxPayModel.getContent().getAppid();
                payReq.partnerId = wxPayModel.getContent().getMch_id();
                payReq.prepayId = wxPayModel.getContent().getPrepay_id();
                // The package value is a fixed string, not taken from the reply; the other six
                // fields are copied one to one from getContent().
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxPayModel.getContent().getNonce_str();
                payReq.timeStamp = wxPayModel.getContent().getTimeStamp();
                payReq.sign = wxPayModel.getContent().getSign();
                payView.wxPaySuccess(payReq);
            } else {
                // The error is logged before the view is told; zfb has no matching log line.
                LLog.d("PayFail", "__" + wxPayModel.getError());
                payView.PayFail(wxPayModel.getError());
            }
        }
    }

    /**
     * Used when no reply model exists, so the raw error string goes straight to PayFail without
     * any client check.
     */
    private void payNotAvailable(String error) {
        if (payView == null) {
            return;
        }
        payView.PayFail(error);
    }

    /**
     * 全款购买商品
     */

    public void fullPayMoney(String payType, String keyIDs) {
        // Sends no user id, only the pay type and the keyIDs string.
        remotePaySource.fullPayMoney(payType, keyIDs, new PaySource.PayCallback() {
            @Override
            public void onWXpayLoaded(WXpayModel wxPayModel) {
                wx(wxPayModel);
            }

            @Override
            public void onZFBpayLoaded(BaseModel baseModel) {
                zfb(baseModel);
            }


            @Override
            public void onPayNotAvailable(String error) {
                payNotAvailable(error);
            }
        });

    }

    /**
     * Clears only this class's own view field. Every handler checks that field first, so a reply
     * that arrives after detach causes no view call.
     */
    @Override
    public void detachPresenter() {
        this.payView = null;
    }
}
