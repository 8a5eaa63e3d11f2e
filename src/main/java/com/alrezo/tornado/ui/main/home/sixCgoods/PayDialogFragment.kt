/*
 * Shows a bottom payment sheet for many kinds of orders and drives the whole pay flow. The
 * newInstance overloads put the order type, price, order numbers and cart model into arguments.
 * onCreate reads them into fields, initView builds the visible rows from type and price, and the
 * pay button runs onPay, which asks MyViewModel for a pay payload and hands it to the WX, ZFB or
 * NJF path. The pay button's enabled state doubles as an in-progress flag, read by the handler
 * re-check and by onDismiss. Outcomes come back as FirstEvent messages over EventBus to payResult,
 * which resets the button, notifies Callbacks and decides whether to dismiss.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.utils.WXApi
import com.tencent.mm.opensdk.modelpay.PayReq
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
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.negativeSecondaryButton
import com.alrezo.tornado.ui.main.commom.accountManager.ResetPayPasswordActivity
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.pay.PayUtils
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import com.alrezo.tornado.ui.dialog.InputPwdDialogFragment
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.tbruyelle.rxpermissions3.RxPermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import com.lornera.myktx.positiveBoldButton
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity
import com.alrezo.tornado.utils.ResponseError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Payment-method codes. In this file payType, the saved preference and every when-branch use the
 * same literal strings, and the companion declares WX and ZFB again with equal values, so a value
 * changed here alone would not reach those places.
 */
const val PAY_TYPE_WX="WX"
const val PAY_TYPE_ZFB="ZFB"
const val PAY_TYPE_NJF="NJF"




 /**
  * Copies the server-supplied WX fields into a WeChat PayReq one by one, with no checks, so a null
  * field in the model is passed on as null; only packageValue is a fixed value.
  */
 fun genPayReq( model: WXpayContentModel ): PayReq {
    val req = PayReq()
    req.appId = model.appid
    req.partnerId = model.mch_id
    req.prepayId = model.prepay_id
    req.packageValue = "Sign=WXPay"
    req.nonceStr = model.nonce_str
    req.timeStamp = model.timeStamp
    req.sign = model.sign
    return req
}

/**
 * Convenience overload that builds the request with genPayReq and sends it; requestWxClient calls
 * it after confirming the app is installed.
 */
fun launchWxPay( model: WXpayContentModel ) {
    val req = genPayReq( model )
    launchWxPay( req )
}

/**
 * Creates a new WXApi on each call and sends the request; the value returned by sendReq is
 * ignored, so a refused send shows nothing here.
 */
fun launchWxPay( req: PayReq ) {
    WXApi().sendReq( req )
}


/**
 * Bottom-sheet dialog for paying; the generic argument makes mCallbacks a Callbacks, which is told
 * about success and dismissal. The companion newInstance overloads fill the arguments that
 * onCreate reads back, and a fragment created without arguments fails in requireArguments.
 */
class PayDialogFragment :
    BaseDialogFragment<PayDialogFragment.Callbacks>(R.layout.pay_dialog_layout) {

    companion object {
        /**
         * Calendar provider content URIs that addCalendar uses to read the first calendar and to
         * insert the event and its reminder.
         */
        private const val CALENDER_URL = "content://com.android.calendar/calendars"

        private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"

        private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

        /**
         * Argument keys shared by the newInstance overloads and onCreate; a key that an overload
         * does not write falls back to onCreate's default, for example 0.0 for the price.
         */
        private const val ARGS_ORDER_TYPE = "args_order_type"

        private const val ARGS_ORDER_PRICE = "args_order_price"

        private const val ARGS_KEY_IDS = "args_key_ids"


        private const val ARGS_ORDER_NO = "args_order_no"

        private const val ARGS_POST_ORDERS_MODEL = "args_post_orders_model"


        private const val ARGS_CAN_TO_CENTER = "args_can_to_center"

        private const val AEGS_FINISH_JUMP = "aegs_finish_jump"


        /**
         * Order-type codes passed as orderType. onPay, initView, payResult and onDismiss switch on
         * the bare numbers rather than these names, so only the number counts. TYPE_SHOPCAR (2) is
         * the cart case, which carries a PostOrdersModel instead of one order number.
         */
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

        /**
         * Argument key for the merchant id; types 15 and 16 read it in onPay, and getInt yields 0
         * when the key was not written.
         */
        const val MERCHANT_ID = "merchantID"

        //订单号（字符串，用，分开）
        const val KEY_IDS = "keyIDs"

        //支付宝支付
        const val PAY_TYPE_ZFB = "ZFB"

        //微信支付
        const val PAY_TYPE_WX = "WX"


        /**
         * A second set of codes over the same integers as the TYPE_ constants above; for example 5
         * is both TYPE_PAYORDER and TYPE_PAY_CAR_PRICE_ORDER. Since the dialog keys its behaviour
         * on the number alone, both names lead to the same branch.
         */
        const val TYPE_DIRECT_PAYMENT = 0 //一对一交易支付

        const val TYPE_ORDER = 1           //汽车建材支付订单

        const val TYPE_CONTRACT = 2       //合同模板

        const val TYPE_GROUP = 3           //拼团

        const val TYPE_GROUP_ORDER = 4    //团购

        const val TYPE_PAY_CAR_PRICE_ORDER = 5  //存车

        const val TYPE_CHANGE_LICENSE_ORDER = 6   //过户

        const val TYPE_WEIKUAN_ORDER = 7

        const val TYPE_AGENCY_PAYMENT = 10//员工保险

        const val TYPE_ENTER_FULL_MONEY_BY_ORDER_NO = 11

        const val TYPE_EINSTEIN_JOB = 12//爱因斯坦直聘订单

        const val TYPE_REWRD_ORDER = 13//悬赏订单

        const val TYPE_AUTHENTICATION_ORDER = 14//员工认证价格

        //个体户网络虚拟
        const val TYPE_OPEN_SHOP = 15


        const val TYPE_INFLUT_ENTERPRISE = 16//引入企业


        const val TYPE_ZHENGXIN_CHAXUN = 17//征信查询

        const val TYPE_SHIDIKAOCHA = 18//实地考察

        const val TYPE_NONGYEBAOXIANXIN = 19//农业保险


        const val KEY_TOTAL_PRICE = "total_price"


        /**
         * For type 2, orderNo is ignored and postOrdersModel is stored instead. For every other
         * type, the order number goes under ARGS_ORDER_NO and postOrdersModel is dropped.
         */
        fun newInstance(type: Int, payType: String, orderNo: String, postOrdersModel: PostOrdersModel? = null): PayDialogFragment {
            // This overload writes no price, so onCreate reads 0.0 and initView hides the WX and
            // ZFB rows and shows only NJF. The payType is stored under the literal key "payType",
            // which onCreate does not read. For type 2 orderNo ends up as "", and the shown number
            // comes from the model's orderNoList.
            return PayDialogFragment().apply {
                arguments = Bundle().apply {
                    if (type == 2) {//购物车订单
                        putSerializable(ARGS_POST_ORDERS_MODEL, postOrdersModel)
                    } else {
                        putString(ARGS_ORDER_NO, orderNo)
                    }
                    putInt(ARGS_ORDER_TYPE, type)
                    putString("payType", payType)
                }
            }
        }


        /**
         * Overload for the merchant-bound types 15 and 16, which need MERCHANT_ID. Like the
         * overload above it writes no price, so the sheet opens with price 0.0 and only the NJF
         * row, which initView then selects on its own.
         */
        fun newInstance(type: Int, payType: String, orderNo: String, merchantId:Int): PayDialogFragment {
            return PayDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(MERCHANT_ID, merchantId)
                    putString(ARGS_ORDER_NO, orderNo)
                    putInt(ARGS_ORDER_TYPE, type)
                    putString("payType", payType)
                }
            }
        }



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


        /**
         * Java-friendly form without a model; it forwards to the main overload with a null
         * PostOrdersModel.
         */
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


        /**
         * Model-first form with keyIDs left null, which onCreate turns into "", and with
         * canToOrderCenter fixed to true.
         */
        @JvmStatic
        fun newInstance(
            orderType: Int,
            postOrdersModel: PostOrdersModel?,
            price: Double,
            orderNo: String?
        ): PayDialogFragment {
            return newInstance(orderType, price, null, orderNo, postOrdersModel, true)
        }


        /**
         * Same as the form above, but lets the caller turn off the jump to the order list in
         * onDismiss.
         */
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


    /**
     * Host hooks. onPaySuccess fires from payResult on each PAY_SUCCESS_ACTION event, before any
     * dismiss. onDialogDismiss fires from onDismiss only when the pay button is enabled.
     */
    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()
        fun onPaySuccess()
    }



    /**
     * Binding for the dialog layout. It is valid only while the view exists, which is why
     * onDestroyView clears the handler's queued messages.
     */
    private val binding: PayDialogLayoutBinding by binding()

    /**
     * Fragment-scoped model that holds the pay requests; the default factory creates it through
     * MyViewModel's no-argument constructor.
     */
    internal val viewModel by viewModels<MyViewModel>()

    /**
     * Merchant model obtained at application scope, so its current value is shared with other
     * screens; onViewCreated observes it to print the shop balance.
     */
    private val merchantViewModel by applicationViewModels<MerchantViewModel>()


    /**
     * Set only in payResult when a success event arrives and never reset to false; onDismiss reads
     * it to choose the order-list position.
     */
    private var mPaySuccess = false


    /**
     * Chosen payment method. It is null until a method row is clicked or restored from the saved
     * preference, and the pay button refuses to go on while it is empty.
     */
    private var payType: String? = null

    internal val loadingDialog by initLoadingDialog()



    /**
     * Order numbers recorded as a request starts: type 2 fills unionOrderNo from the cart model,
     * types 1, 3, 4, 5, 6 and 11 fill mergeOrderNo, and type 7 fills mergeWeikuanOrderNo.
     */
    var unionOrderNo: String? = null

    var mergeOrderNo: String? = null

    /**
     * Filled from arguments in onCreate. keyIDs is parsed as an Int for types 8 and 14. orderNo is
     * sent as it is by most other types, and it must be non-empty for types 1, 3 to 7, 10 and 11.
     */
    var keyIDs: String = ""

    var orderNo: String = ""

    var mergeWeikuanOrderNo: String? = null

    /**
     * Stays 0.0 unless the main newInstance overload supplied a price; an exact 0.0 makes initView
     * switch the sheet to NJF only.
     */
    private var price: Double = 0.0

    /**
     * Whether dismissing may open the buyer order list. The order-manager link sets it to false
     * before dismissing, so that onDismiss does not open the list a second time.
     */
    private var canToOrderCenter: Boolean = true


    private var postOrdersModel: PostOrdersModel? = null


    /**
     * Order-type code from the arguments, 0 if absent; type 0 matches no pay branch and ends in
     * the unsupported-type toast.
     */
    private var type = 0

    /**
     * Set to fixed codes when types 9 and 10 start paying; nothing else in this class reads it.
     */
    var authID: String? = null


    /**
     * Set from outside the class; when true, a successful payment of type 3 or 4 sends onDismiss
     * to position 2 instead of 1.
     */
    var isLastJoinGroup: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every field is read here, before the view exists, so initView, which runs later, sees
        // the final values; missing keys fall back to the given defaults.
        type = requireArguments().getInt(ARGS_ORDER_TYPE, 0)
        price = requireArguments().getDouble(ARGS_ORDER_PRICE, 0.0)
        keyIDs = requireArguments().getString(ARGS_KEY_IDS, "")
        orderNo = requireArguments().getString(ARGS_ORDER_NO, "")
        canToOrderCenter = requireArguments().getBoolean(ARGS_CAN_TO_CENTER, true)
        // The as? cast leaves postOrdersModel null when the key is absent or holds another type;
        // type 2 then stops with the payment-information toast.
        postOrdersModel = requireArguments().getSerializable(ARGS_POST_ORDERS_MODEL) as? PostOrdersModel

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The full-screen bottom layout is requested before the base class creates the view from
        // the layout given in the constructor.
        setFullScreenAndBottom()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view,
        // and with it the binding, exists. EventBus rejects a second registration of the same
        // object, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        initView()

        // Observed with the view's lifecycle, so the observer goes away with the view. A null
        // merchant leaves the label as it is, and a null balance is shown as 0.0. Example: balance
        // 12.5 and shop name S give "余额支付 ", then the formatted price in the ziying_v1 colour,
        // then a second line "S" in 12sp grey.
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


    /**
     * Builds the sheet from type, price and order data, wires the clicks, then restores the saved
     * method. The order matters: row visibility is settled first, the click listeners are set
     * next, and only then does callOnClick replay the saved choice. That replay works only on a
     * visible row whose listener is already in place.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        when (type) {
            // The order-manager link is offered for types 1 to 7 and 11, and only while
            // canToOrderCenter is true; every other type hides it.
            1, 2, 3, 4, 5, 6, 7 -> binding.textViewOrderManager.isVisible = canToOrderCenter
            11 -> binding.textViewOrderManager.isVisible = canToOrderCenter
            else -> binding.textViewOrderManager.isGone = true
        }
        // Shows the single order number when there is one; a cart model handled next replaces this
        // text.
        if (!TextUtils.isEmpty(orderNo)) {
            binding.textViewOrderNumber.isVisible = true
            binding.textViewOrderNumber.text = "订单号：$orderNo"
        }
        // For a cart model the first number is shown, with a suffix when there are more: numbers
        // A1 and A2 give "订单号：A1等多个订单". An empty list leaves the text untouched.
        postOrdersModel?.let {
            if (it.orderNoList.size > 0) {
                binding.textViewOrderNumber.isVisible = true
                binding.textViewOrderNumber.text = "订单号：" + it.orderNoList[0] + if (it.orderNoList.size > 1) "等多个订单" else ""
            }
        }

        // Sets the tip title per type. The certification types 15 to 19 also reveal the NJF row,
        // which is otherwise shown only when the price is zero.
        when (type) {
            TYPE_PAY_REWARD -> binding.textViewPayTip.text = "支付文章打赏"
            TYPE_PAY_EINSTEIN -> binding.textViewPayTip.text = "支付文章置顶"
            TYPE_PAY_PRE_SALE_FULL -> binding.textViewPayTip.text = "付全款"
            TYPE_PAYWEIKUAN -> binding.textViewPayTip.text = "付尾款"
            TYPE_AUTH_AGENCY -> binding.textViewPayTip.text = "支付代理认证"
            TYPE_PAYDINGJIN -> binding.textViewPayTip.text = "付订金"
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
        // An exact 0.0 price, which is what the overloads that store no price produce, leaves NJF
        // as the only method.
        if (price == 0.0) {
            binding.linearLayoutWechatLayout.isGone = true
            binding.linearLayoutZfbLayout.isGone = true
            binding.linearLayoutNjfLayout.isVisible = true
        }


        // The large amount uses the bold font; the balance label uses the same builder with other
        // flags.
        binding.textViewPayMoney.text = FormatPriceBuilder()
            .setTypeface(compatFont(R.font.rubik_bold))
            .setPrice(price)
            .setHasUp(false)
            .setHasYuan(true)
            .setTinyDigi(false)
            .setTinyYuan(false)
            .build()

        // Both the close icon and the dimmed area outside the sheet dismiss, and that goes through
        // onDismiss and its pay-in-progress check.
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
        binding.relativeLayoutOutside.setOnClickListener {
            dismiss()
        }
        // Each method row saves itself as the preferred method, sets payType and marks only its
        // own icon as selected, so exactly one icon is selected after any click.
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

        // Clearing canToOrderCenter first keeps onDismiss from starting the order list again after
        // this explicit jump.
        binding.textViewOrderManager.setOnClickListener {
            canToOrderCenter = false
            startActivity(Intent(context, BuyerOrderManagerActivity::class.java))
            dismiss()
        }
        // The only gate before onPay is a chosen method; order data is checked per type inside
        // onPay.
        binding.buttonPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (TextUtils.isEmpty(payType)) {
                    ToastUtil.showToast("请选择支付类型")
                    return
                }
                onPay()
            }
        })
        // Replays the saved method only if its row is visible. A saved "WX" with price 0.0 finds
        // the WX row gone, skips every branch here and falls through to the NJF click below.
        if (FengSettings.getPreferencePayType() == "WX" && binding.linearLayoutWechatLayout.isVisible) {
            binding.linearLayoutWechatLayout.callOnClick()
        } else if (FengSettings.getPreferencePayType() == "ZFB" && binding.linearLayoutZfbLayout.isVisible) {
            binding.linearLayoutZfbLayout.callOnClick()
        } else if (FengSettings.getPreferencePayType() == "NJF" && binding.linearLayoutNjfLayout.isVisible) {
            binding.linearLayoutNjfLayout.callOnClick()
        }
        // For a zero price NJF is selected even when no preference matched, so the pay button can
        // go ahead at once.
        if (price == 0.0 && binding.linearLayoutNjfLayout.isVisible) {
            binding.linearLayoutNjfLayout.callOnClick()
        }
    }


    /**
     * Main-thread handler with two message kinds: what 1 carries a ZFB result map, and what 2 is a
     * delayed re-check. It is passed to PayUtils.pay, scheduled from onResume, and emptied in
     * onPause and onDestroyView.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The unchecked cast requires msg.obj to be a map; any other object throws
                    // ClassCastException on the main thread.
                    val map = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    val resultInfo = payResult.result
                    LLog.d("支付结果", "$payResult")
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功

                    // "8000"代表支付结果还在等待确认，稍后再次检查
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is routed through EventBus like the other methods, so payResult
                        // handles every path the same way.
                        EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast("支付结果确认中")
                            // A pending status queues a what-2 re-check one second later instead
                            // of deciding the outcome now.
                            sendEmptyMessageDelayed(2, 1000)
                        } else {
                            ToastUtil.showToast("支付失败,请重新提交")
                            // The fail event makes payResult re-enable the pay button.
                            EventBus.getDefault().post(FirstEvent("PAY_FAIL_ACTION"))
                        }
                    }
                }
                2 -> {
                    // A disabled pay button means a payment is still in flight, and only then does
                    // handleMessageResult run, in a coroutine started by lifeLaunch. With the
                    // button enabled the message is dropped.
                    if (!binding.buttonPay.isEnabled) {
                        lifeLaunch {
                            handleMessageResult()
                        }
                    }
                    return
                }
                else -> {}
            }

        }
    }


    /**
     * Dispatches on type and payType. Most branches check their order data and disable the blanked
     * pay button as the in-progress mark. Then, in a coroutine, they show the loading dialog,
     * await the view-model Result, close the dialog and pass the Result to requestZfbClient,
     * requestWxClient, or, through the password flow, requestNjfClient. Types 8, 9 and 12 to 19
     * have no empty-orderNo check, and types 12 to 19 leave the button enabled while their request
     * runs.
     */
    private fun onPay() {
        when (type) {
            // Types 1, 5 and 6 pay a normal order by its number. Only "ZFB" and "WX" are handled,
            // so any other payType sends no request here.
            1, 5, 6 -> {
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }

                // Blank text plus a disabled button form the in-progress state that the what-2
                // handler and onDismiss test; every failure path in the request helpers restores
                // both.
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false


                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            val orderStr = viewModel.payOrderZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            mergeOrderNo = orderNo
                            val payReq = viewModel.payOrderWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // Cart payment is keyed by the union order number of the PostOrdersModel rather than
            // by orderNo, which the type-2 overload leaves empty.
            2 -> {
                //购物车的订单
                if (postOrdersModel == null) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            unionOrderNo = postOrdersModel!!.unionOrderNo
                            val orderStr = viewModel.payCartOrderZfb(unionOrderNo!!)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            unionOrderNo = postOrdersModel!!.unionOrderNo
                            val payReq = viewModel.payCartOrderWx(unionOrderNo!!)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Group orders, types 3 and 4, use the group endpoints with the single order number.
            3, 4 -> {
                //拼团的支付

                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            val orderStr = viewModel.payTuangroupZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            //微信支付
                            loadingDialog.showDialog()
                            mergeOrderNo = orderNo
                            val payReq = viewModel.payTuangroupWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // Type 7 pays an order's balance and records the number in mergeWeikuanOrderNo instead
            // of mergeOrderNo.
            7 -> {
                //尾款支付
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeWeikuanOrderNo = orderNo
                            val orderStr = viewModel.payWeikuanZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            mergeWeikuanOrderNo = orderNo
                            val payReq = viewModel.payWeikuanWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }

                }
            }

            // The ad type identifies its item by keyIDs parsed as an Int. Empty or non-numeric
            // keyIDs throws NumberFormatException inside the coroutine, after the button was
            // already disabled.
            8 -> {
                //广告
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAdZFB(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAdWX(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }
                    }
                }
            }

            // The deposit calls take no order data, so this branch needs no check.
            9 -> {//代缴保证金
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                authID = "18"
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAdvDepositZfb()
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAdvDepositWx()
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Type 10 needs orderNo and sends it unchanged to the agency endpoints.
            10 -> {
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                authID = "20"
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authAgencyPayZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authAgencyPayWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }

            // Full payment of a pre-sale order; like types 1, 5 and 6 it records mergeOrderNo.
            11 -> {//支付全款
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast("支付信息异常")
                    return
                }
                binding.buttonPay.text = ""
                binding.buttonPay.isEnabled = false
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            mergeOrderNo = orderNo
                            val orderStr = viewModel.fullPayMoneyZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)
                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            mergeOrderNo = orderNo
                            val payReq = viewModel.fullPayMoneyWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)
                        }

                    }
                }
            }
            // Types 12 and 13 send orderNo without checking it and leave the button enabled, so
            // the button can be pressed again while the request runs.
            12 -> {//爱因斯坦直聘订单
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payEinsteinZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payEinsteinWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }
            13 -> {//悬赏订单
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payRewardZfb(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payRewardWx(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }
            // Like type 8, type 14 parses keyIDs as an Int for its request.
            14 -> {//员工认证费用
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.payAuthZFB(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.payAuthWX(keyIDs.toInt())
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                    }
                }
            }


            // Type 15 accepts all three methods; its WX and ZFB calls read MERCHANT_ID from the
            // arguments, which is 0 when absent.
            15->{

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.openShopMoneyPayZFB(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.openShopMoneyPayWX(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            // Before asking for a password the flow checks that one exists.
                            // getOrDefault(false) treats a failed check the same as "no password",
                            // so a network error leads to the set-password prompt.
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit)
                                callback = {
                                    lifeLaunch {
                                        onPay12Inner(this,it,callback)
                                    }


                                }       //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                    // Without a password the user is offered
                                    // ResetPayPasswordActivity, and no payment is attempted.
                                    MaterialDialog(requireContext()).show{
                                        title(text = "温馨提示")
                                        message(text = "请先设置支付密码")
                                        positiveButton {
                                           ResetPayPasswordActivity.intentThere(requireContext(),true)
                                        }
                                        negativeSecondaryButton {
                                            dismiss()
                                        }
                                    }
                            }

                        }
                    }
                }
            }
            // Type 16 mirrors type 15 with the enterprise endpoints and with onPay13Inner for NJF,
            // and it also reads MERCHANT_ID.
            16->{

                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.qiYeRenZhengPayZFB(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.qiYeRenZhengPayWX(requireArguments().getInt(MERCHANT_ID),orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit)
                                callback = {
                                    lifeLaunch {
                                        onPay13Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // Types 17 to 19 follow the same three-method pattern with orderNo only; their NJF
            // passwords go to onPay14Inner, onPay15Inner and onPay16Inner, in that order.
            17->{
                //征信查询
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authZhengXinPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authZhengXinPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit)
                                callback = {
                                    lifeLaunch {
                                        onPay14Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same as type 17, with the field-inspection endpoints.
            18->{
                //实地考察
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authShiDiKaoChaPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authShiDiKaoChaPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit)
                                callback = {
                                    lifeLaunch {
                                        onPay15Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same as type 17, with the agricultural-insurance endpoints.
            19->{
                //农业保险
                lifeLaunch {
                    when (payType) {
                        "ZFB" -> {
                            loadingDialog.showDialog()
                            //支付宝支付
                            val orderStr = viewModel.authNongYeBaoXianPayZFB(orderNo)
                            loadingDialog.closeDialog()
                            requestZfbClient(orderStr)

                        }
                        "WX" -> {
                            loadingDialog.showDialog()
                            //微信支付
                            val payReq = viewModel.authNongYeBaoXianPayWX(orderNo)
                            loadingDialog.closeDialog()
                            requestWxClient(payReq)

                        }
                        "NJF"->{
                            loadingDialog.showDialog()
                            if (viewModel.checkUserIsExistPaypwd().getOrDefault(false)){
                                loadingDialog.closeDialog()
                                //先请求密码，再拉起接口
                                lateinit var callback: ((String)->Unit)
                                callback = {
                                    lifeLaunch {
                                        onPay16Inner(this,it,callback)
                                    }
                                }
                                //先获取密码，再请求数据，最后拉起窗口
                                //输密码
                                launchPwdDialog(callback)
                            }else{
                                loadingDialog.closeDialog()
                                MaterialDialog(requireContext()).show{
                                    title(text = "温馨提示")
                                    message(text = "请先设置支付密码")
                                    positiveButton {
                                        ResetPayPasswordActivity.intentThere(requireContext(),true)
                                    }
                                    negativeSecondaryButton {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any unknown type ends here, including 0 when no type argument was given. The
                // button is restored even though this branch never disabled it.
                ToastUtil.showToast("不支持的支付类型")
                loadingDialog.closeDialog()
                binding.buttonPay.text = "确认支付"
                binding.buttonPay.isEnabled = true
            }
        }
    }


    /**
     * Sends the NJF request for type 15, whatever its name says. It acts only while payType is
     * still "NJF", and it gives requestNjfClient a retry that reopens the password dialog with the
     * caller's callback, so the user can try again without restarting onPay.
     */
    private suspend fun onPay12Inner(lifecycleCoroutineScope: CoroutineScope, pwd:String, callBack: ((String)->Unit)){
        when (payType) {
            "NJF"->{
                loadingDialog.showDialog()
                // The raw password is passed through PayUtils.gsonStrPwd before it is sent; a wrong
                // password (errCode 1028) offers to enter it again.
                val result = viewModel.openShopMoneyPayNJF(requireArguments().getInt(MERCHANT_ID),orderNo, PayUtils.gsonStrPwd(pwd))
                loadingDialog.closeDialog()
                requestNjfClient(result) { launchPwdDialog(callBack) }
            }
        }
    }


    /**
     * NJF request for type 16, with the same retry loop as the type-15 version; the merchant id
     * again comes from the arguments.
     */
    private suspend fun onPay13Inner(lifecycleCoroutineScope: CoroutineScope, pwd:String, callBack: ((String)->Unit)){
        when (payType) {
            "NJF"->{
                loadingDialog.showDialog()
                // The raw password is passed through PayUtils.gsonStrPwd before it is sent; a wrong
                // password (errCode 1028) offers to enter it again.
                val result = viewModel.qiYeRenZhengPayNJF(requireArguments().getInt(MERCHANT_ID),orderNo, PayUtils.gsonStrPwd(pwd))
                loadingDialog.closeDialog()
                requestNjfClient(result) { launchPwdDialog(callBack) }
            }
        }
    }

    /**
     * NJF request for type 17; it sends only orderNo and the encoded password.
     */
    private suspend fun onPay14Inner(lifecycleCoroutineScope: CoroutineScope, pwd:String, callBack: ((String)->Unit)){
        when (payType) {
            "NJF"->{
                loadingDialog.showDialog()
                // The raw password is passed through PayUtils.gsonStrPwd before it is sent; a wrong
                // password (errCode 1028) offers to enter it again.
                val result = viewModel.authZhengXinPayNJF(orderNo, PayUtils.gsonStrPwd(pwd))
                loadingDialog.closeDialog()
                requestNjfClient(result) { launchPwdDialog(callBack) }
            }
        }
    }


    /**
     * NJF request for type 18, with the same retry loop.
     */
    private suspend fun onPay15Inner(lifecycleCoroutineScope: CoroutineScope, pwd:String, callBack: ((String)->Unit)){
        when (payType) {
            "NJF"->{
                loadingDialog.showDialog()
                // The raw password is passed through PayUtils.gsonStrPwd before it is sent; a wrong
                // password (errCode 1028) offers to enter it again.
                val result = viewModel.authShiDiKaoChaPayNJF(orderNo, PayUtils.gsonStrPwd(pwd))
                loadingDialog.closeDialog()
                requestNjfClient(result) { launchPwdDialog(callBack) }
            }
        }
    }


    /**
     * NJF request for type 19. If payType was changed away from "NJF" while the password dialog
     * was open, this does nothing.
     */
    private suspend fun onPay16Inner(lifecycleCoroutineScope: CoroutineScope, pwd:String, callBack: ((String)->Unit)){
        when (payType) {
            "NJF"->{
                loadingDialog.showDialog()
                // The raw password is passed through PayUtils.gsonStrPwd before it is sent; a wrong
                // password (errCode 1028) offers to enter it again.
                val result = viewModel.authNongYeBaoXianPayNJF(orderNo, PayUtils.gsonStrPwd(pwd))
                loadingDialog.closeDialog()
                requestNjfClient(result) { launchPwdDialog(callBack) }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both are undone along with the view, so no event or queued what-2 message can reach the
        // binding after it is gone; the next onViewCreated registers again.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Handles a WX payload Result. A failure or a FAIL result code restores the button with a
     * toast; otherwise the app must be installed before the request is sent. After a successful
     * hand-off the button stays disabled until payResult receives a pay event.
     */
    private fun requestWxClient(result: Result<Any?>) {
        result.onFailure {
            ToastUtil.showToast(it.message)
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
        }
        result.onSuccess {
            // The cast assumes the view model returned a WXpayContentModel; a null content, which
            // the nullable WX calls allow, throws here.
            it as WXpayContentModel
            if (it.result_code == "FAIL") {
                ToastUtil.showToast(it.err_code_des ?: "支付异常")
                binding.buttonPay.text = "确认支付"
                binding.buttonPay.isEnabled = true
                return
            }

            // Installation is checked on a new WXApi each time; without the app the button is
            // restored so another method can be chosen.
            if (WXApi().isWXAppInstalled) {
                ToastUtil.showToast("调起微信支付...")
                launchWxPay(it)
            } else {
                ToastUtil.showToast("请安装微信客户端")
                binding.buttonPay.text = "确认支付"
                binding.buttonPay.isEnabled = true

            }
        }
    }


    /**
     * A ZFB payload is an order string. It is passed to PayUtils.pay together with mHandler, whose
     * what-1 branch reads the result, and the button stays disabled until a success or fail event
     * arrives.
     */
    private fun requestZfbClient(result: Result<Any?>) {

        result.onFailure {
            ToastUtil.showToast(it.message)
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
        }
        result.onSuccess {
            it as String
            ToastUtil.showToast("调起支付宝支付...")
            PayUtils.pay(it, requireActivity(), mHandler)
        }

    }


    /**
     * The NJF view-model calls keep errCode 1028 as a successful Result, so here 1028 means a
     * wrong password and gets a dialog offering retry, cancel or reset. Every other successful
     * model counts as paid and posts the success and cash-refresh events. The button is restored
     * only on failure and on 1028, because on success payResult resets it.
     */
    internal fun requestNjfClient(result: Result<Any?>, retry: () -> Unit) {

        result.onFailure {
            ToastUtil.showToast(it.message)
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
        }
        result.onSuccess {
            it as AbsBaseModel<*>


            if (it.errCode == 1028) {
                binding.buttonPay.text = "确认支付"
                binding.buttonPay.isEnabled = true

                MaterialDialog(requireContext())
                    .title(text = "密码错误")
                    .message(text = "请输入正确的密码或重置支付密码")
                    .positiveButton(text = "重试") {
                        retry()
                    }
                    .negativeSecondaryButton()
                    .neutralButton(text = "重置密码") {
                        ResetPayPasswordActivity.intentThere(requireContext(), true)
                    }.show()

            } else {
                EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))
                EventBus.getDefault().post(FirstEvent("REFRESHTHECASH"))
            }

        }

    }



    /**
     * Shows the password input synchronously as a child fragment; the entered password reaches
     * sureBlock through LaunchPwdDialogListener, which is also handed the dialog.
     */
    internal fun launchPwdDialog(sureBlock: (pwd: String) -> Unit) {
        val inputDialog = InputPwdDialogFragment()

        inputDialog.setCallbacks(LaunchPwdDialogListener(inputDialog, sureBlock))
        inputDialog.showNow(childFragmentManager, "InputPwdDialogFragment")
    }



    /**
     * Adds a calendar event with a reminder for the balance payment of a pre-sale order. It needs
     * an attached activity and asks for read and write calendar permission together. When both are
     * granted it writes the event into the first calendar the provider returns. A denial either
     * asks again through a dialog or sends the user to the app settings.
     */
    private fun addCalendar(orderModel: OrderListContentDataModel) {
        if (this.activity == null) {
            return
        }
        // 创建日历提醒事件

        RxPermissions(this)
                .requestEachCombined(READ_CALENDAR, WRITE_CALENDAR)
                .doOnSubscribe {
                    // 显示日历权限的用途说明
                    addPermissionRationaleDialog(4)
                }
                .subscribe {
                    // The combined request reports granted only when both permissions are granted.
                    if (it.granted) {

                            // 获取日历账户的id
                            var calId: String? = null
                            val cols = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME)

                            val cursor = this@PayDialogFragment.activity!!.contentResolver.query(Uri.parse(CALENDER_URL), cols, null, null, null)!!
                            // Only the first calendar row is used; with no row, calId stays null
                            // and the event is inserted without a calendar id.
                            if (cursor.moveToFirst()) {
                                val nameCol = cursor.getColumnIndex(CalendarContract.Calendars.NAME)
                                val idCol = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                                val name = cursor.getString(nameCol)
                                calId = cursor.getString(idCol)
                            }
                            val timeLong: Long
                            val startLong: Long
                            // Delivery mode 2 counts from now: the end is now plus duration days,
                            // and the start is 12 hours earlier. For example, duration 3 puts the
                            // end 259,200,000 ms after now and the start 43,200,000 ms before the
                            // end.
                            if (orderModel.deliveryMode == 2) {
                                val calendar = Calendar.getInstance()

                                timeLong = calendar.timeInMillis + orderModel.duration * 1000 * 86400L
                                startLong = timeLong - 12 * 60 * 60 * 1000
                            } else {
                                // Otherwise the end is 23:00:00 on the date part of
                                // yuShouJiaoQiDate (the text before the first space), parsed in
                                // the device's default zone, and the start is 15 hours earlier, at
                                // 08:00 the same day. A value not in that date form makes parse
                                // throw.
                                val calendar = Calendar.getInstance()
                                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                calendar.timeInMillis = sdf.parse(orderModel.yuShouJiaoQiDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + " 23:00:00").time
                                timeLong = calendar.time.time
                                calendar.timeInMillis = timeLong - 15 * 60 * 60 * 1000
                                startLong = calendar.time.time   // 提醒的时间
                            }
                            val event = ContentValues()
                            event.put(CalendarContract.Events.TITLE, "支付尾款提醒")
                            val descrepiton = "你${orderModel.createtime}在优品汇购买的商品《${orderModel.goodsName}》支付尾款时间快到了，打开优品汇付款吧！"
                            // 描述
                            event.put(CalendarContract.Events.DESCRIPTION, descrepiton)
                            // 提醒时对应的日历账户
                            event.put(CalendarContract.Events.CALENDAR_ID, calId)
                            // 开始时间
                            event.put(CalendarContract.Events.DTSTART, startLong)
                            // 结束时间
                            event.put(CalendarContract.Events.DTEND, timeLong)
                            // 此事件是否带有提醒
                            event.put(CalendarContract.Events.HAS_ALARM, 1)
                            event.put(CalendarContract.Events.EVENT_TIMEZONE,
                                    "Asia/Shanghai") // 这里的时区需要设置一下

                            val uri = this@PayDialogFragment.activity!!.contentResolver.insert(
                                    Uri.parse(CALENDER_EVENT_URL), event)
                            // A null URI means the provider did not store the event, so no
                            // reminder is attempted.
                            if (uri == null) {
                                ToastUtil.showToast("添加日历事件失败")
                                return@subscribe
                            }
                            // 事件提醒的设定
                            val eventId = ContentUris.parseId(uri)
                            val values = ContentValues()
                            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
                            // 提前多少分钟提醒
                            // 这里设置为了提前一天提醒
                            values.put(CalendarContract.Reminders.MINUTES, 1440)
                            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                            if (this@PayDialogFragment.activity!!.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values) == null) {
                                ToastUtil.showToast("添加事件提醒失败")
                                return@subscribe
                            }

                            MaterialDialog(requireContext())
                                    .title(text = "添加日历提醒成功")
                                    .positiveButton(text = null) {
                                        it.dismiss()
                                    }
                                    .show()

                    } else {
                        // If the permission was denied but can still be asked for, the dialog's
                        // positive button runs addCalendar again, which repeats the request. If it
                        // was denied for good, a toast is shown and the app settings open.
                        if (it.shouldShowRequestPermissionRationale) {
                            if (this.activity != null) {
                                MaterialDialog(requireContext())
                                    .title(text = "需要授予写入日历权限才可创建日历提醒")
                                    .positiveButton(text = null) {
                                        addCalendar(orderModel)
                                        return@positiveButton
                                    }
                                    .negativeButton(text = null)
                                    .show()
                            }
                        } else {
                            ToastUtil.showToast("取法获取读写日历权限，添加日历失败。")
                            PrivacySettingFragment.jumpToAppSetting()
                        }
                    }
    }
    }


    /**
     * Receives every FirstEvent on the main thread while the view exists, and acts only on
     * PAY_SUCCESS_ACTION and PAY_FAIL_ACTION. On success the button is restored before any
     * dismiss; this matters because onDismiss skips its work while the button is disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(firstEvent: FirstEvent) {
        if (firstEvent.msg == "PAY_SUCCESS_ACTION") {//代表是支付成功,关闭此Fragment
            mPaySuccess = true
            ToastUtil.showToast("支付成功")
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
            mCallbacks?.onPaySuccess()
            // After success most types just close. Type 6 may keep the sheet open for the calendar
            // offer, and type 8 shows an edit prompt without dismissing.
            when (type) {
                6 -> {
                    lifeLaunch {
                        // Type 6 looks up the order by orderNo as buyer (0) to learn its delivery
                        // mode; if the lookup fails, a toast is shown and the sheet stays open.
                        val result =
                            viewModel.findOrderDetailByMergeOrderNo(0, orderNo)
                        result.onFailure {
                            if (it.message?.contains("invalid total_fee") == true) {
                                ToastUtil.showToast("支付金额错误")
                            } else {
                                ToastUtil.showToast(it.message)
                            }
                        }
                        result.onSuccess model@{
                            // With at least one order, a non-cancelable dialog offers the calendar
                            // reminder. return@model keeps the sheet open, and the dialog's "明白"
                            // button closes it. An empty list, or a dialog that throws while
                            // showing, falls through to dismiss().
                            if (it.shoppingOrders.size > 0) {
                                try {
                                    MaterialDialog(requireContext()).show {
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        title(text = "添加日历提醒")
                                        // The tip shows "付款后N天内" for delivery mode 2 (for example
                                        // N = 3) and the raw delivery-date text otherwise.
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
                                    return@model
                                } catch (ignored: Throwable) {
                                    // the fragment is dismissed below when the dialog can't be shown
                                }
                            }
                            dismiss()
                        }
                    }
                }
                // Type 8 offers to open AdvertisementManagerActivity; the sheet itself is not
                // dismissed in this branch.
                8 -> { //广告编辑用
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
        // A failed payment only re-enables the button so the user can pay again; the sheet stays
        // open.
        if (firstEvent.msg == "PAY_FAIL_ACTION") {//代表是支付失败
            binding.buttonPay.text = "确认支付"
            binding.buttonPay.isEnabled = true
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        // While a payment is in flight (button disabled), dismissal does nothing here, and
        // super.onDismiss and the callbacks are skipped. Otherwise types 1, 2, 3, 4, 6 and 11,
        // when canToOrderCenter allows, open the buyer order list at a position taken from the
        // outcome.
        if (binding.buttonPay.isEnabled) {
            super.onDismiss(dialog)
            if ((type == 1 || type == 2 || type == 6 || type == 11 || type == 3 || type == 4) && canToOrderCenter) {
                // Not paid gives position 0. Paid gives 2 for types 1, 2, 6 and 11, or when
                // isLastJoinGroup is set, and 1 for the other group types. For example, a paid
                // type 3 with isLastJoinGroup false opens position 1.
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


    override fun onResume() {
        super.onResume()
        // Each resume queues one what-2 re-check a second later, so returning from an external pay
        // app checks a payment that is still in flight; onPause removes it if the screen leaves
        // before it fires.
        mHandler.sendEmptyMessageDelayed(2, 1000)
    }


    override fun onPause() {
        super.onPause()
        mHandler.removeMessages(2)
    }

    /**
     * Wraps each pay endpoint of fengAppService in a Result. Every member follows one shape: a
     * thrown request error becomes an ApiException built by ResponseError.handle. A reply whose
     * result is "fail" becomes ApiException(error), unless its errCode is in that call's ignore
     * list. Anything else yields the content, or the whole model for the NJF calls. Failures are
     * printed and returned, not thrown to the caller, and because Throwable is caught, a
     * cancellation during the request also comes back as a failed Result.
     */
    class MyViewModel : ViewModel() {


        /**
         * The ignore list is empty, so any "fail" reply fails; payResult calls this with 0 and the
         * order number for type 6.
         */
        suspend fun findOrderDetailByMergeOrderNo(
            buyerOrSeller: Int,
            mergeOrderNo: String?
        ): Result<MergeShoppingValueModel> {
            return runCatching {
                val model = try {
                    fengAppService.findOrderDetailByMergeOrderNo(
                        buyerOrSeller = buyerOrSeller,
                        mergeOrderNo = mergeOrderNo
                    )
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }


        // Request errors and "fail" responses are turned into a failed Result.
        suspend fun checkUserIsExistPaypwd(): Result<Boolean> = runCatching {
            runCatching {
                fengAppService.checkUserIsExistPaypwd()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            it.printStackTrace()
        }


        suspend fun isPay(mergeWeikuanOrderNo : String?, mergeUnionOrderNo: String?, mergeOrderNo: String?, orderNo : String?, keyID: String?, authID: String?, otherType: String?): Result<String> = runCatching {
            runCatching { fengAppService.isPay(mergeWeikuanOrderNo, mergeUnionOrderNo, mergeOrderNo, orderNo, keyID, authID, otherType) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .repair().content
        }.onFailure {
            it.printStackTrace()
        }


        /**
         * The two cart calls, like the password check, go through repair, which treats every
         * "fail" reply as a failure with no list of exceptions.
         */
        suspend fun payCartOrderWx(unionOrderNo: String?): Result<WXpayContentModel> = runCatching {
            runCatching {
                fengAppService.payCartOrderWx(unionOrderNo)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            it.printStackTrace()
        }


        suspend fun payCartOrderZfb(unionOrderNo: String?): Result<String> = runCatching {
            runCatching {
                fengAppService.payCartOrderZfb(unionOrderNo)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            it.printStackTrace()
        }

        /**
         * Used by types 1, 5 and 6; the same shape repeats for the ZFB, balance and group variants
         * that follow.
         */
        suspend fun payOrderWx(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            val result = try {
                fengAppService.payOrderWx(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }


        suspend fun payOrderZfb(mergeOrderNo: String): Result<String> = runCatching {
            val result = try {
                fengAppService.payOrderZfb(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }


        suspend fun payWeikuanWx(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            val result = try {
                fengAppService.payWeikuanWx(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }


        suspend fun payTuangroupWx(orderNo: String): Result<WXpayContentModel> = runCatching {
            val result = try {
                fengAppService.payTuangroupWx(orderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }


        suspend fun payTuangroupZfb(orderNo: String): Result<String> = runCatching {
            val result = try {
                fengAppService.payTuangroupZfb(orderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }

        /**
         * 尾款支付宝支付接口
         *
         * @param mergeOrderNo 合并订单号
         */

        suspend fun payWeikuanZfb(mergeOrderNo: String): Result<String> = runCatching {
            val model = try {
                fengAppService.payWeikuanZfb(mergeOrderNo)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            // Written as the negation of the usual check: content is returned unless the reply is
            // "fail" with a code outside the empty list, so every "fail" reply throws.
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }


        suspend fun fullPayMoneyWX(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            val model = try {
                fengAppService.fullPayMoneyWX(mergeOrderNo)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }


        suspend fun fullPayMoneyZFB(mergeOrderNo: String): Result<String> = runCatching {
            val model = try {
                fengAppService.fullPayMoneyZFB(mergeOrderNo)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }


        /**
         * 企业推广缴费微信
         */
        suspend fun payAdWX(
            keyID: Int
        ): Result<WXpayContentModel> = runCatching {
            val model = try {
                fengAppService.payAdWX(keyID)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }


        /**
         * 企业推广支付宝
         */
        suspend fun payAdZFB(
            keyID: Int
        ): Result<String> = runCatching {
            val model = try {
                fengAppService.payAdZFB(keyID)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }

        /**
         * The deposit calls take no order data; with the empty ignore list, every "fail" reply is
         * a failure.
         */
        suspend fun payAdvDepositWx(): Result<WXpayContentModel> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.payAdvDepositWx()
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        suspend fun payAdvDepositZfb(): Result<String> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<String>
                try {
                    model = fengAppService.payAdvDepositZfb()
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


        suspend fun authAgencyPayWx(orderNo:String?): Result<WXpayContentModel> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.authAgencyPayWx(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


        suspend fun authAgencyPayZfb(orderNo:String?): Result<String> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<String>
                try {
                    model = fengAppService.authAgencyPayZfb(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


        suspend fun payEinsteinWx(orderNo:String?): Result<WXpayContentModel> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.payEinsteinWx(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }


        /**
         * Uses an explicit try/catch that builds the Result instead of runCatching, with the same
         * outcome: a "fail" reply whose code is outside the empty errCodes list throws and becomes
         * Result.failure.
         */
        suspend fun payAuthZFB(authType: Int): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {

                val model = try {
                    fengAppService.payAuthZFB(authType)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }

        suspend fun payAuthWX(authType: Int): Result<WXpayContentModel> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {

                val model = try {
                    fengAppService.payAuthWX(authType)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }

        suspend fun payRewardZfb(orderNo:String): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {
                val model = try {
                    fengAppService.payRewardZfb(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }

        suspend fun payRewardWx(orderNo:String): Result<WXpayContentModel> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {

                val model = try {
                    fengAppService.payRewardWx(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }


        suspend fun payEinsteinZfb(orderNo:String): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {
                val model = try {
                    fengAppService.payEinsteinZfb(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }


        /**
         * Two-step form: the first runCatching only captures the request error, and the second
         * rethrows it as an ApiException, so both kinds of failure end in the same Result. The
         * content type is nullable for this call.
         */
        suspend fun openShopMoneyPayWX(
                merchantId: Int, orderNo: String
        ): Result<WXpayContentModel?> {
            return runCatching {
                fengAppService.openShopMoneyPayWX(merchantId, orderNo)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }



        suspend fun openShopMoneyPayZFB(
                merchantId: Int, orderNo: String
        ): Result<String?> {
            return runCatching {
                fengAppService.openShopMoneyPayZFB(merchantId, orderNo)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }


        /**
         * Returns the whole reply rather than its content, so that requestNjfClient can read
         * errCode and tell a wrong password from a completed payment.
         */
        suspend fun openShopMoneyPayNJF(merchantId: Int, orderNo: String, payPwd: String): Result<AbsBaseModel<String>> {
            return runCatching {
                fengAppService.openShopMoneyPayNJF(merchantId, orderNo, payPwd)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    // errCode 1028 is returned to the caller in the model instead of failing
                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf(1028)) {
                            throw ApiException(error)
                        }
                    }
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }


        suspend fun qiYeRenZhengPayWX(merchantId: Int, orderNo: String): Result<WXpayContentModel?> {
            return runCatching {
                fengAppService.qiYeRenZhengPayWX(merchantId, orderNo)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }

        /**
         * Same NJF rule for type 16: a 1028 reply reaches the caller as a success, so the caller
         * can offer to re-enter the password.
         */
        suspend fun qiYeRenZhengPayNJF(merchantId: Int, orderNo: String, payPwd: String): Result<AbsBaseModel<String>> {
            val ignoredCodes = intArrayOf(1028)
            return runCatching {
                val response = runCatching {
                    fengAppService.qiYeRenZhengPayNJF(merchantId, orderNo, payPwd)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model
            }.onFailure {
                it.printStackTrace()
            }
        }


        suspend fun qiYeRenZhengPayZFB(merchantId: Int, orderNo: String): Result<String> {
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.qiYeRenZhengPayZFB(merchantId, orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }


        suspend fun authZhengXinPayWX(orderNo: String): Result<WXpayContentModel> {
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.authZhengXinPayWX(orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }



        suspend fun authZhengXinPayZFB(orderNo: String): Result<String> {
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.authZhengXinPayZFB(orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        // 征信类 NJF 支付（需支付密码）；errCode 1028 不视为失败，原样返回给调用方
        suspend fun authZhengXinPayNJF(orderNo: String, payPwd: String): Result<AbsBaseModel<String>> =
            runCatching {
                // fold's onFailure maps only request errors. The ApiException thrown inside
                // onSuccess is not caught by fold but by the outer runCatching, which makes it the
                // Result's failure.
                runCatching { fengAppService.authZhengXinPayNJF(orderNo, payPwd) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf(
                            1028
                        )
                    ) {
                        throw ApiException(it.error)
                    }
                    it
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }


        // 实地考察类 支付宝支付
        suspend fun authShiDiKaoChaPayZFB(orderNo: String): Result<String> =
            runCatching {
                // Same fold shape as the NJF call above, but with an empty ignore list, and only
                // the content is returned.
                runCatching { fengAppService.authShiDiKaoChaPayZFB(orderNo) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf()) {
                        throw ApiException(it.error)
                    }
                    it.content
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }


        // 实地考察类 微信支付
        suspend fun authShiDiKaoChaPayWX(orderNo: String): Result<WXpayContentModel> =
            runCatching {
                runCatching { fengAppService.authShiDiKaoChaPayWX(orderNo) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf()) {
                        throw ApiException(it.error)
                    }
                    it.content
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }


        // 实地考察类 NJF 支付（需支付密码）；errCode 1028 不视为失败，原样返回给调用方
        suspend fun authShiDiKaoChaPayNJF(orderNo: String, payPwd: String): Result<AbsBaseModel<String>> =
            runCatching {
                runCatching { fengAppService.authShiDiKaoChaPayNJF(orderNo, payPwd) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf(1028)) {
                        throw ApiException(it.error)
                    }
                    it
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }

        /**
         * 微信支付
         *
         * @param orderNo 订单号
         */
        suspend fun authNongYeBaoXianPayWX(orderNo: String): Result<WXpayContentModel> {
            // kotlin.runCatching is the same standard function as the unqualified calls above;
            // getOrElse maps a request error before the fail check runs.
            return kotlin.runCatching {
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayWX(orderNo) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (raw.result == "fail" && !intArrayOf().contains(raw.errCode)) throw ApiException(raw.error)
                raw.content

            }.onFailure {
                it.printStackTrace()
            }
        }



        /**
         * 支付宝支付
         *
         * @param orderNo 订单号
         */
        suspend fun authNongYeBaoXianPayZFB(orderNo: String): Result<String> {
            return kotlin.runCatching {
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayZFB(orderNo) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (raw.result == "fail" && !intArrayOf().contains(raw.errCode)) throw ApiException(raw.error)
                raw.content
            }.onFailure {
                it.printStackTrace()
            }
        }


        /**
         * 纳金符支付
         * 错误码 1028 不视为失败，整个响应交由调用方处理
         *
         * @param orderNo 订单号
         * @param payPwd 支付密码
         */

        suspend fun authNongYeBaoXianPayNJF(
            orderNo: String,
            payPwd: String
        ): Result<AbsBaseModel<String>> {
            return kotlin.runCatching {
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayNJF(orderNo, payPwd) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (raw.result == "fail" && !intArrayOf(1028).contains(raw.errCode)) throw ApiException(
                    raw.error
                )

                raw
            }.onFailure {
                it.printStackTrace()
            }
        }

    }
}

/**
 * Turns a "fail" reply into an [ApiException] carrying its error text; any other reply is returned
 * as it is.
 */
private fun <T> AbsBaseModel<T>.repair(): AbsBaseModel<T> {
    // Unlike the per-call checks in MyViewModel, there is no list of tolerated codes here, so any
    // "fail" reply throws whatever its errCode.
    if (result == "fail") throw ApiException(error)
    return this
}
