/*
 * Starts payments for several kinds of order through a RemotePaySource and turns each reply into a
 * call on the PayView. Every public method passes its arguments, plus an anonymous
 * PaySource.PayCallback, to the source method of matching purpose. Each callback has three entry
 * points: a WX reply, a zfb reply and an unavailable-payment error. A WX reply is checked in a
 * fixed order: the top-level result, then the content's result_code, then whether the client app
 * is installed. Only after those checks does genPayReq build the request handed to the view; zfb
 * replies and errors go through the private helpers zfb and payNotAvailable, so every failure ends
 * in view.PayFail.
 */
package com.alrezo.tornado.presenter

import com.alrezo.tornado.contract.PayView
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.source.remoteSource.RemotePaySource
import com.alrezo.tornado.model.source.sourceInterface.PaySource
import com.alrezo.tornado.ui.main.home.sixCgoods.genPayReq
import com.alrezo.tornado.utils.WXApi

/**
 * View access goes through the inherited nullable view property and requests through the inherited
 * source property, typed as RemotePaySource by the second type argument; tView is handed straight
 * to the base constructor.
 */
class PayPresenter(tView: PayView) : AbstractBaseSourcePresenter<PayView, RemotePaySource>(tView) {
    /**
     * Returns a new RemotePaySource each time it is called, built with no arguments.
     */
    override fun createSource() = RemotePaySource()

    /**
     * Forwards payType first and mergeOrderNo second; payTuangou and the other orderNo methods
     * pass their order number before payType, so each call must keep the order of its own source
     * method.
     */
    fun payOrder(payType: String, mergeOrderNo: String) {
        // The !! operator throws NullPointerException if the inherited source is null at this
        // point; no request is made and no callback fires in that case.
        source!!.payOrder(
            payType,
            mergeOrderNo,
            object : PaySource.PayCallback {
                // Example trace: result "success", result_code "FAIL" and err_code_des null end in
                // PayFail("支付失败"). Result "success", result_code "SUCCESS" and the app installed
                // end in wxPaySuccess with the request built from content.
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    // The comparison is exact and case-sensitive, and "success" == null is false,
                    // so a result of "Success" or null goes to the else branch and reports
                    // wXpayModel.error.
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            // err_code_des may be null; the Elvis fallback below swaps in "支付失败",
                            // so this branch never passes null on.
                            val err_code_des = wXpayModel.content.err_code_des
                            // Calling the callback's own onPayNotAvailable routes the message
                            // through payNotAvailable, the same path the source uses to report an
                            // unavailable payment.
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            // Returning here skips the install check, so a server-side FAIL is
                            // reported even when the client app is missing.
                            return
                        }

                        // A new WXApi instance is constructed for each check. The check runs only
                        // after the reply has passed both result tests, so the install prompt
                        // appears only for replies that would otherwise go ahead.
                        if (!WXApi().isWXAppInstalled) {
                            // With no view attached, the message is dropped, but the return still
                            // stops genPayReq and wxPaySuccess from running.
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        // Reached only when result is "success", result_code is anything other
                        // than "FAIL" (null included) and the app is installed; genPayReq converts
                        // the content into the object wxPaySuccess receives.
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        // wXpayModel.error is passed as it stands, with no fallback text like the
                        // one used for err_code_des.
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                // zfb replies skip the result_code and install checks; only the top-level result
                // decides success, inside zfb.
                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                // The source may call this directly, and onWXpayLoaded also calls it for a FAIL
                // result_code, so both cases reach the view the same way.
                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * 购物车支付
     */
    fun payCartOrder(payType: String, unionOrderNo: String) {
        // Sends unionOrderNo rather than a merged order number. The callback is a separate copy of
        // payOrder's, so any change to reply handling has to be made in each method's callback.
        source!!.payCartOrder(
            payType,
            unionOrderNo,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            // As in payOrder, a null err_code_des becomes "支付失败" before it reaches
                            // payNotAvailable.
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * 拼团支付
     */
    fun payTuangou(orderNo: String, payType: String) {
        // Takes orderNo before payType, the reverse of payOrder's parameter order, and passes them
        // to the source in that same order.
        source!!.payTuangou(
            orderNo,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * 欠款单支付
     */
    fun payWeikuan(payType: String, mergeOrderNo: String) {
        // Uses the same parameter order as payOrder and fullPayMoney: payType, then mergeOrderNo.
        source!!.payWeikuan(
            payType,
            mergeOrderNo,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * 购买课程单支付
     */
    fun payCourse(userID: Int, courseID: Int, buyType: Int, patType: String) {
        // Forwards three Int values and then patType, which sits in the position the other methods
        // use for the payment type; the callback is the same as in the other methods.
        source!!.payCourse(
            userID,
            courseID,
            buyType,
            patType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        // The install check is repeated per callback, so a course payment with a
                        // missing client app reports "请先安装微信客户端" and never builds a request.
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * Unlike payCourse and payAd, which take an Int userID, this takes userID as a String and
     * forwards authType as an Int between it and payType.
     */
    fun payAuth(userID: String, authType: Int, payType: String) {
        source!!.payAuth(
            userID,
            authType,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * 认证经纪公司费用
     */
    fun payAuthAgency(orderNo: String, payType: String) {
        // The only method whose source call has a different name from its own: it calls
        // authAgencyPay, passing orderNo and then payType.
        source!!.authAgencyPay(
            orderNo,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * Same argument shape as payReward and payAuthAgency: orderNo first, payType second.
     */
    fun payEinstein(orderNo: String, payType: String) {
        source!!.payEinstein(
            orderNo,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * Forwards orderNo and payType in that order; replies are handled exactly as in payEinstein.
     */
    fun payReward(orderNo: String, payType: String) {
        source!!.payReward(
            orderNo,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * Forwards two Int identifiers, userID and keyID, before payType.
     */
    fun payAd(userID: Int, keyID: Int, payType: String) {
        source!!.payAd(
            userID,
            keyID,
            payType,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        // Returning here keeps genPayReq from running on a reply the user cannot
                        // complete.
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * The only method that forwards no order or user identifier; payType and the callback are its
     * whole request.
     */
    fun payAdvDeposit(payType: String) {
        source!!.payAdvDeposit(
            payType,
            object : PaySource.PayCallback {
                // The checks below match every other WX callback, so payAdvDeposit fails and
                // succeeds under the same rules.
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }

    /**
     * Decides a zfb reply by its top-level result alone; the whole check is skipped when no view
     * is attached, so the reply is then ignored.
     */
    private fun zfb(baseBean: AbsBaseModel<String>) {
        if (view != null) {
            // On "success" the entire baseBean goes to zfbPaySuccess, not just its content. For
            // example, result "fail" sends baseBean.error to PayFail, and a null result does the
            // same.
            if ("success" == baseBean.result) view!!.zfbPaySuccess(baseBean) else view!!.PayFail(
                baseBean.error
            )
        }
    }

    /**
     * The shared last step for unavailable errors, whether reported by the source or raised by a
     * WX result_code of "FAIL".
     */
    private fun payNotAvailable(error: String) {
        if (view != null) view!!.PayFail(error)
    }

    /**
     * 全拼余款
     */
    fun fullPayMoney(payType: String, mergeOrderNo: String) {
        // Passes payType and then mergeOrderNo, the same order as payOrder and payWeikuan.
        source!!.fullPayMoney(
            payType,
            mergeOrderNo,
            object : PaySource.PayCallback {
                override fun onWXpayLoaded(wXpayModel: AbsBaseModel<WXpayContentModel>) {
                    if ("success" == wXpayModel.result) {
                        // 当wX支付返回为fail的情况
                        if ("FAIL" == wXpayModel.content.result_code) {
                            val err_code_des = wXpayModel.content.err_code_des
                            onPayNotAvailable(err_code_des ?: "支付失败")
                            return
                        }
                        // Only replies that have passed both result tests reach this check;
                        // otherwise the return above has already fired.
                        if (!WXApi().isWXAppInstalled) {
                            if (view != null) view!!.PayFail("请先安装微信客户端")
                            return
                        }
                        if (view != null) view!!.wxPaySuccess(
                            genPayReq(wXpayModel.content)
                        )
                    } else {
                        // A reply whose result is not exactly "success" is reported with its own
                        // error, and its content is never read.
                        if (view != null) view!!.PayFail(wXpayModel.error)
                    }
                }

                override fun onZFBpayLoaded(baseModel: AbsBaseModel<String>) {
                    zfb(baseModel)
                }

                override fun onPayNotAvailable(error: String) {
                    payNotAvailable(error)
                }
            })
    }
}
