package com.alrezo.tornado.ui.main.home.sixCgoods

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.positiveBoldButton
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.PostOrdersModel
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {

    companion object {
        private const val ARGS_ORDER_TYPE = "ARGS_ORDER_TYPE"
        private const val ARGS_ORDER_PRICE = "ARGS_ORDER_PRICE"
        private const val ARGS_KEY_IDS = "ARGS_KEY_IDS"
        private const val ARGS_ORDER_NO = "ARGS_ORDER_NO"
        private const val ARGS_POST_ORDERS_MODEL = "ARGS_POST_ORDERS_MODEL"
        private const val ARGS_CAN_TO_CENTER = "ARGS_CAN_TO_CENTER"
        val MERCHANT_ID = "YOUR_MERCHANT_ID"


        @JvmOverloads
        @JvmStatic
        fun newInstance(
            orderType: Int,
            price: Double,
            keyIDs: String?,
            orderNo: String?,
            model: PostOrdersModel? = null,
            canToOrderCenter: Boolean = true
        ): PayDialogFragment {
            // Arguments go in a Bundle, so they are restored when the system recreates the
            // fragment. The model must be Serializable for putSerializable.
            val args = Bundle()
            args.putInt(ARGS_ORDER_TYPE, orderType)
            args.putDouble(ARGS_ORDER_PRICE, price)
            args.putString(ARGS_KEY_IDS, keyIDs)
            args.putString(ARGS_ORDER_NO, orderNo)
            args.putSerializable(ARGS_POST_ORDERS_MODEL, model)
            args.putBoolean(ARGS_CAN_TO_CENTER, canToOrderCenter)
            val fragment = PayDialogFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(
            orderType: Int,
            price: Double,
            keyIDs: String?,
            orderNo: String?,
            canToOrderCenter: Boolean
        ): PayDialogFragment {
            return newInstance(
                orderType,
                price,
                keyIDs, orderNo,
                null,
                canToOrderCenter
            )
        }

        @JvmStatic
        fun newInstance(
            orderType: Int,
            postOrdersModel: PostOrdersModel?,
            price: Double,
            orderNo: String?
        ): PayDialogFragment {
            // This overload always passes null keyIDs and allows order-center navigation.
            return newInstance(orderType, price, null, orderNo, postOrdersModel, true)
        }

        @JvmStatic
        fun newInstance(
            orderType: Int,
            postOrdersModel: PostOrdersModel?,
            price: Double,
            orderNo: String?,
            canToOrderCenter: Boolean
        ): PayDialogFragment {
            return newInstance(orderType, price, null, orderNo, postOrdersModel, canToOrderCenter)
        }
    }

    private var type = 0
    private var price = 0.0
    lateinit var keyIDs: String
    private var orderNo: String? = null
    private var canToOrderCenter = false
    private var isLastJoinGroup = false
    private var mPaySuccess = false


    interface Callbacks : BaseDialogFragment.Callbacks {
        fun onPaySuccess()
        override fun onDialogDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(firstEvent: FirstEvent) {
        // Both success and failure re-enable the button and restore its label, so a later dismiss
        // is accepted by onDismiss.
        if (firstEvent.msg == "PAY_SUCCESS_ACTION") {//代表是支付成功,关闭此Fragment
            mPaySuccess = true
            ToastUtil.showToast("支付成功")
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
            // The callback fires before the per-type handling, so the listener hears of the
            // success even when the fragment stays open to show a follow-up dialog.
            mCallbacks?.onPaySuccess()
            when (type) {
                6 -> {
                    // For type 6, the merged order is fetched again so its first shopping order
                    // can fill in the delivery wording of the calendar prompt.
                    lifeLaunch {
                        val result =
                            viewModel.findOrderDetailByMergeOrderNo(0, orderNo)
                        result.onFailure {
                            // An error message containing "invalid total_fee" is shown as an
                            // amount error, while any other message is shown as it is.
                            if (it.message?.contains("invalid total_fee") == true) {
                                ToastUtil.showToast("支付金额错误")
                            } else {
                                ToastUtil.showToast(it.message)
                            }
                        }
                        result.onSuccess model@{
                            if (it.shoppingOrders.size > 0) {
                                try {
                                    MaterialDialog(requireContext()).show {
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        title(text = "添加日历提醒")
                                        message(
                                            R.string.pre_sale_pay_ding_jin_complete_tip,
                                            if (it.shoppingOrders[0].deliveryMode == 2)
                                                "付款后${it.shoppingOrders[0].duration}天内" else it.shoppingOrders[0].yuShouJiaoQiDate
                                        )
                                        positiveBoldButton(text = "明白") { dialog ->
                                            dialog.dismiss()
                                            dismiss()
                                        }
                                        neutralButton(text = "添加日历提醒") { _ ->
                                            addCalendar(it.shoppingOrders[0])
                                        }
                                    }
                                    // When the prompt is shown, the fragment stays open until "明白"
                                    // is pressed, which dismisses both the prompt and this
                                    // fragment.
                                    return@model
                                } catch (ignored: Throwable) {
                                    // the fragment is dismissed below when the dialog can't be shown
                                }
                            }
                            // This point is reached when there are no shopping orders or the
                            // prompt could not be shown, and the fragment closes straight away.
                            dismiss()
                        }
                    }
                }
                8 -> { //广告编辑用
                    // Type 8 leaves the fragment open after success, and only the follow-up dialog
                    // is shown.
                    MaterialDialog(requireContext()).show {
                        cancelable(false)
                        cancelOnTouchOutside(false)
                        title(text = "支付成功，是否编辑广告?")
                        positiveButton(click = { dialog ->
                            AdvertisementManagerActivity.intentThere(dialog.context, true)
                            dialog.dismiss()
                        })
                        negativeButton(text = "暂不") { dialog ->
                            dialog.dismiss()
                        }
                    }
                }
                9 -> dismiss()
                10 -> dismiss()
                12, 13 -> dismiss()
                else -> dismiss()
            }

        }
        if (firstEvent.msg == "PAY_FAIL_ACTION") {//代表是支付失败
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A disabled pay button means a payment is still in progress, so the dismiss is ignored:
        // no super call, no navigation and no callback.
        if (binding.buttonPay.isEnabled) {
            super.onDismiss(dialog)
            // The order-center page opens only for order types 1, 2, 3, 4, 6 and 11, and only when
            // the caller passed canToOrderCenter as true.
            if ((type == 1 || type == 2 || type == 6 || type == 11 || type == 3 || type == 4) && canToOrderCenter) {
                // The tab index is 0 when payment did not succeed. After a success it is 2 for
                // types 1, 2, 6 and 11, or when isLastJoinGroup is set, and 1 otherwise. For
                // example, a paid type 3 order opens tab 1.
                val position = if (mPaySuccess) {
                    if (type == 1 || type == 2
                        || type == 6 || type == 11 || isLastJoinGroup
                    )
                        2 else 1
                } else 0
                startActivity(BuyerOrderManagerActivity.newIntent(context, position))
            }
            mCallbacks?.onDialogDismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment unregisters from EventBus here, together with the view, so payResult is not
        // delivered after its binding is gone.
        EventBus.getDefault().unregister(this)
        // Passing null clears every pending message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    private val mHandler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
        // What = 2 is posted one second after each resume and removed on pause, so at most one is
        // pending while the fragment is visible.
        mHandler.sendEmptyMessageDelayed(2, 1000)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeMessages(2)
    }

    class MyViewModel : ViewModel() {

        suspend fun findOrderDetailByMergeOrderNo(
            buyerOrSeller: Int,
            mergeOrderNo: String?
        ): Result<MergeShoppingValueModel> {
            // Every failure, whether a network error, a "fail" result or anything thrown while
            // reading the response, comes back as a failed Result instead of being thrown to the
            // caller.
            return runCatching {
                val model = try {
                    fengAppService.findOrderDetailByMergeOrderNo(
                        buyerOrSeller = buyerOrSeller,
                        mergeOrderNo = mergeOrderNo
                    )
                } catch (e: Throwable) {
                    // Transport errors are wrapped through ResponseError.handle, so the caller
                    // sees an ApiException message.
                    throw ApiException(ResponseError.handle(e))
                }
                // The exemption array is empty, so every "fail" result is turned into an error
                // whatever its errCode is.
                if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }

    }
}
