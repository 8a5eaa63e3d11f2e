/*
 * Decides where a launch should go, then hands off to that screen. It holds first use behind a
 * privacy dialog, restores the session from the stored token, and routes push notifications,
 * home-screen shortcuts, deep links, share codes and the external broiler action. Presenters
 * created once in initPresenter report network results to anonymous views, and those callbacks
 * carry the routing chain on: user info leads to handleIntent or handleBroilerIntent, and a QR
 * code lookup leads to handleParam. Most routes end in startActivityWithMainActivity, which puts
 * MainActivity underneath when this is the task root and then finishes this activity. Fields such
 * as mAgencyGroupUUID and the sale order numbers hold a pending target across a login round trip
 * that comes back through onActivityResult.
 */
package com.alrezo.tornado.ui.launcher

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushUtils
import com.lornera.myktx.compatColor
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.broadcast.NotificationReceiver
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView
import com.alrezo.tornado.contract.GetAgencyInfoView
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView
import com.alrezo.tornado.contract.GetQRCodeView
import com.alrezo.tornado.contract.GetTimUserByIDView
import com.alrezo.tornado.contract.GetUserInfoByTokenView
import com.alrezo.tornado.contract.ServiceInfosView
import com.alrezo.tornado.databinding.LauncherActivityLoadingBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AgencyInfoModel
import com.alrezo.tornado.model.bean.QrCodeModel
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.bean.TimUserByUserIDModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.service.ServiceModel
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel
import com.alrezo.tornado.presenter.ConvertDeepLinkingPresenter
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter
import com.alrezo.tornado.presenter.GetQRCodePresenter
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter
import com.alrezo.tornado.presenter.GetTypeBySystemInfoPresenter
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter
import com.alrezo.tornado.presenter.ImcodePresenter
import com.alrezo.tornado.presenter.ServiceInfosPresneter
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.ui.commomview.ServiceChatActivity
import com.alrezo.tornado.ui.launcher.intro.IntroActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.MonitorActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.WeMediaHomeActivity
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.SaveAndGetObject
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.web.WebViewActivity
import org.json.JSONArray

class LauncherActivity : BaseActivity() {
    override fun isAllowTestNetwork(): Boolean = false
    override fun needLoginStatus(): Boolean = false
    override fun requestPostNotification(): Boolean = false

    /**
     * Lazy: the first access inflates the layout and installs it as the content view. The screen
     * therefore has no layout from this binding until initCreate or onSoLoadComplete first touches
     * it, which includes the whole time the privacy dialog is showing.
     */
    private val binding by lazy<LauncherActivityLoadingBinding> {
        LauncherActivityLoadingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Used only on the no-token path of handleAction, where getImcode is requested before routing
     * continues; its results go to LauncherImcodeView.
     */
    private var imcodePresenter: ImcodePresenter? = null
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()

    /**
     * Restores the user from the stored token. On success, isBroilerStart picks the router that
     * runs next. On the access-denied error it clears the user and sends shortcut launches through
     * login.
     */
    private var mGetUserInfoByTokenPresenter: GetUserInfoByTokenPresenter? = null
    /**
     * Resolves the s parameter of a link into a Base64 payload whose decoded JSON is a ShareModel
     * for handleParam.
     */
    private var mGetQRCodePresenter: GetQRCodePresenter? = null
    /**
     * Opens a customer service session for the current user ID. Its callers are the agency
     * dialogs' contact buttons, handleAgencyGroupUUID and a login result with extra_type 2.
     */
    private var mServiceInfosPresneter: ServiceInfosPresneter? = null
    /**
     * Fetches the user's promotion-certification state; onSuccess picks a dialog or a screen from
     * content.state.
     */
    private var mGetAgencyInfoPresenter: GetAgencyInfoPresenter? = null
    /**
     * Fetches a single sale order for share type 12 when no merge order number is present.
     */
    private var mGetOrderDetailsByOrderNoPresenter: GetOrderDetailsByOrderNoPresenter? = null
    /**
     * Fetches a merged sale order for share type 12. A merge order number takes priority over a
     * single order number both here and after login.
     */
    private var mFindOrderDetailByMergeOrderNoPresenter: FindOrderDetailByMergeOrderNoPresenter? = null

    /**
     * Maps a user ID to a chat user. It is used by share type 11 and by broiler task types 0 and
     * 10.
     */
    private var mGetTimUserByUserIDPresenter: GetTimUserByUserIDPresenter? = null

    // 通过深度链接转换接口获取跳转地址
    private var mConvertDeepLinkingPresenter: ConvertDeepLinkingPresenter? = null

    private var mGetSystemStartPresenter: GetTypeBySystemInfoPresenter? = null

    /**
     * Set only by the broiler branch of handleAction, just before the token lookup, so the
     * user-info success callback knows to call handleBroilerIntent. handleBroilerIntent clears it
     * as its first step.
     */
    private var isBroilerStart = false
    /**
     * Copied from intent.action in initCreate. handleAction and handleIntent branch on this copy,
     * not on the live intent.
     */
    private var action: String? = null

    /**
     * Group UUID from a type 9 share. It is kept so handleAgencyGroupUUID and the
     * REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN result can still open AgencyCreateGroupActivity after
     * the user logs in.
     */
    private var mAgencyGroupUUID: String? = null

    /**
     * Single order number from a type 12 share. It outlives the login round trip so
     * onActivityResult can fetch the order afterwards.
     */
    @Deprecated("")
    private var mActivitySaleOrderNo: String? = null
    /**
     * Merge order number from a type 12 share. When it is non-empty it is used instead of
     * mActivitySaleOrderNo.
     */
    private var mActivitySaleMergeOrderNo: String? = null

    /**
     * Chat user taken from a type 11 share or from the chat-user lookup. REQUEST_CODE_ADD_FRIEND
     * only tests whether it is empty.
     */
    private var mAddFriendTimUser: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend past the screen limits, colours the status bar from
        // R.color.translant, and hides navigation in sticky immersive mode, so the splash fills
        // the display.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.statusBarColor = compatColor(R.color.translant)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Runs before the privacy check, so every presenter already exists whichever path later
        // reaches initCreate.
        initPresenter()
        // While the privacy prompt is still due, routing waits for the dialog. Dismissing it
        // continues in onSoLoadComplete, and rejecting it ends the process. The early return keeps
        // initCreate from running a second time.
        if (FengSettings.getShowPrivacyPolicy()) {
            val fragment = CheckPrivacyDialogFragment.newInstance()
            // Not cancelable, so Back or an outside touch cannot close it without one of the two
            // choices.
            fragment.isCancelable = false
            fragment.setCallbacks(object : CheckPrivacyDialogFragment.Callbacks {
                override fun onRejectExit() {
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0)
                }

                override fun onDialogDismiss() {
                    onSoLoadComplete()
                }
            })
            fragment.show(supportFragmentManager, "CheckPrivacyDialogFragment")
            return
        }
        initCreate()
    }

    /**
     * Reached only when the privacy dialog is dismissed. MyApplication is told about the consent
     * before initCreate starts any routing.
     */
    private fun onSoLoadComplete() {
        binding.textViewProgress.text = "加载完成"
        MyApplication.getInstance().onAgreePrivacy()
        initCreate()
    }

    /**
     * Shared continuation of both onCreate paths. It swaps the progress views for the loading
     * view, handles the token and login extras, may mark the activity for an early finish, and
     * then always reaches handleAction.
     */
    private fun initCreate() {
        binding.textViewProgress.visibility = View.GONE
        binding.processBar.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.imageViewClose.visibility = View.VISIBLE
        // Any njf_token extra first clears the stored token. Only the broiler branch of
        // handleAction stores the extra's value afterwards, so every other action with this extra
        // goes ahead as a logged-out launch.
        if (!TextUtils.isEmpty(intent.getStringExtra("njf_token"))) {
            LLog.d(TAG, "njf_token")
            TokenUtil.setToken("")
        }
        // Runs only on API 25 (N_MR1) and above, the same guard used after each user-info result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            LoginUtil.updateShortcutInfo()
        }
        action = intent.action
        LLog.d(TAG, action)
        // startActivityWithMainActivity finishes this activity, but this call keeps running, so
        // handleAction below still runs for the same launch.
        if (intent.getBooleanExtra(EXTRA_NEED_LOGIN, false)) {
            startActivityWithMainActivity(LoginV2Activity.newIntent(this, 0))
        }
        // A null array fails the non-null test below. The early finish therefore applies only when
        // the parser returns an array that is present but empty.
        val jsonArray = MobPushUtils.parseMainPluginPushIntent(intent)
        val message = intent.getSerializableExtra("msg") as? MobPushNotifyMessage
        LLog.d(TAG, "jsonArray $jsonArray")
        // 非任务栈根部、且不是推送或可处理的跳转时，直接关闭
        if (!isTaskRoot && jsonArray != null && jsonArray.length() == 0 && message == null && (action == null
                    || intent.data == null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action
                    || Intent.ACTION_VIEW == action && intent.data == null
                    && action != "com.lornera.broiler"
                    && !intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false))
        ) {
            LLog.d(TAG, "action == null: ${action == null}")
            LLog.d(TAG, "Intent.ACTION_VIEW == action: ${Intent.ACTION_VIEW == action}")
            LLog.d(TAG, "action == ConstantsBroiler.BROILER_APPLICATION_ID: ${action == "com.lornera.broiler"}")
            LLog.d(
                TAG,
                "intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false): ${intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)}"
            )
            LLog.d(TAG, "launcher activity not isTaskRoot && action is null do finish")
            // finish() only marks the activity for closing and does not return. handleAction below
            // still runs, so a push or link found there can still start a screen.
            launcherNjf()
        }
        FengSettings.getRunLauncherVersion1()
        ShopTypeModel.refreshShopTypeModel()
        // Every pass through initCreate routes from here, after the action and the early-finish
        // check are settled.
        handleAction(intent)
    }

    /**
     * Builds every presenter with an anonymous view. Most callbacks end in a navigation, in a
     * dialog whose buttons navigate, or in startDefaultActivity, so the launcher does not stay on
     * screen after a failed lookup.
     */
    private fun initPresenter() {
        mGetUserInfoByTokenPresenter = GetUserInfoByTokenPresenter(object : GetUserInfoByTokenView {
            // The loading dialog closes before routing, and shortcuts are refreshed for the new
            // login state. isBroilerStart then picks the broiler task router over the generic one.
            override fun onSuccess(userBean: UserBean) {
                loadingDialog.closeDialog()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    LoginUtil.updateShortcutInfo()
                }
                if (isBroilerStart) {
                    handleBroilerIntent()
                } else {
                    handleIntent()
                }
            }

            override fun onFailure(error: String) {
                loadingDialog.closeDialog()
                LLog.d("getUserInfoByTokenSuccess", error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    LoginUtil.updateShortcutInfo()
                }
                if (error.contains(" 无权访问 ")) { // 无权访问时清空用户信息，快捷方式入口重新登录
                    LoginUtil.clearUserInfo()
                    // Shortcut launches that need an account go through login with
                    // REQUEST_CODE_SHORTCUT. The scanner shortcut opens directly, and an unknown
                    // code falls back to the default route. The login screen's extra_type then
                    // picks the target in onActivityResult.
                    if (intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                        when (intent.getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                            LAUNCHER_SHORTCUT_SCANNER -> {
                                startActivityWithMainActivity(
                                    ScannerCodeActivity.newIntent(
                                        this@LauncherActivity
                                    )
                                )
                            }
                            LAUNCHER_SHORTCUT_BUYER_ORDER -> {
                                startActivityForResult(
                                    LoginV2Activity.newIntent(
                                        this@LauncherActivity,
                                        LAUNCHER_SHORTCUT_BUYER_ORDER
                                    ), REQUEST_CODE_SHORTCUT
                                )
                            }
                            LAUNCHER_SHORTCUT_SELLER_ORDER -> {
                                startActivityForResult(
                                    LoginV2Activity.newIntent(
                                        this@LauncherActivity,
                                        LAUNCHER_SHORTCUT_SELLER_ORDER
                                    ), REQUEST_CODE_SHORTCUT
                                )
                            }
                            LAUNCHER_SHORTCUT_AGENCY_MANAGER -> {
                                startActivityForResult(
                                    LoginV2Activity.newIntent(
                                        this@LauncherActivity,
                                        LAUNCHER_SHORTCUT_AGENCY_MANAGER
                                    ), REQUEST_CODE_SHORTCUT
                                )
                            }
                            else -> {
                                startDefaultActivity()
                            }
                        }
                    } else {
                        handleIntent()
                    }
                } else {
                    handleIntent()
                }
            }
        })

        mGetSystemStartPresenter = GetTypeBySystemInfoPresenter(this, LauncherSystemInfoView())

        mGetQRCodePresenter = GetQRCodePresenter(object : GetQRCodeView {
            @SuppressLint("CheckResult")
            override fun onSuccess(model: QrCodeModel) {
                try {
                    // The payload is Base64 text whose decoded form is ShareModel JSON. A decode
                    // or parse exception falls back to startDefaultActivity.
                    if (!TextUtils.isEmpty(model.content.content)) {
                        val newStr = model.content.content
                        val content = Base64Util.decodeData(newStr)
                        LLog.d(TAG, content)
                        val shareModel =
                            Gson().fromJson<ShareModel>(
                                content,
                                object : TypeToken<ShareModel>() {}.type
                            )
                        handleParam(shareModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    startDefaultActivity()
                }
            }

            @SuppressLint("CheckResult")
            override fun onFailure(error: String) {
                // A failed lookup shows the error and falls back to the main screen, so a broken
                // share code never leaves the launcher open.
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                startDefaultActivity()
            }
        })

        mServiceInfosPresneter = ServiceInfosPresneter(object : ServiceInfosView {
            override fun getServiceInfosSuccess(serviceModel: ServiceModel) {
                ServiceChatActivity.intentThere(this@LauncherActivity, serviceModel)
            }

            override fun getServiceInfosFail(error: String) {
                LLog.d(TAG, error)
                // The error is matched by substring, surrounding spaces included. Only the
                // no-agent-online case offers feedback instead: positive opens FeedbackActivity
                // and negative takes the default route. Any other error shows a toast and takes
                // the default route.
                if (error.contains(" 没有客服在线 ")) {
                    MaterialDialog.Builder(this@LauncherActivity)
                        .autoDismiss(true)
                        .cancelable(false)
                        .content(" 没有客服在线，是否留言？")
                        .positiveText(" 确定 ")
                        .negativeText(" 取消 ")
                        .onPositive { dialog, which ->
                            startActivityWithMainActivity(
                                Intent(
                                    MyApplication.getInstance(),
                                    FeedbackActivity::class.java
                                )
                            )
                        }
                        .onNegative { dialog, which ->
                            startDefaultActivity()
                        }
                        .show()
                } else {
                    ToastUtil.showToast(error)
                    startDefaultActivity()
                }
            }
        })

        mGetAgencyInfoPresenter = GetAgencyInfoPresenter(object : GetAgencyInfoView {
            override fun onSuccess(model: AgencyInfoModel) {
                // content.state decides the flow. -2 and -1 offer to fill in certification
                // (request codes F2 and F1), 0 means under review, 1 opens AgencyManagerActivity
                // directly, 2 means rejected and offers edit or contact, and 3 with payState 0
                // offers payment. Each request code started from these dialogs only leads to
                // startDefaultActivity in onActivityResult.
                when (model.content.state) {
                    -2 -> {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .content(" 您现在可以申请推广认证，是否马上填写资料？")
                            .positiveText(" 填写资料 ")
                            .negativeText(" 取消 ")
                            .onPositive { dialog, which ->
                                startActivityForResult(
                                    AgencyManagerActivity.newIntent(this@LauncherActivity),
                                    REQUEST_CODE_AGENCY_GROUP_UUID_F2
                                )
                            }
                            .onNegative { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    }
                    -1 -> {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .content(" 您现在可以申请推广认证，是否马上填写资料？")
                            .positiveText(" 填写资料 ")
                            .negativeText(" 取消 ")
                            .onPositive { dialog, which ->
                                startActivityForResult(
                                    AgencyManagerActivity.newIntent(this@LauncherActivity),
                                    REQUEST_CODE_AGENCY_GROUP_UUID_F1
                                )
                            }
                            .onNegative { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    }
                    0 -> {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .content(" 平台正在审核中，请耐心等待。")
                            .positiveText(" 确定 ")
                            .neutralText(" 联系平台 ")
                            .onNeutral { dialog, which ->
                                mServiceInfosPresneter?.getServiceInfos("" + FengViewModel.userBean.userID)
                            }
                            .onPositive { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    }
                    1 -> {
                        startActivityWithMainActivity(AgencyManagerActivity.newIntent(this@LauncherActivity))
                    }
                    2 -> {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .content(" 审核不通过 ")
                            .positiveText(" 修改认证信息 ")
                            .negativeText(" 取消 ")
                            .neutralText(" 联系平台 ")
                            .onPositive { dialog, which ->
                                startActivityForResult(
                                    AgencyManagerActivity.newIntent(this@LauncherActivity),
                                    REQUEST_CODE_AGENCY_GROUP_UUID_2
                                )
                            }
                            .onNeutral { dialog, which ->
                                mServiceInfosPresneter?.getServiceInfos("" + FengViewModel.userBean.userID)
                            }
                            .onNegative { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    }
                    3 -> {
                        // Only payState 0 shows the payment dialog. PayDialogFragment receives the
                        // certification fee and order number, and LauncherPayCallbacks, built on
                        // this activity, receives its outcome.
                        if (model.content.payState == 0) {
                            MaterialDialog.Builder(this@LauncherActivity)
                                .autoDismiss(true)
                                .content(" 未支付认证费用 ")
                                .positiveText(" 马上支付 ")
                                .negativeText(" 取消 ")
                                .neutralText(" 修改认证信息 ")
                                .onPositive { dialog, which ->
                                    val payDialog = PayDialogFragment.newInstance(
                                        10, model.content.authMoney, null,
                                        model.content.orderNo
                                    )
                                    payDialog.setCallbacks(LauncherPayCallbacks(this@LauncherActivity))
                                    payDialog.show(
                                        supportFragmentManager,
                                        "PayDialogFragment"
                                    )
                                }
                                .onNeutral { dialog, which ->
                                    startActivityForResult(
                                        AgencyManagerActivity.newIntent(this@LauncherActivity),
                                        REQUEST_CODE_AGENCY_GROUP_UUID_3
                                    )
                                }
                                .onNegative { dialog, which ->
                                    startDefaultActivity()
                                }
                                .show()
                        }
                    }
                }
            }

            @SuppressLint("CheckResult")
            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToastError(error)
                startDefaultActivity()
            }
        })

        mGetOrderDetailsByOrderNoPresenter =
            GetOrderDetailsByOrderNoPresenter(object : GetOrderDetailsByOrderNoView {
                @SuppressLint("CheckResult")
                override fun onSuccess(model: OrderDetailModel) {
                    // There are three outcomes. merchantID 0 gets the sellers-only dialog. A
                    // merchantID other than the current user's gets the other-shop dialog. Only a
                    // match opens SellerOrderDetailActivity, and a state other than 1 adds a
                    // warning toast but still opens it.
                    if (model.content.merchantID == 0) {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content(" 结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText(" 确定 ")
                            .onPositive { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    } else if (model.content.merchantID != FengViewModel.userBean.merchantID) {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content(" 该订单为其他店铺所有 ")
                            .positiveText(" 确定 ")
                            .onPositive { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    } else {
                        if (model.content.state != 1) {
                            ToastUtil.showToast(" 该订单不是待发货状态，请确认订单状态。")
                        }
                        startActivityWithMainActivity(
                            SellerOrderDetailActivity.newIntent(
                                this@LauncherActivity,
                                model.content.saleType,
                                model.content.keyID
                            )
                        )
                    }
                }

                @SuppressLint("CheckResult")
                override fun onFailure(error: String) {
                    LLog.e(TAG, error)
                    ToastUtil.showToastError(error)
                    startDefaultActivity()
                }
            })

        mFindOrderDetailByMergeOrderNoPresenter =
            FindOrderDetailByMergeOrderNoPresenter(object : FindOrderDetailByMergeOrderNoView {
                @SuppressLint("CheckResult")
                override fun onSuccess(model: AbsBaseModel<MergeShoppingValueModel>) {
                    // Same checks as the single-order view, using mergeState. If content is null,
                    // the first test is false and null differs from the user's merchantID, so the
                    // other-shop dialog is shown.
                    if (model.content?.merchantID == 0) {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content(" 结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText(" 确定 ")
                            .onPositive { _, _ ->
                                startDefaultActivity()
                            }
                            .show()
                    } else if (model.content?.merchantID != FengViewModel.userBean.merchantID) {
                        MaterialDialog.Builder(this@LauncherActivity)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content(" 该订单为其他店铺所有 ")
                            .positiveText(" 确定 ")
                            .onPositive { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    } else {
                        if (model.content?.mergeState != 1) {
                            ToastUtil.showToast(" 该订单不是待发货状态，请确认订单状态。")
                        }
                        startActivityWithMainActivity(
                            SellerOrderDetailActivity.newIntent(
                                this@LauncherActivity,
                                model.content
                            )
                        )
                    }
                }

                @SuppressLint("CheckResult")
                override fun onFailure(error: String) {
                    LLog.e(TAG, error)
                    ToastUtil.showToastError(error)
                    startDefaultActivity()
                }
            })

        imcodePresenter = ImcodePresenter(LauncherImcodeView())

        mGetTimUserByUserIDPresenter = GetTimUserByUserIDPresenter(object : GetTimUserByIDView {
            override fun onSuccess(model: TimUserByUserIDModel) {
                // An empty chat user falls back to the default route. A non-empty one is stored in
                // mAddFriendTimUser, and the activity stays open.
                if (TextUtils.isEmpty(model.content)) {
                    ToastUtil.showToast(" 获取用户信息失败 ")
                    startDefaultActivity()
                } else {
                    mAddFriendTimUser = model.content
                    ToastUtil.showToast(" 获取用户信息失败 ")
                }
            }

            override fun onFailure(error: String) {
                LLog.e(TAG, error)
                ToastUtil.showToast(error)
                startDefaultActivity()
            }
        })

        // Converts link data into an intentUrl. On every failure path the presenter's who1, cast
        // to String, is passed to WebViewActivity as the fallback.
        mConvertDeepLinkingPresenter = ConvertDeepLinkingPresenter(
            this,
            object : AbstractBaseView<AbsBaseModel<Map<String, Any>>> {
                @SuppressLint("CheckResult")
                override fun onSuccess(model: AbsBaseModel<Map<String, Any>>) {
                    loadingDialog.closeDialog()
                    try {
                        // A missing key, a non-String value or a URI rejected by parseIntentUri
                        // throws here and drops to the web view fallback below. On success the
                        // return skips that fallback.
                        val intentUrl = model.content["intentUrl"] as String
                        val intent = parseIntentUri(intentUrl)
                        startActivityWithMainActivity(intent)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // runCatching absorbs the exception from a null who1 (thrown by the !!) or
                    // from a failed cast. In that case nothing starts, and the activity stays with
                    // its dialog closed.
                    runCatching {
                        startActivityWithMainActivity(
                            mConvertDeepLinkingPresenter?.who1?.let {
                                WebViewActivity.newIntent(this@LauncherActivity, it as String)
                            }!!
                        )
                    }
                }

                @SuppressLint("CheckResult")
                override fun onFailure(error: String) {
                    loadingDialog.closeDialog()
                    LLog.e(TAG, error)
                    // The same web view fallback as in onSuccess, reached without trying an
                    // intentUrl at all.
                    runCatching {
                        startActivityWithMainActivity(
                            mConvertDeepLinkingPresenter?.who1?.let {
                                WebViewActivity.newIntent(this@LauncherActivity, it as String)
                            }!!
                        )
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        mGetUserInfoByTokenPresenter?.detachPresenter()
        mGetQRCodePresenter?.detachPresenter()
        mServiceInfosPresneter?.detachPresenter()
        mGetAgencyInfoPresenter?.detachPresenter()
        mGetOrderDetailsByOrderNoPresenter?.detachPresenter()
        mFindOrderDetailByMergeOrderNoPresenter?.detachPresenter()
        imcodePresenter?.detachPresenter()
        mGetTimUserByUserIDPresenter?.detachPresenter()
    }

    /**
     * Chooses how to authenticate before routing. The broiler action with a token replaces the
     * session, an empty stored token routes as a guest, and any other stored token is verified
     * first, with routing resumed in the user-info callbacks.
     */
    private fun handleAction(intent: Intent) {
        when (action) {
            "com.lornera.broiler" -> {
                LLog.d(TAG, "com.lornera.broiler")
                // Without a njf_token extra, the broiler action falls through to the normal token
                // checks below.
                if (!TextUtils.isEmpty(intent.getStringExtra("njf_token"))) {
                    LLog.d(TAG, "njf_token")
                    // clearUserInfo runs before setToken, so whatever it clears cannot wipe the
                    // token set next, which is the one getUserInfoByToken then uses.
                    LoginUtil.clearUserInfo()
                    isBroilerStart = true
                    TokenUtil.setToken(intent.getStringExtra("njf_token") ?: "")
                    loadingDialog.showDialog()
                    mGetUserInfoByTokenPresenter?.getUserInfoByToken()
                    return
                }
            }
        }

        // Guest path: shortcuts that need an account go to login first, and everything else routes
        // at once through handleIntent.
        if (TextUtils.isEmpty(TokenUtil.getToken())) {
            LLog.d(TAG, " 无 token，handleIntent")
            imcodePresenter?.getImcode()
            if (intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                when (intent.getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                    LAUNCHER_SHORTCUT_BUYER_ORDER -> {
                        startActivityForResult(
                            LoginV2Activity.newIntent(
                                this,
                                LAUNCHER_SHORTCUT_BUYER_ORDER
                            ), REQUEST_CODE_SHORTCUT
                        )
                    }
                    LAUNCHER_SHORTCUT_SELLER_ORDER -> {
                        startActivityForResult(
                            LoginV2Activity.newIntent(
                                this,
                                LAUNCHER_SHORTCUT_SELLER_ORDER
                            ), REQUEST_CODE_SHORTCUT
                        )
                    }
                    LAUNCHER_SHORTCUT_AGENCY_MANAGER -> {
                        startActivityForResult(
                            LoginV2Activity.newIntent(
                                this,
                                LAUNCHER_SHORTCUT_AGENCY_MANAGER
                            ), REQUEST_CODE_SHORTCUT
                        )
                    }
                    else -> {
                        handleIntent()
                    }
                }
            } else {
                handleIntent()
            }
        } else {
            LLog.d(TAG, " 有 token，用户登录中 ")
            loadingDialog.showDialog()
            mGetUserInfoByTokenPresenter?.getUserInfoByToken()
        }
    }

    private fun wakeBroilerService() {
        try {
            //you broiler's NotificationService action
            val notify = Intent()
            notify.component = ComponentName(
                "com.lornera.broiler",
                "com.lornera.broiler.service.NotificationService"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(notify)
            } else {
                startService(notify)
            }
            LLog.d(TAG, "start android.intent.action.com.njf2016.NOTIFICATION_SERVICE service")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes the broiler action after its token has been accepted. task_type selects the target,
     * and -1 (no extra) or an unknown value goes to handleIntent. Chat must be logged in first: a
     * user who is not logged in at all gets a toast and the activity stays open, while a logged-in
     * user whose chat is still pending goes to the default route.
     */
    private fun handleBroilerIntent() {
        isBroilerStart = false
        val taskType = intent.getIntExtra("task_type", -1)
        if (!FengSettings.isLoginTIM()) {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast(" 请先登录 ")
                return
            } else {
                ToastUtil.showToast(" 聊天服务登录中，请稍后重试 ")
                startDefaultActivity()
                return
            }
        }
        when (taskType) {
            // Types 0 and 10 look up the chat user for extra_task_type_zero_key_id. The result
            // arrives in the GetTimUserByUserIDPresenter view.
            0, 10 -> {
                val userID = intent.getStringExtra("extra_task_type_zero_key_id")
                if (TextUtils.isEmpty(userID)) {
                    ToastUtil.showToast(" 跳转信息不完整，可尝试升级 app")
                    startActivityWithMainActivity(MainActivity.newIntent(this))
                } else {
                    mGetTimUserByUserIDPresenter?.getTimUserByUserID(userID)
                }
            }
            1 -> {
                // toIntOrNull turns a missing or non-numeric key into null. For example, "12a"
                // gives null, which leads to the toast and MainActivity.
                val keyID = intent.getStringExtra("extra_task_type_one_key_id")?.toIntOrNull()
                if (keyID == null) {
                    ToastUtil.showToast(" 跳转信息不完整，可尝试升级 app")
                    startActivityWithMainActivity(MainActivity.newIntent(this))
                } else {
                    startActivityWithMainActivity(
                        AnchorLivingActivity.newIntent(
                            this,
                            keyID
                        )
                    )
                }
            }
            // All these task types open the seller order detail by merge order number. A missing
            // number takes the default route.
            2, 3, 4, 5, 6, 7, 12 -> {
                val mergeOrderNo =
                    intent.getStringExtra("extra_task_type_merge_order_no")
                if (mergeOrderNo != null) {
                    startActivityWithMainActivity(
                        SellerOrderDetailActivity.newIntent(
                            this,
                            mergeOrderNo
                        )
                    )
                } else {
                    ToastUtil.showToast(" 跳转信息不完整，可尝试升级 app")
                    startDefaultActivity()
                }

            }
            8, 9 -> {
                // startDefaultActivity runs first, so MainActivity is queued and this activity has
                // already called finish when the after-sale detail is opened. That call gets the
                // state (default -66 when the extra is absent) and the order number.
                startDefaultActivity()
                JumpToShouhouDetailUtil.JumpToSellerSHD(
                    this,
                    intent.getIntExtra(
                        "extra_task_type_aftermarket_sale_state",
                        -66
                    ),
                    intent.getStringExtra("extra_task_type_aftermarket_order_no")
                )
            }
            11 -> {
                ToastUtil.showToast(" 暂不支持申请加群跳转，请自行查看 IM 列表 ")
                startActivityWithMainActivity(MainActivity.newIntent(this))
            }
            else -> {
                handleIntent()
            }
        }

    }

    /**
     * Generic router used after authentication. A VIEW launch can be a shortcut, a push or a link.
     * Other actions only consider a push, and otherwise take the default route once the privacy
     * prompt is no longer due.
     */
    private fun handleIntent() {
        if (Intent.ACTION_VIEW == action) {
            if (intent.getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                when (intent.getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                    LAUNCHER_SHORTCUT_SCANNER -> {
                        startActivityWithMainActivity(ScannerCodeActivity.newIntent(this))
                    }
                    LAUNCHER_SHORTCUT_BUYER_ORDER -> {
                        startActivityWithMainActivity(BuyerOrderManagerActivity.newIntent(this))
                    }
                    LAUNCHER_SHORTCUT_SELLER_ORDER -> {
                        startActivityWithMainActivity(
                            SellerOrderManagerActivity2.newIntent(
                                this
                            )
                        )
                    }
                    LAUNCHER_SHORTCUT_AGENCY_MANAGER -> {
                        startActivityWithMainActivity(AgencyManagerActivity.newIntent(this))
                    }
                    else -> {
                        startDefaultActivity()
                    }
                }
            } else {
                // A VIEW intent that carries a push payload is treated as a push; its data is read
                // as a link only when there is none.
                if (!handleFromNotify()) {
                    getUriParams()
                }
            }
        } else if (!handleFromNotify()) {
            if (!FengSettings.getShowPrivacyPolicy()) {
                startDefaultActivity()
            }
        }
    }

    /**
     * Returns true when a push payload was found and acted on. The payload comes from the msg
     * extra when present, and otherwise from MobPush's parsed plugin array.
     */
    @SuppressLint("CheckResult")
    private fun handleFromNotify(): Boolean {
        var extraMap: HashMap<String, String>? = null
        val any =
            intent.getSerializableExtra("msg") as? MobPushNotifyMessage
        if (any == null) {
            val extarsArray: JSONArray? = MobPushUtils.parseMainPluginPushIntent(intent)
            if (extarsArray != null && extarsArray.length() > 0) {
                try {
                    // The first entry with a non-empty intent_uri wins, and the loop stops there.
                    for (i in 0 until extarsArray.length()) {
                        val extars = extarsArray.getJSONObject(i)
                        if (extars.has("intent_uri") && !TextUtils.isEmpty(extars.getString("intent_uri"))) {
                            extraMap = Gson().fromJson(
                                extars.toString(),
                                object : TypeToken<HashMap<String, String>>() {}.type
                            )
                            break
                        }
                    }
                    // If no entry has an intent_uri, the entry at index 2 is parsed instead. A
                    // missing entry throws, the exception is caught, and extraMap stays null, so
                    // the method returns false.
                    extraMap = extraMap ?: Gson().fromJson(
                        extarsArray.getJSONObject(2).toString(),
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            extraMap = any.extrasMap
        }
        if (extraMap != null) {
            // An intent_uri that parses is started and returns true. One rejected by
            // parseIntentUri falls through to the broadcast path below.
            var intentUri: String? = extraMap["intent_uri"]
            if (!TextUtils.isEmpty(intentUri)) {
                try {
                    startActivityWithMainActivity(
                        parseIntentUri(intentUri)
                    )
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // As task root, MainActivity starts first and this activity finishes. The payload JSON
            // is broadcast to NotificationReceiver in either case, and a non-root launcher just
            // finishes. Both paths return true.
            if (isTaskRoot) {
                startActivityWithMainActivity()
            }
            val queryIntent = NotificationReceiver.newIntent(this, Gson().toJson(extraMap))
            sendBroadcast(queryIntent)
            if (!isTaskRoot) {
                launcherNjf()
            }
            return true
        }
        return false
    }

    /**
     * Turns a VIEW link into a target. key wins. If key is empty, the s parameter holds a Base64
     * share code for GetQRCodePresenter. With neither, the whole URI string goes to the deep-link
     * converter.
     */
    private fun getUriParams() {
        LLog.d(TAG, " 用户登录成功，开始处理 H5 逻辑 ")
        val uri: Uri? = intent.data
        Log.d(TAG, "uri: $uri")
        var data: String?
        if (uri == null) {
            startDefaultActivity()
            return
        } else {
            // 校验 url param
            data = uri.getQueryParameter("key")
            Log.e("intent", "queryParameter: $data")
            if (TextUtils.isEmpty(data)) {
                val newParameter: String? = uri.getQueryParameter("s")
                if (!TextUtils.isEmpty(newParameter)) {
                    LLog.d(TAG, "newParameter: $newParameter")
                    // When s itself holds a link whose path contains /njf/t.html, that link's own
                    // s value is decoded and a missing one takes the default route. Any other s
                    // value is decoded directly.
                    if (newParameter?.contains("/njf/t.html") == true) {
                        val uriTemp = Uri.parse(newParameter)
                        val param = uriTemp.getQueryParameter("s")
                        if (!TextUtils.isEmpty(param)) {
                            // param is non-null here because the emptiness check just passed.
                            mGetQRCodePresenter?.getQRCode(Base64Util.decodeData(param!!))
                        } else {
                            startDefaultActivity()
                        }
                    } else {
                        mGetQRCodePresenter?.getQRCode(Base64Util.decodeData(newParameter!!))
                    }
                    return
                }
                data = uri.toString()
            }
        }
        // 链接带有 agencyUUID 时，保存为邀请类型的分享数据
        try {
            // Whichever branch set data, an agencyUUID parameter is stored as a type 13 ShareModel
            // before conversion starts.
            val agencyUUID = uri.getQueryParameter("agencyUUID")
            if (!TextUtils.isEmpty(agencyUUID)) {
                val shareModel =
                    ShareModel(13, agencyUUID)
                FengSettings.setShareModel(shareModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // During conversion, the loading dialog can be cancelled by an outside touch. Cancelling
        // removes this listener, detaches the converter and opens the fallback web page instead.
        loadingDialog.setCanceledOnTouchOutside(true)
        loadingDialog.setOnCancelListener {
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setOnCancelListener(null)
            mConvertDeepLinkingPresenter?.detachPresenter()
            var webIntent: Intent? = null
            try {
                webIntent = WebViewActivity.newIntent(
                    this,
                    mConvertDeepLinkingPresenter?.who1 as String
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // webIntent is null if who1 was not a String. startActivityWithMainActivity drops
            // nulls and still finishes this activity.
            startActivityWithMainActivity(webIntent)
        }
        loadingDialog.who = "$TAG/convertDeepLinking"
        loadingDialog.showDialog()
        // Runs with data set to the key value, or to the full URI string when key was empty.
        mConvertDeepLinkingPresenter?.convertDeepLinking(data)
        return
    }

    /**
     * Routes a decoded ShareModel. type 0 means parsing failed. Every type except 12 is saved with
     * FengSettings.setShareModel. A non-empty intentUri that parseIntentUri accepts is started
     * before the type switch. Otherwise each type checks its own required IDs and, when one is
     * missing, shows a debug toast and takes the default route.
     */
    private fun handleParam(model: ShareModel) {
        LLog.d(TAG, " 开始处理 ShareModel 逻辑 $model")
        if (model.type == 0) {
            ToastUtil.showToastDebug(" 解析数据失败 ")
            startDefaultActivity()
            return
        }

        if (model.type != 12) {
            FengSettings.setShareModel(model)
        }

        // Runs before any navigation, so a copied share link still in the clipboard is relabelled
        // as handled by this launch.
        dealClipboardInfo()

        if (!TextUtils.isEmpty(model.intentUri)) {
            try {
                startActivityWithMainActivity(parseIntentUri(model.intentUri))
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        when (model.type) {
            // Type 1 opens the product detail by commodity key, with empty strings for the
            // remaining three arguments. Type 2 passes the group key instead.
            1 -> {
                val keyID = model.commodityDetailsKeyID ?: run {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
                startActivityWithMainActivity(
                    CommodityDetailsMergeActivity.newIntent(
                        this,
                        keyID,
                        "",
                        "",
                        ""
                    )
                )
            }
            2 -> {
                val keyID = model.commodityDetailsKeyID
                val groupID = model.groupKeyID
                if (keyID == null || groupID == null) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
                startActivityWithMainActivity(
                    CommodityDetailsMergeActivity.newIntent(
                        this,
                        keyID,
                        groupID
                    )
                )
            }
            3 -> {
                val cid = model.merchantID ?: run {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
                startActivityWithMainActivity(ShopDetailsMergeActivity.newIntent(this, cid))
            }
            4 -> {
                val teacherID = model.teacherID
                val courseID = model.courseID
                if (teacherID == null && courseID == null) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
            }
            5 -> {
                val keyID = model.keyID
                // Types 5 and 8 both need a positive keyID. For example, 0 or null shows the debug
                // toast and takes the default route.
                if (keyID != null && keyID > 0) {
                    startActivityWithMainActivity(
                        MonitorRoomActivity.newIntent(
                            this,
                            keyID
                        )
                    )
                } else {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                }
            }
            6 -> {
                val merchantID = model.merchantID
                val keyID = model.keyID
                if (merchantID == null || keyID == null) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
                startActivityWithMainActivity(
                    ConsultationDetailsActivity.newIntent(
                        this,
                        keyID,
                        merchantID,
                        0
                    )
                )
            }
            7 -> {
                if (model.keyID == null) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
            }
            8 -> {
                val keyID = model.keyID
                if (keyID != null && keyID > 0) {
                    startActivityWithMainActivity(
                        MonitorRoomActivity.newIntent(
                            this,
                            keyID
                        )
                    )
                } else {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                }
            }
            9 -> {
                // Kept in the field so the login round trip can reach it. Logged-in users go
                // straight to handleAgencyGroupUUID.
                mAgencyGroupUUID = model.agencyGroupUUID
                if (mAgencyGroupUUID == null) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }
                if (FengSettings.isLogin()) {
                    handleAgencyGroupUUID()
                } else {
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_AGENCY_GROUP_UUID
                    )
                }
            }
            10 -> {
                val agencyUUID = model.agencyUUID
                if (TextUtils.isEmpty(agencyUUID)) {
                    startDefaultActivity()
                    return
                }
                if (FengSettings.isLogin()) {
                    // userID 0 counts as no user, and only a user without an inviter may enter the
                    // code. A user who is not logged in goes to login, and the
                    // REQUEST_CODE_AGENCY_INVITE_UUID result repeats the inviter check.
                    if (FengViewModel.userBean.userID != 0 && FengViewModel.userBean.hasInviter == 0) {
                        startActivityWithMainActivity(
                            WriteInviteCodeActivity.newIntent(
                                this,
                                agencyUUID
                            )
                        )
                    } else {
                        MaterialDialog.Builder(this)
                            .content(" 您已经填写过邀请码，不能重复关联了。")
                            .positiveText(" 确定 ")
                            .onPositive { dialog, which ->
                                startDefaultActivity()
                            }
                            .show()
                    }
                } else {
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_AGENCY_INVITE_UUID
                    )
                }
            }
            11 -> {
                // If the share carries no chat user, it is looked up by userID, which is sent as
                // text.
                mAddFriendTimUser = model.timUser
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    mGetTimUserByUserIDPresenter?.getTimUserByUserID("" + model.userID)
                } else {
                    ToastUtil.showToast("敬请期待")
                }
            }
            12 -> {
                mActivitySaleOrderNo = model.orderNo
                mActivitySaleMergeOrderNo = model.mergeOrderNo

                // At least one order number is required. After login, onActivityResult repeats the
                // same merge-first choice.
                if (TextUtils.isEmpty(mActivitySaleOrderNo) && TextUtils.isEmpty(
                        mActivitySaleMergeOrderNo
                    )
                ) {
                    ToastUtil.showToastDebug(" 解析数据失败 ")
                    startDefaultActivity()
                    return
                }

                if (FengSettings.isLogin()) {
                    if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mFindOrderDetailByMergeOrderNoPresenter
                            ?.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo)
                    } else {
                        mGetOrderDetailsByOrderNoPresenter?.getOrderDetailsByOrderNo(mActivitySaleOrderNo)
                    }
                } else {
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_ACTIVITY_SALE_ORDER
                    )
                }
            }
            13 -> {
                ToastUtil.showToast(" 欢迎使用青禾集 ")
                // A non-root launcher just finishes and returns to the activity underneath it,
                // while a root launcher opens MainActivity.
                if (!isTaskRoot) {
                    launcherNjf()
                } else {
                    startDefaultActivity()
                }
            }
            14 -> {
                val keyID = model.detaisKeyID
                val shareWhere = model.shareWhere
                // shareWhere 1 opens XcTikActivity. Any other value, null included, opens
                // ArticleDetailsActivity for detaisKeyID.
                if (shareWhere != null && shareWhere == 1) {
                    startActivityWithMainActivity(XcTikActivity.newIntent(this))
                } else {
                    startActivityWithMainActivity(
                        ArticleDetailsActivity.newIntent(
                            this,
                            keyID!!,
                            false,
                            false
                        )
                    )
                }
            }
            15 -> {
                val userID = model.userID
                startActivityWithMainActivity(XcUserHomeActivity.newIntent(this, userID!!))
            }
            16 -> {
                startActivityWithMainActivity(WeMediaHomeActivity.newIntent(this))
            }
            else -> {
                // Types outside 1 to 16 use this second switch. 1027 calls startActivity directly,
                // so MainActivity opens with 5 and tenantId but this activity does not finish.
                when (model.type) {
                    1025 -> {
                        val linkUrl = model.linkUrl
                        if (!TextUtils.isEmpty(linkUrl)) {
                            startActivityWithMainActivity(
                                WebViewActivity.newIntent(
                                    this,
                                    linkUrl!!
                                )
                            )
                        }
                    }
                    1026 -> {
                        startActivityWithMainActivity(MonitorActivity.newIntent(this))
                    }
                    1027 -> {
                        startActivity(
                            MainActivity.newIntent(
                                this,
                                5,
                                model.tenantId
                            )
                        )
                    }
                    else -> {
                        LLog.d(TAG, " 没有解析出 ShareModel 数据 ")
                        ToastUtil.showToastDebug(" 不支持的跳转信息 ")
                        startDefaultActivity()
                    }
                }
            }
        }
    }

    /**
     * Only closes this activity; whatever sits below it in the task becomes visible.
     */
    private fun launcherNjf() {
        finish()
    }

    /**
     * Builds an Intent from an intent: URI and keeps it inside this app. The selector is dropped,
     * the package is set to this app, a component in another package fails require with
     * IllegalArgumentException, and the four URI-permission grant flags are masked off. Every
     * caller wraps it in try and falls back on failure.
     */
    private fun parseIntentUri(uri: String?): Intent {
        val parsed = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        parsed.selector = null
        parsed.`package` = packageName
        require(parsed.component == null || parsed.component!!.packageName == packageName) { "intent URI names another app: $uri" }
        // Example: NEW_TASK together with GRANT_READ_URI_PERMISSION becomes NEW_TASK alone. Flags
        // outside the four grant flags pass through unchanged.
        parsed.flags = parsed.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return parsed
    }

    /**
     * Final step of most routes. Null intents are dropped. When this is the task root and no given
     * intent targets MainActivity, MainActivity is inserted first so Back from the target lands
     * there. IntroActivity follows when the launcher-version flag is false, and this activity
     * always finishes. Example: startDefaultActivity passes [null], which filters to an empty
     * list; as root it becomes [MainActivity], otherwise nothing starts and the launcher just
     * closes.
     */
    private fun startActivityWithMainActivity(vararg outIntents: Intent?) {
        val mainIntent = MainActivity.newIntent(this)
        var hasSame = false
        val transferIntents: MutableList<Intent>?
        transferIntents = if (outIntents.isNotEmpty()) {
            for (intent in outIntents) {
                val outName = intent?.component?.className
                // Only the class name is compared, so any intent aimed at MainActivity, whatever
                // its extras, stops the default one from being added.
                if (outName == mainIntent.component?.className) {
                    hasSame = true
                    break
                }
            }

            outIntents.filterNotNull().toMutableList()
        } else {
            null
        }
        val intents = transferIntents ?: mutableListOf()
        if (isTaskRoot && !hasSame) {
            intents.add(0, mainIntent)
        }
        // The size check keeps startActivities from being called with an empty array.
        if (intents.size > 0) startActivities(intents.toTypedArray())
        if (!FengSettings.getRunLauncherVersion1()) {
            startActivity(IntroActivity.newIntent(this))
        }
        finish()
    }

    /**
     * If the description text lacks njf and the first item's text contains /njf/t.html, the same
     * text is put back under the label njf clip clear. That label contains njf, the text the
     * description check looks for.
     */
    private fun dealClipboardInfo() {
        val manager: ClipboardManager? =
            getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        //判断剪切板不为空,和数据中是否有文本数据
        if (manager != null && manager.hasPrimaryClip() && !(manager.primaryClipDescription.toString()
                .contains("njf"))
        ) {
            val clipData = manager.primaryClip
            if (clipData != null && clipData.itemCount > 0 && (!TextUtils.isEmpty(
                    clipData.getItemAt(0).text
                ))
            ) {
                val addedText: ClipData.Item = clipData.getItemAt(0)
                LLog.d(TAG, addedText.text.toString())
                if (addedText.text.toString().contains("/njf/t.html")) {
                    manager.setPrimaryClip(ClipData.newPlainText("njf clip clear", clipData.getItemAt(0).text));
                }
            }
        }
    }

    /**
     * Checks run in order. isHideAgency 0 offers contact with the platform. A user with a non-zero
     * userID and isAgency 0 gets the certification-state flow. A user who is not logged in goes to
     * login with REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN. Only after all of these is
     * AgencyCreateGroupActivity opened with mAgencyGroupUUID.
     */
    private fun handleAgencyGroupUUID() {
        if (FengViewModel.userBean.isHideAgency == 0) {
            MaterialDialog.Builder(this)
                .content(" 你还没有申请推广认证，是否马上申请？")
                .autoDismiss(true)
                .cancelable(false)
                .positiveText(" 联系平台 ")
                .negativeText(" 取消 ")
                .onPositive { dialog, which ->
                    mServiceInfosPresneter?.getServiceInfos("" + FengViewModel.userBean.userID)
                }
                .onNegative { dialog, which ->
                    startDefaultActivity()
                }
                .show()
            return
        }
        if (FengViewModel.userBean.userID != 0 && FengViewModel.userBean.isAgency == 0) {
            mGetAgencyInfoPresenter?.getAgencyInfo()
            return
        }
        if (!FengSettings.isLogin()) {
            startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN)
            return
        }
        startActivityWithMainActivity(
            AgencyCreateGroupActivity.newIntent(
                this,
                mAgencyGroupUUID
            )
        )
    }

    /**
     * Any result other than RESULT_OK returns early and leaves this activity on screen. Each
     * request code resumes the route that started it from the fields saved before login. An
     * unknown request code falls back to MainActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_AGENCY_GROUP_UUID_F1, REQUEST_CODE_AGENCY_GROUP_UUID_F2, REQUEST_CODE_AGENCY_GROUP_UUID_2, REQUEST_CODE_AGENCY_GROUP_UUID_3 -> {
                startDefaultActivity()
            }
            REQUEST_CODE_AGENCY_GROUP_UUID -> {
                handleAgencyGroupUUID()
            }
            REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN -> {
                // When data is null, the when sees null and matches nothing; returned data without
                // the extra reads as 1.
                when (data?.getIntExtra("extra_type", 1)) {
                    1 -> {
                        if (FengViewModel.userBean.userID != 0 && FengViewModel.userBean.isAgency == 0) {
                            mGetAgencyInfoPresenter?.getAgencyInfo()
                            return
                        }
                        startActivityWithMainActivity(
                            AgencyCreateGroupActivity.newIntent(
                                this,
                                mAgencyGroupUUID
                            )
                        )
                    }
                    2 -> {
                        mServiceInfosPresneter?.getServiceInfos("" + FengViewModel.userBean.userID)
                    }
                }

            }
            REQUEST_CODE_AGENCY_INVITE_UUID -> {
                // The inviter check is repeated after login. A user who may still enter the code
                // only gets launcherNjf here.
                if (FengViewModel.userBean.userID != 0 && FengViewModel.userBean.hasInviter == 0) {
                    launcherNjf()
                } else {
                    MaterialDialog.Builder(this)
                        .content(" 您已经填写过邀请码，不能重复关联了。")
                        .positiveText(" 确定 ")
                        .onPositive { dialog, which ->
                            startDefaultActivity()
                        }
                        .show()
                }
            }
            REQUEST_CODE_ACTIVITY_SALE_ORDER -> {
                // If login returned OK while the user is still not logged in, login is started
                // again with the same request code.
                if (FengSettings.isLogin()) {
                    if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mFindOrderDetailByMergeOrderNoPresenter
                            ?.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo)
                    } else {
                        mGetOrderDetailsByOrderNoPresenter?.getOrderDetailsByOrderNo(
                            mActivitySaleOrderNo
                        )
                    }
                } else {
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_ACTIVITY_SALE_ORDER
                    )
                }

            }
            REQUEST_CODE_SHORTCUT -> {
                // The login screen returns the shortcut code as extra_type. Its default of 0 falls
                // to the default route.
                when (data?.getIntExtra("extra_type", 0)) {
                    LAUNCHER_SHORTCUT_SCANNER -> {
                        startActivityWithMainActivity(ScannerCodeActivity.newIntent(this))
                    }
                    LAUNCHER_SHORTCUT_BUYER_ORDER -> {
                        startActivityWithMainActivity(BuyerOrderManagerActivity.newIntent(this))
                    }
                    LAUNCHER_SHORTCUT_SELLER_ORDER -> {
                        startActivityWithMainActivity(
                            SellerOrderManagerActivity2.newIntent(
                                this
                            )
                        )
                    }
                    LAUNCHER_SHORTCUT_AGENCY_MANAGER -> {
                        startActivityWithMainActivity(AgencyManagerActivity.newIntent(this))
                    }
                    else -> {
                        startDefaultActivity()
                    }
                }
            }
            REQUEST_CODE_ADD_FRIEND -> {
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    ToastUtil.showToast(" 暂时没有用户信息 ")
                } else {
                    ToastUtil.showToast("敬请期待")
                }
            }
            else -> {
                startActivityWithMainActivity()
            }
        }
    }

    /**
     * Public with a single View parameter, the form a layout onClick handler needs. It skips any
     * remaining routing and opens the main screen.
     */
    fun finish(view: View) {
        startActivityWithMainActivity()
    }

    /**
     * Common fallback used by nearly every failure branch. The single null argument makes
     * startActivityWithMainActivity start only MainActivity, and only when this is the task root.
     */
    internal fun startDefaultActivity() {
        startActivityWithMainActivity(null)
    }

    companion object {
        internal const val TAG = "LauncherActivity"
        const val EXTRA_NEED_LOGIN = "extra_need_login"
        private const val WHAT_COUNT_DOWN = 1024

        /**
         * Extras written by newIntent; EXTRA_SHORTCUT_WHAT carries one of the LAUNCHER_SHORTCUT
         * codes below.
         */
        private const val EXTRA_SHORTCUT_LAUNCHER = "extra_shortcut_launcher"
        private const val EXTRA_SHORTCUT_WHAT = "extra_shortcut_what"
        /**
         * Code 0 also makes newIntent mark the intent as not a shortcut launch.
         */
        const val LAUNCHER_SHORTCUT_DEFAULT = 0
        const val LAUNCHER_SHORTCUT_SCANNER = 1
        const val LAUNCHER_SHORTCUT_BUYER_ORDER = 2
        const val LAUNCHER_SHORTCUT_SELLER_ORDER = 3
        const val LAUNCHER_SHORTCUT_AGENCY_MANAGER = 4

        /**
         * Example: newIntent(ctx, 3) sets the shortcut flag true and what to 3, which routes to
         * seller orders. newIntent(ctx, 0) sets the flag false, so handleIntent treats the launch
         * as an ordinary one.
         */
        fun newIntent(context: Context, what: Int): Intent {
            val intent = Intent(context, LauncherActivity::class.java)
            intent.putExtra(EXTRA_SHORTCUT_LAUNCHER, what > 0)
            intent.putExtra(EXTRA_SHORTCUT_WHAT, what)
            return intent
        }

        /**
         * Each request code has its own value, so onActivityResult can tell the login and
         * certification round trips apart. F1, F2, 2 and 3 all end in the default route.
         */
        private const val REQUEST_CODE_AGENCY_GROUP_UUID = 1024
        private const val REQUEST_CODE_AGENCY_GROUP_UUID_F1 = 1026
        private const val REQUEST_CODE_AGENCY_GROUP_UUID_F2 = 1025
        private const val REQUEST_CODE_AGENCY_GROUP_UUID_2 = 1027
        private const val REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN = 1030
        private const val REQUEST_CODE_AGENCY_GROUP_UUID_3 = 1028
        private const val REQUEST_CODE_AGENCY_INVITE_UUID = 1031
        private const val REQUEST_CODE_ACTIVITY_SALE_ORDER = 1032
        private const val REQUEST_CODE_SHORTCUT = 1033
        private const val REQUEST_CODE_ADD_FRIEND = 1034

        @Deprecated("")
        @JvmField
        var saveAndGetObject = SaveAndGetObject()

        /**
         * The signed-in user as older callers read it; its content is always FengViewModel's
         * current user, where login now stores it.
         */
        @JvmField
        val userBean: UserBean = object : UserBean() {
            override fun getContent(): UserBean.Content = FengViewModel.userBean
        }

        @JvmField
        var sLocation: Location? = null

        /** The last fix that the Flutter pages' location request took (see requestLocation). */
        @JvmField
        var sHWLocation: com.huawei.hms.location.HWLocation? = null
    }
}
