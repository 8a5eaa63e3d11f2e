package com.alrezo.tornado.ui.main.home.sixCgoods

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatFont
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.sp2px
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.PayDialogLayoutBinding
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.PostOrdersModel
import com.alrezo.tornado.pay.PayResult
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.applicationViewModels
import com.alrezo.tornado.utils.initLoadingDialog
import org.greenrobot.eventbus.EventBus

class PayDialogFragment :
    BaseDialogFragment<PayDialogFragment.Callbacks>(R.layout.pay_dialog_layout) {

    /**
     * The type numbers below are matched as literal values in initView, so changing any of them
     * means updating those branches too.
     */
    companion object {
        private const val CALENDER_URL = "content://com.android.calendar/calendars"
        private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
        private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"
        private const val ARGS_ORDER_TYPE = "args_order_type"
        private const val ARGS_ORDER_PRICE = "args_order_price"
        private const val ARGS_KEY_IDS = "args_key_ids"

        private const val ARGS_ORDER_NO = "args_order_no"
        private const val ARGS_POST_ORDERS_MODEL = "args_post_orders_model"

        private const val ARGS_CAN_TO_CENTER = "args_can_to_center"
        private const val AEGS_FINISH_JUMP = "aegs_finish_jump"

        const val TYPE_BUYNOW = 1

        /**
         * 加入购物车类型
         */
        const val TYPE_SHOPCAR = 2

        /**
         * 加入拼单
         */
        const val TYPE_JOINGROUP = 3

        /**
         * 开启拼单
         */
        const val TYPE_OPENGROUP = 4

        /**
         * 支付订单
         */
        const val TYPE_PAYORDER = 5

        /**
         * 支付订金
         */
        const val TYPE_PAYDINGJIN = 6

        /**
         * 支付尾款
         */
        const val TYPE_PAYWEIKUAN = 7


        /**
         * 开通广告服务
         */
        const val TYPE_AD = 8

        /**
         * 支付广告保证金
         */
        const val TYPE_AD_DEPOSIT = 9

        /**
         * 支付代理认证
         */
        const val TYPE_AUTH_AGENCY = 10

        /**
         * 支付预售订单全款
         */
        const val TYPE_PAY_PRE_SALE_FULL = 11

        /**
         * 支付文章置顶
         */
        const val TYPE_PAY_EINSTEIN = 12

        /**
         * 支付文章打赏
         */
        const val TYPE_PAY_REWARD = 13

        /**
         * 支付认证
         */
        const val TYPE_PAY_AUTH = 14

        /**
         * 店铺认证
         */
        const val TYPE_PAY_AUTH_ADD_MERCHANT = 15

        /**
         * 企业认证
         */
        const val TYPE_PAY_AUTH_QI_YE = 16

        /**
         * 征信认证
         */
        const val TYPE_PAY_AUTH_ZHENG_XIN =17

        /**
         * 实地考察认证
         */
        const val TYPE_PAY_AUTH_SHI_DI =18
        /**
         * 农业保险认证
         */
        const val TYPE_PAY_AUTH_NONG_YE_BAO_XIAN =19
        private const val MERCHANT_ID = "merchantID"
    }

    /**
     * onPaySuccess is meant for the host to react to a finished payment; onDialogDismiss is
     * redeclared from the base interface.
     */
    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()
        fun onPaySuccess()
    }


    private val binding by binding<PayDialogLayoutBinding>()
    internal val viewModel by viewModels<MyViewModel>()
    private val merchantViewModel by applicationViewModels<MerchantViewModel>()

    /**
     * These mutable fields hold the state of the current payment; payType is set only by the
     * option row click handlers.
     */
    private var mPaySuccess = false

    private var payType: String? = null
    internal val loadingDialog by initLoadingDialog()


    var unionOrderNo: String? = null
    var mergeOrderNo: String? = null
    var keyIDs: String = ""
    var orderNo: String = ""
    var mergeWeikuanOrderNo: String? = null
    private var price: Double = 0.0
    private var canToOrderCenter: Boolean = true

    private var postOrdersModel: PostOrdersModel? = null

    private var type = 0
    var authID: String? = null

    var isLastJoinGroup: Boolean = false

    /**
     * Arguments are read once per instance. A missing type gives 0, which falls into the default
     * branches; a missing price gives 0.0, which triggers the zero-price layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = requireArguments().getInt(ARGS_ORDER_TYPE, 0)
        price = requireArguments().getDouble(ARGS_ORDER_PRICE, 0.0)
        keyIDs = requireArguments().getString(ARGS_KEY_IDS, "")
        orderNo = requireArguments().getString(ARGS_ORDER_NO, "")
        canToOrderCenter = requireArguments().getBoolean(ARGS_CAN_TO_CENTER, true)
        // A missing model, or one of a different class, becomes null, and the order-number
        // override is skipped.
        postOrdersModel = requireArguments().getSerializable(ARGS_POST_ORDERS_MODEL) as? PostOrdersModel

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Applied before the base class inflates the layout so the dialog window is set to full
        // screen with bottom placement.
        setFullScreenAndBottom()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on every view creation. This needs a matching unregister when the view is
        // destroyed, or a recreated view would register twice.
        EventBus.getDefault().register(this)
        initView()

        // Refreshes the shop balance text each time the current merchant changes; a null merchant
        // leaves the text as it is, and a null balance is shown as 0.0.
        merchantViewModel.current.observe(viewLifecycleOwner){
            it?.let {
                binding.textViewShopBalance.text = Spanny("余额支付 ")
                    .append(
                        FormatPriceBuilder()
                            .setPrice(it.balance ?: 0.0)
                            .setHasUp(false)
                            .setHasYuan(true)
                            .setTinyYuan(false)
                            .setTinyDigi(false)
                            .build(),
                        ForegroundColorSpan(compatColor(R.color.ziying_v1))
                    ).append(
                        "\n${it.shopName}",
                        AbsoluteSizeSpan(12.sp2px.toInt()),
                        ForegroundColorSpan(compatColor(R.color.grey))
                    )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Types 1 to 7 and 11 are the order-related payments and may link to the order list,
        // depending on the caller's flag; every other type always hides the link.
        when (type) {
            1, 2, 3, 4, 5, 6, 7 -> binding.textViewOrderManager.isVisible = canToOrderCenter
            11 -> binding.textViewOrderManager.isVisible = canToOrderCenter
            else -> binding.textViewOrderManager.isGone = true
        }
        if (!TextUtils.isEmpty(orderNo)) {
            binding.textViewOrderNumber.isVisible = true
            binding.textViewOrderNumber.text = "订单号：$orderNo"
        }
        // When a model is passed it overrides the single order number shown above. With three
        // order numbers the text shows the first one followed by "等多个订单"; an empty list leaves the
        // earlier text unchanged.
        postOrdersModel?.let {
            if (it.orderNoList.size > 0) {
                binding.textViewOrderNumber.isVisible = true
                binding.textViewOrderNumber.text = "订单号：" + it.orderNoList[0] + if (it.orderNoList.size > 1) "等多个订单" else ""
            }
        }

        when (type) {
            TYPE_PAY_REWARD -> binding.textViewPayTip.text = "支付文章打赏"
            TYPE_PAY_EINSTEIN -> binding.textViewPayTip.text = "支付文章置顶"
            TYPE_PAY_PRE_SALE_FULL -> binding.textViewPayTip.text = "付全款"
            TYPE_PAYWEIKUAN -> binding.textViewPayTip.text = "付尾款"
            TYPE_AUTH_AGENCY -> binding.textViewPayTip.text = "支付代理认证"
            TYPE_PAYDINGJIN -> binding.textViewPayTip.text = "付订金"
            // The certification types from 15 to 19 show the NJF row in addition to the other
            // options; for other types that row stays as the layout defines it unless the price is
            // zero.
            TYPE_PAY_AUTH_ADD_MERCHANT -> {
                binding.textViewPayTip.text = "店铺认证"
                binding.linearLayoutNjfLayout.isVisible = true

            }
            TYPE_PAY_AUTH_QI_YE -> {
                binding.textViewPayTip.text = "企业认证"
                binding.linearLayoutNjfLayout.isVisible = true
            }
            TYPE_PAY_AUTH_ZHENG_XIN -> {
                binding.textViewPayTip.text = "征信认证"
                binding.linearLayoutNjfLayout.isVisible = true
            }
            TYPE_PAY_AUTH_SHI_DI -> {
                binding.textViewPayTip.text = "实地考察认证"
                binding.linearLayoutNjfLayout.isVisible = true
            }
            TYPE_PAY_AUTH_NONG_YE_BAO_XIAN -> {
                binding.textViewPayTip.text = "农业保险认证"
                binding.linearLayoutNjfLayout.isVisible = true
            }
            else -> {

            }
        }
        // A zero price hides WX and ZFB and forces the NJF row visible, so NJF is the only option
        // left for a free order.
        if (price == 0.0) {
            binding.linearLayoutWechatLayout.isGone = true
            binding.linearLayoutZfbLayout.isGone = true
            binding.linearLayoutNjfLayout.isVisible = true
        }


        binding.textViewPayMoney.text = FormatPriceBuilder()
            .setTypeface(compatFont(R.font.rubik_bold))
            .setPrice(price)
            .setHasUp(false)
            .setHasYuan(true)
            .setTinyDigi(false)
            .setTinyYuan(false)
            .build()

        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
        binding.relativeLayoutOutside.setOnClickListener {
            dismiss()
        }
        // Each option row saves its choice as the preference for next time, sets payType and marks
        // only its own check image as selected.
        binding.linearLayoutWechatLayout.setOnClickListener {
            FengSettings.setPreferencePayType("WX")
            payType = "WX"
            binding.imageViewWechatImg.setBackgroundResource(R.drawable.selecte)
            binding.imageViewZfbImg.setBackgroundResource(R.drawable.selecte_un)
            binding.imageViewNjfImg.setBackgroundResource(R.drawable.selecte_un)
        }
        binding.linearLayoutZfbLayout.setOnClickListener {
            FengSettings.setPreferencePayType("ZFB")
            payType = "ZFB"
            binding.imageViewWechatImg.setBackgroundResource(R.drawable.selecte_un)
            binding.imageViewZfbImg.setBackgroundResource(R.drawable.selecte)
            binding.imageViewNjfImg.setBackgroundResource(R.drawable.selecte_un)
        }
        binding.linearLayoutNjfLayout.setOnClickListener {
            FengSettings.setPreferencePayType("NJF")
            payType = "NJF"
            binding.imageViewWechatImg.setBackgroundResource(R.drawable.selecte_un)
            binding.imageViewZfbImg.setBackgroundResource(R.drawable.selecte_un)
            binding.imageViewNjfImg.setBackgroundResource(R.drawable.selecte)
        }

        // The flag is cleared before leaving so that later code reading it can tell the user
        // already went to the order list from this dialog.
        binding.textViewOrderManager.setOnClickListener {
            canToOrderCenter = false
            startActivity(Intent(context, BuyerOrderManagerActivity::class.java))
            dismiss()
        }
        // payType stays null until one of the option rows is clicked, either by the user or by the
        // preselection below, so a missing choice is caught here.
        binding.buttonPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (TextUtils.isEmpty(payType)) {
                    ToastUtil.showToast("请选择支付类型")
                    return
                }
                onPay()
            }
        })
        // Restores the last chosen payment option, but only if its row is visible; a hidden row
        // (for example WX or ZFB when the price is 0.0) is skipped so a hidden option is never
        // preselected.
        if (FengSettings.getPreferencePayType() == "WX" && binding.linearLayoutWechatLayout.isVisible) {
            binding.linearLayoutWechatLayout.callOnClick()
        } else if (FengSettings.getPreferencePayType() == "ZFB" && binding.linearLayoutZfbLayout.isVisible) {
            binding.linearLayoutZfbLayout.callOnClick()
        } else if (FengSettings.getPreferencePayType() == "NJF" && binding.linearLayoutNjfLayout.isVisible) {
            binding.linearLayoutNjfLayout.callOnClick()
        }
        // Runs after the saved-preference check so a zero price always ends with the NJF option
        // selected, even when the saved preference is WX or ZFB or nothing is saved.
        if (price == 0.0 && binding.linearLayoutNjfLayout.isVisible) {
            binding.linearLayoutNjfLayout.callOnClick()
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Message 1 carries the raw result map in obj; the cast is unchecked, so any
                    // other payload type fails at runtime.
                    val map = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    val resultInfo = payResult.result
                    LLog.d("支付结果", "$payResult")
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功

                    // "8000"代表支付结果还在等待确认，稍后再次检查
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast("支付结果确认中")
                            sendEmptyMessageDelayed(2, 1000)
                        } else {
                            ToastUtil.showToast("支付失败,请重新提交")
                            EventBus.getDefault().post(FirstEvent("PAY_FAIL_ACTION"))
                        }
                    }
                }
                2 -> {
                    // Message 2 is the pending-confirmation recheck; it only acts while the pay
                    // button is disabled, meaning a payment is still in progress.
                    if (!binding.buttonPay.isEnabled) {
                        lifeLaunch {
                        }
                    }
                    return
                }
                else -> {}
            }

        }
    }

}
