/*
 * Shows the detail page for one commodity. The page is opened by one of the companion newIntent
 * builders, which pass either a goods id or a commodity-details key. onCreate reads the intent and
 * shows a placeholder image and name. onStart then fetches the full model through one of two
 * presenters whenever none is held yet. A successful load stores the shared
 * mCommodityContentGroupModel and runs inflateData, which fills the title bar, the bottom action
 * bar, the hosted GoodsInfoMergeFragment and the review drawer, then requests the data behind the
 * pull-down second floor. The hosted fragments call back here to share, review, group-buy and pick
 * specifications; actions that need login start LoginV2Activity for a result and resume in
 * onActivityResult, while EventBus messages refresh the cart badge and collection state or retry a
 * failed load.
 */
package com.alrezo.tornado.uiv2.home.commodity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.raldazo.im.JIM
import com.lornera.app.v3.chat.CardConfirmSheetFragment
import com.lornera.app.v3.chat.CardMessageMapper
import com.lornera.app.v3.report.ReportActivity
import com.lornera.myktx.binding
import com.lornera.myktx.compatColor
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.contract.GetGroupBuyInfoView
import com.alrezo.tornado.contract.GetMyCartNumView
import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView
import com.alrezo.tornado.contract.GetNewGoodsDetailsView
import com.alrezo.tornado.contract.GoodsCollectView
import com.alrezo.tornado.contract.ServiceInfosView
import com.alrezo.tornado.databinding.ActivityCommodityDetailsMergeBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.FindAddressListModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GroupInfoModel
import com.alrezo.tornado.model.bean.GroupListBean
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.model.bean.service.ServiceModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.presenter.GetGroupBuyInfoPresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.presenter.GetNewGoodsDetailsByGoodsIDPresenter
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter
import com.alrezo.tornado.presenter.GetTwoFloorPresenter
import com.alrezo.tornado.presenter.GoodsCollectPresenter
import com.alrezo.tornado.presenter.ServiceInfosPresneter
import com.alrezo.tornado.ui.base.BaseBroadcastActivity
import com.alrezo.tornado.ui.commomview.ServiceChatActivity
import com.alrezo.tornado.ui.commomview.SharePinDanDialogFragment
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.JoinPersonGroupDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.buyer.collection.GoodsUnExist
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.SellerNoticeActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.home.commodity.goods.EvaluateListDialogFragment
import com.alrezo.tornado.uiv2.home.commodity.goods.GoodsInfoMergeFragment
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.room.ShareConversationSheetFragment
import com.alrezo.tornado.uiv2.monitor.room.SharePosterDialogFragment
import com.alrezo.tornado.uiv2.monitor.room.ShareRecentContactsView
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.JumpToContactUtil
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.StringUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.ViewUtils
import com.alrezo.tornado.utils.applyWindowInsets
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.view.MyLoadingDialog
import java.io.ByteArrayOutputStream
import java.util.Arrays
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both fragment callback interfaces, so GoodsInfoMergeFragment (first floor) and
 * TwoFloorFragment (second floor) both call into this activity. Most of those callbacks read
 * mCommodityContentGroupModel, so they assume a detail load has already succeeded or a model came
 * with the intent.
 */
class CommodityDetailsMergeActivity : BaseBroadcastActivity(), GoodsInfoMergeFragment.Callbacks,
    TwoFloorFragment.Callbacks {

    /**
     * View binding for the whole layout. Every view access in this class goes through it,
     * including delayed runnables, Glide listeners and presenter callbacks that can fire after the
     * request was started.
     */
    private val binding: ActivityCommodityDetailsMergeBinding by binding()

    /**
     * Asks for the cart item count. It is called after each successful detail load when logged in,
     * on the cart-change event, and on the login event. Its callback only updates the badge text
     * and visibility.
     */
    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null

    /**
     * Holds 0 until inflateData copies the merchant id from the loaded model. It is then the key
     * for the read-notice check and is passed to the seller notice and group-share screens.
     */
    var merchantID = 0

    /**
     * Taken from the intent only when no goods id was given; inflateData then overwrites it with
     * the loaded model's key. When the page is opened by goods id it therefore stays 0 until the
     * first successful load. It keys the detail request, the review list fragment, the
     * second-floor request and onCheckBreakCondition.
     */
    var mCommodityDetailsKeyID = 0


    private var serviceInfosPresneter: ServiceInfosPresneter? = null
    private var jumpToContactUtil: JumpToContactUtil? = null

    var mGoodsMultiSpecificationKeyID = 0
    var mShowTruck = false
    /**
     * Found or created only when the second-floor request succeeds. The behavior's before-enter
     * listener refuses to enter the second floor while this is still null.
     */
    private var mTwoFloorFragment: TwoFloorFragment? = null


    /**
     * Posted from onCreate with a 3000 ms delay to make the retry text visible. runCatching
     * swallows any exception from touching the binding, and onDestroy removes the callback if it
     * has not yet run.
     */
    private val mPostAction = Runnable {
        runCatching {
            binding.textViewAgainInit.visibility = View.VISIBLE
        }
    }
    /**
     * Created in initView, so it exists only after onCreate has run initView. The presenter
     * callbacks, getGoodsDetail and onDestroy all dereference it with !!.
     */
    private var myLoadingDialog: MyLoadingDialog? = null
    /**
     * Loads details by goods id. getGoodsDetail uses it whenever mGoodsId is nonzero.
     */
    private var mGetNewGoodsDetailsByGoodsIDPresenter: GetNewGoodsDetailsByGoodsIDPresenter? =
        null
    /**
     * Loads details by commodity-details key. getGoodsDetail uses it whenever mGoodsId is 0.
     */
    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null
    /**
     * Fetches one group-buy record. The fetch is triggered by a join-group key from the intent
     * (through inflateData), by onJoinGroup, or by a successful login returning with
     * REQUEST_CODE_JOIN_PERSON_GROUP.
     */
    private var mGetGroupBuyInfoPresenter: GetGroupBuyInfoPresenter? = null
    /**
     * Toggles or queries the collected state. Callers set its what field to the state they are
     * asking for (0 uncollected, 1 collected) before calling goodsCollect, and the success
     * callback reads what back to pick the toast and icon.
     */
    private var mGoodsCollectPresenter: GoodsCollectPresenter? = null
    /**
     * Fetches the second-floor content. Its success callback adds TwoFloorFragment and plays the
     * half-floor teaser.
     */
    private var mGetTwoFloorPresenter: GetTwoFloorPresenter? = null

    /**
     * 二楼Behavior
     */
    private var mSecondFloorBehavior: SecondFloorBehavior? = null
    /**
     * Holds the last sheet built by openShareDialog. The poster and platform share callbacks
     * dismiss it with !!. The sheet is assigned before it is shown, so those callbacks find it
     * set.
     */
    private var mBottomMenuSheetDialog: ComposeShareSheetDialogFragment? = null
    /**
     * Title bar opacity computed in onScrollChange. It runs from 0 at the top of the scroll to 1
     * after one device width of scrolling.
     */
    private var mAlphaY = 0f
    /**
     * Kept so that showSpecificationDialog can refuse to open a second dialog while the previous
     * one is still showing.
     */
    private var mSelectSpecificationDialogFragment: SelectSpecificationDialogFragment? = null
    /**
     * True when the intent carried a nonzero join-group key. It makes inflateData fetch that
     * group, and it makes the group-buy success callback show the join dialog directly; that
     * callback then clears the flag.
     */
    private var outsideWantToJoinGroup = false
    /**
     * The group-buy record to fetch. It is kept across the login round trip so that
     * onActivityResult can repeat the request for the same record.
     */
    internal var mJoinGroupKeyId = 0
    /**
     * The first-floor content fragment. It is created or found again in initView, so it is
     * non-null from then on, and many handlers use it with !!.
     */
    private var mGoodsInfoFragment: GoodsInfoMergeFragment? = null
    /**
     * Sale activity phase: 0 pre-sale, 1 started, 2 ended. The three onActivitySale callbacks set
     * it, and it is passed into each new specification dialog.
     */
    private var mActivitySaleState = 0
    private var mWantSaleType = 0
    private var mEncodeData: String? = null
    /**
     * Nonzero only when the intent carried GOODS_ID. While nonzero, every detail load goes by
     * goods id instead of by key.
     */
    private var mGoodsId = 0
    /**
     * The loaded detail model, or the one serialized into the intent. Null means nothing has
     * loaded yet; onStart and the network event test for null to decide whether to fetch again.
     */
    private var mCommodityContentGroupModel: CommodityContentGroupModel? = null

    /**
     * Guards the share sheet. It refuses while no model is loaded and refuses for state 4, which
     * its toast calls a preview item. Otherwise it opens the sheet in share mode, with platforms
     * and recent contacts and no menu.
     */
    private fun shareCommodity() {
        if (mCommodityContentGroupModel == null) {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！")
            return
        }
        if (mCommodityContentGroupModel!!.content.commodityDetailsModel.state == 4) {
            ToastUtil.showToast("预览商品不能分享")
            return
        }
        if (mCommodityContentGroupModel != null) {
            openShareDialog(more = false)
        } else {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！")
        }
    }

    /**
     * Places broadcast overlays below the status bar plus a 58 dp title area. For example, a 72 px
     * status bar at density 3 gives 72 + 174 = 246 px.
     */
    override fun getBroadcastOffsetY(): Int {
        return ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 58f)
    }

    /**
     * A back request from TwoFloorFragment leaves the second floor instead of finishing the
     * activity.
     */
    override fun onBack() {
        mSecondFloorBehavior?.leaveSecondFloor()
    }

    /**
     * Gives the second floor the current detail bean. The outer model must already be loaded,
     * because it is dereferenced with !!; only a null content yields null.
     */
    override fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean? {
        return if (mCommodityContentGroupModel!!.content != null) {
            mCommodityContentGroupModel!!.content.commodityDetailsModel
        } else null
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Sets dark status-bar icons with auto dark mode and a white navigation bar. The configuration
     * is tagged with COMMODITY_DETAIL_STATUS_ID.
     */
    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .addTag(COMMODITY_DETAIL_STATUS_ID)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for the @Subscribe handler getMyCartNum. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        binding.linearLayoutBottomOption.applyWindowInsets()
        // Back is handled in priority order. A GONE bottom bar means the second floor is showing,
        // so back leaves it. Otherwise an open review drawer is closed, and otherwise the goods
        // fragment may consume the event. Only after all three decline is the callback disabled
        // and the event re-dispatched, so the next handler or the default behavior runs.
        onBackPressedDispatcher.addCallback(this, true) {
            if (binding.linearLayoutBottomOption.visibility == View.GONE) {
                mSecondFloorBehavior?.let {
                    it.leaveSecondFloor()
                    return@addCallback
                }
            }
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                return@addCallback
            }
            if (mGoodsInfoFragment?.onBackPressed() == true) return@addCallback
            // Disabling first is required. Without it, the re-dispatch would reach this same
            // callback again and loop.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
        // The mask over the status bar area is sized to the real status bar height.
        binding.viewInitStatusBarMask.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        // Grows the title bar by the status bar height, so its contents sit below the status bar
        // in the immersive layout.
        binding.relativeLayoutTitleBar.layoutParams.height =
            binding.relativeLayoutTitleBar.layoutParams.height +
                    ImmersionBar.getStatusBarHeight(this)
        // The review panel spans the full screen width and is padded at the top by the title bar
        // height, so its list starts below the bar.
        binding.frameLayoutEvaluate.layoutParams.width =
            ScreenUtils.getWidth(this)
        binding.frameLayoutEvaluate
            .setPadding(0, binding.relativeLayoutTitleBar.layoutParams.height, 0, 0)
        binding.frameLayoutEvaluate.translationY = binding.frameLayoutEvaluate.width.toFloat()
        // Pushes the review label down by the status bar height, matching the title bar offset
        // above.
        binding.textViewReview.setPadding(
            0, ImmersionBar.getStatusBarHeight(this),
            0, 0
        )
        // Places the image used by the add-to-cart fly animation at 28.2% of the screen height
        // from the top. On a 2000 px tall screen that is a top margin of 564 px.
        val layoutParams = binding.run { imageViewCommodityImage.layoutParams as RelativeLayout.LayoutParams }
        layoutParams.setMargins(
            0, (ScreenUtils.getHeight(this) * 0.28200000000000003).toInt(),
            0, 0
        )
        // A nonzero goods id takes precedence. The page then loads by goods id and may carry a
        // join-group key; otherwise the commodity-details key is read and used for loading.
        if (intent.getIntExtra(GOODS_ID, 0) != 0) {
            mGoodsId = intent.getIntExtra(GOODS_ID, 0)
            mJoinGroupKeyId = intent.getIntExtra(JOIN_GROUP_KEY_ID, 0)
            outsideWantToJoinGroup = mJoinGroupKeyId != 0
        } else {
            mCommodityDetailsKeyID = intent.getIntExtra(COMMODITY_DETAILS_KEY_ID, 0)
        }
        mGoodsMultiSpecificationKeyID = intent.getIntExtra(GOODS_MULTI_SPECIFICATION_KEY_ID, 0)
        mShowTruck = intent.getBooleanExtra(SHOW_TRUCK, false)
        mWantSaleType = intent.getIntExtra(SALE_TYPE, 0)
        // When a whole model is passed in, the field is already non-null, so onStart never issues
        // the first network fetch.
        mCommodityContentGroupModel =
            intent.getSerializableExtra(GOODS_MODEL) as CommodityContentGroupModel?
        val bitmap = intent.getByteArrayExtra(GOODS_IMAGE_BITMAP)?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }

        val ImageUrl = intent.getStringExtra(GOODS_Image)
        intent.getStringExtra(GOODS_PRICE)
        val Name = intent.getStringExtra(GOODS_NAME)
        // Shows a placeholder before the load completes. The decoded bitmap wins over the image
        // URL when both are present.
        if (!TextUtils.isEmpty(ImageUrl) || bitmap != null) {
            Glide.with(this)
                .load(if (bitmap == null) ImageUrl else bitmap)
                .into(binding.imageViewInitGoodsImage)
        }
        if (!TextUtils.isEmpty(Name)) {
            binding.textViewInitCommodityName.text = Name
        }
        // Presenters are built first. initView then creates the loading dialog and the goods
        // fragment that the presenter callbacks use. Both finish before onStart calls
        // getGoodsDetail.
        initPresenter()
        initView()
        binding.textViewAgainInit
            .postDelayed(mPostAction, 3000)
    }

    /**
     * Wires each presenter to an anonymous view callback. No request is sent from here; requests
     * start in getGoodsDetail, inflateData and the click handlers.
     */
    private fun initPresenter() {
        mGetNewGoodsDetailsByGoodsIDPresenter =
            GetNewGoodsDetailsByGoodsIDPresenter(
                object : GetNewGoodsDetailsByGoodsIDView {
                    // On a successful load by goods id: store the model, copy sale-type-4 limits
                    // onto its specifications, refresh the cart badge when logged in, fill the UI,
                    // request the second floor, and load group data when the select types include
                    // "3".
                    override fun onSuccess(listModel: CommodityContentGroupModel) {
                        myLoadingDialog!!.closeDialog()
                        mCommodityContentGroupModel = listModel
                        // Only the first sale type with value 4 is processed; the break stops
                        // after it. For example, an activityLimit of 2 gives every specification
                        // under it a localActivityLimit of 2.
                        for (goodsSaleTypeBean in mCommodityContentGroupModel!!.content.commodityDetailsModel.goodsSaleTypeList) {
                            if (goodsSaleTypeBean.saleType == 4) {
                                for (multiSpecificationBean in goodsSaleTypeBean.multiSpecification) {
                                    multiSpecificationBean.localActivityLimit = goodsSaleTypeBean.activityLimit
                                }
                                break
                            }
                        }
                        if (FengSettings.isLogin()) getMyCartNumPresenter!!.getMyCartNum()
                        inflateData()
                        // Runs after inflateData, so mCommodityDetailsKeyID already holds the
                        // loaded key even when the page was opened by goods id.
                        mGetTwoFloorPresenter!!.getTwoFloor(mCommodityDetailsKeyID, 1, 1)
                        val selectTypeList = mCommodityContentGroupModel!!.content.commodityDetailsModel.selectTypeList
                        if (selectTypeList.contains("3")) mGoodsInfoFragment!!.initGroupData()
                    }

                    // An error whose text contains 不存在 ("does not exist") opens GoodsUnExist with
                    // the message and finishes this page. The retry text and the error toast are
                    // shown in every failure case.
                    override fun onFailure(error: String) {
                        LLog.v(TAG, error)
                        myLoadingDialog!!.closeDialog()
                        if (error.contains("不存在")) {
                            startActivity(
                                Intent(this@CommodityDetailsMergeActivity, GoodsUnExist::class.java)
                                    .apply { putExtra(GoodsUnExist.DELETED_MESSAGE, error) })
                            finish()
                        }
                        binding.textViewAgainInit.visibility = View.VISIBLE
                        ToastUtil.showToastError(error)
                    }
                }
            )
        // Same handling as the goods-id presenter, used when loading by commodity-details key.
        mGetNewGoodsDetailsPresenter = GetNewGoodsDetailsPresenter(object : GetNewGoodsDetailsView {
            override fun onSuccess(listModel: CommodityContentGroupModel) {
                myLoadingDialog!!.closeDialog()
                mCommodityContentGroupModel = listModel
                for (goodsSaleTypeBean in mCommodityContentGroupModel!!.content.commodityDetailsModel.goodsSaleTypeList) {
                    if (goodsSaleTypeBean.saleType == 4) {
                        for (multiSpecificationBean in goodsSaleTypeBean.multiSpecification) {
                            multiSpecificationBean.localActivityLimit = goodsSaleTypeBean.activityLimit
                        }
                        break
                    }
                }
                if (FengSettings.isLogin()) getMyCartNumPresenter!!.getMyCartNum()
                inflateData()
                mGetTwoFloorPresenter!!.getTwoFloor(mCommodityDetailsKeyID, 1, 1)
                val selectTypeList = mCommodityContentGroupModel!!.content.commodityDetailsModel.selectTypeList
                if (selectTypeList.contains("3")) mGoodsInfoFragment!!.initGroupData()
            }

            override fun onFailure(error: String) {
                LLog.v(TAG, error)
                myLoadingDialog!!.closeDialog()
                if (error.contains("不存在")) {
                    startActivity(
                        Intent(this@CommodityDetailsMergeActivity, GoodsUnExist::class.java)
                            .apply { putExtra(GoodsUnExist.DELETED_MESSAGE, error) }
                    )
                    finish()
                }
                binding.textViewAgainInit.visibility = View.VISIBLE
                ToastUtil.showToastError(error)
            }
        })
        // The server sends the count as text. Empty text leaves the badge unchanged, and text that
        // does not parse is swallowed by the catch. For example, "0" hides the badge, "5" shows 5,
        // and "150" shows 99+.
        getMyCartNumPresenter = GetMyCartNumPresenter(object : GetMyCartNumView {
            override fun getMyCartNumSuccess(baseModel: BaseModel) {
                if (TextUtils.isEmpty(baseModel.content)) return
                try {
                    val cartNum = baseModel.content.toInt()
                    if (cartNum > 0) binding.textViewOptionCartNumber.visibility = View.VISIBLE
                    else binding.textViewOptionCartNumber.visibility = View.GONE
                    if (cartNum > 99) binding.textViewOptionCartNumber.text = "99+"
                    else binding.textViewOptionCartNumber.text = "" + cartNum
                } catch (e: Throwable) {
                }
            }

            override fun getMyCartNumFail(error: String) {
                LLog.d(TAG, error)
            }
        })
        // Success opens the service chat with the returned service info.
        serviceInfosPresneter = ServiceInfosPresneter(object : ServiceInfosView {
            override fun getServiceInfosSuccess(serviceModel: ServiceModel) {
                myLoadingDialog!!.closeDialog()
                ServiceChatActivity.intentThere(this@CommodityDetailsMergeActivity, serviceModel)
            }

            override fun getServiceInfosFail(error: String) {
                myLoadingDialog!!.closeDialog()
                // Only an error mentioning that no agent is online (没有客服在线) offers the
                // leave-a-message dialog; any other error is a plain toast.
                if (error.contains("没有客服在线")) handleServiceOfflineDialog()
                else ToastUtil.showToast(error)
            }
        })
        mGetGroupBuyInfoPresenter = GetGroupBuyInfoPresenter(object : GetGroupBuyInfoView {
            // Opens the specification dialog in join mode (saleType 3) when the group is still
            // joinable: residueTime at least 1000, members still needed, nowType not 1, and the
            // fetch did not come from an intent join link. Logged-out users are sent to login
            // first. In every other case the non-cancelable join dialog is shown and the link flag
            // is cleared.
            override fun onSuccess(listModel: GroupInfoModel) {
                myLoadingDialog!!.closeDialog()
                if (listModel.content.residueTime >= 1000 && listModel.content.residueGroupByUserNum != 0 && listModel.content.nowType != 1
                    && !outsideWantToJoinGroup
                ) {
                    if (FengSettings.isLogin()) {
                        showSpecificationDialog(3, listModel.content)
                        return
                    }
                    // The key is stored so that the REQUEST_CODE_JOIN_PERSON_GROUP result can
                    // fetch the same group again after login.
                    mJoinGroupKeyId = listModel.content.groupBuyDetailsKeyID
                    startActivityForResult(
                        LoginV2Activity.newIntent(this@CommodityDetailsMergeActivity, 1),
                        REQUEST_CODE_JOIN_PERSON_GROUP
                    )
                    return
                }
                outsideWantToJoinGroup = false
                val dialog = JoinPersonGroupDialogFragment.newInstance(listModel.content)
                dialog.isCancelable = false
                dialog.setCallbacks(object : JoinPersonGroupDialogFragment.Callbacks {
                    override fun onDialogDismiss() {}
                })
                // show can throw if the activity state has already been saved; runCatching
                // swallows that so the callback cannot crash.
                runCatching {
                    dialog.show(supportFragmentManager, "JoinPersonGroupDialogFragment")
                }
            }

            // An expired-group error (已过期) on a product that supports group buying (select type
            // "3") opens a dialog offering to start a new group. Any other error is toasted.
            override fun onFailure(error: String) {
                LLog.v(TAG, error)
                myLoadingDialog!!.closeDialog()
                if (error.contains("已过期")) {
                    if (mCommodityContentGroupModel!!.content.commodityDetailsModel.selectTypeList.contains("3")) {
                        MaterialDialog.Builder(this@CommodityDetailsMergeActivity)
                            .autoDismiss(true)
                            .content("找不到好友分享的拼单信息，是否重新发起拼单？")
                            .positiveText("发起拼单")
                            .negativeText("取消")
                            .onPositive { _, _ -> }
                            .show()
                    } else ToastUtil.showToastError(error)
                } else ToastUtil.showToastError(error)
            }
        })
        // Replies of "0" and "1" only set the icon and label to uncollected or collected. Any
        // other reply counts as a finished toggle: the presenter's what is written into the
        // model's isCollect, and a matching toast is shown.
        mGoodsCollectPresenter = GoodsCollectPresenter(object : GoodsCollectView {
            override fun onSuccess(baseModel: BaseModel) {
                if (baseModel.content == "0") {
                    binding.textViewOptionCollect.text = "收藏"
                    Glide.with(binding.imageViewOptionCollect)
                        .load(R.drawable.collect_add_icon)
                        .into(binding.imageViewOptionCollect)
                    ViewAnimator.animate(binding.imageViewOptionCollect)
                        .bounceIn()
                        .duration(500)
                        .decelerate()
                        .start()
                    binding.imageViewOptionCollect
                        .setColorFilter(resources.getColor(R.color.black_v1))
                } else if (baseModel.content == "1") {
                    binding.textViewOptionCollect.text = "已收藏"
                    Glide.with(binding.imageViewOptionCollect)
                        .load(R.drawable.collect_success_icon)
                        .into(binding.imageViewOptionCollect)
                    ViewAnimator.animate(binding.imageViewOptionCollect)
                        .bounceIn()
                        .duration(500)
                        .decelerate()
                        .start()
                    binding.imageViewOptionCollect
                        .setColorFilter(resources.getColor(R.color.ziying_v1))
                } else {
                    // what was set just before the request, so it holds the state the user asked
                    // for.
                    mCommodityContentGroupModel!!
                        .content.commodityDetailsModel.isCollect = mGoodsCollectPresenter!!.what
                    if (mGoodsCollectPresenter!!.what == 0) {
                        ToastUtil.showToast("已取消收藏")
                        binding.textViewOptionCollect.text = "收藏"
                        Glide.with(binding.imageViewOptionCollect)
                            .load(R.drawable.collect_add_icon)
                            .into(binding.imageViewOptionCollect)
                        ViewAnimator.animate(binding.imageViewOptionCollect)
                            .bounceIn()
                            .duration(500)
                            .decelerate()
                            .start()
                        binding.imageViewOptionCollect
                            .setColorFilter(resources.getColor(R.color.black_v1))
                    } else {
                        ToastUtil.showToast("收藏成功")
                        binding.textViewOptionCollect.text = "已收藏"
                        Glide.with(binding.imageViewOptionCollect)
                            .load(R.drawable.collect_success_icon)
                            .into(binding.imageViewOptionCollect)
                        ViewAnimator.animate(binding.imageViewOptionCollect)
                            .bounceIn()
                            .duration(500)
                            .decelerate()
                            .start()
                        binding.imageViewOptionCollect
                            .setColorFilter(resources.getColor(R.color.ziying_v1))
                    }
                }
            }

            // An "already collected" error (已收藏) is treated as success: the model and icon switch
            // to collected, with no toast.
            override fun onFailure(error: String) {
                LLog.d(TAG, error)
                if (error.contains("已收藏")) {
                    mCommodityContentGroupModel!!.content.commodityDetailsModel.isCollect = 1
                    binding.textViewOptionCollect.text = "已收藏"
                    Glide.with(binding.imageViewOptionCollect)
                        .load(R.drawable.collect_success_icon)
                        .into(binding.imageViewOptionCollect)
                    binding.imageViewOptionCollect
                        .setColorFilter(resources.getColor(R.color.ziying_v1))
                    return
                }
                ToastUtil.showToast(error)
            }
        })

        // On success, adds TwoFloorFragment once, reusing one found in frameLayoutTwoFloor, for
        // example after recreation. It then loads the stair background, and only when that image
        // is ready does the half-floor teaser play.
        mGetTwoFloorPresenter = GetTwoFloorPresenter(this, object : AbstractBaseView<EinsteinContentListModel> {

            override fun onSuccess(listModel: EinsteinContentListModel) {
                supportFragmentManager.run {
                    mTwoFloorFragment =
                        findFragmentById(R.id.frameLayoutTwoFloor) as TwoFloorFragment?
                    if (mTwoFloorFragment == null) {
                        mTwoFloorFragment = TwoFloorFragment.newInstance4Commodity(mCommodityDetailsKeyID)
                        beginTransaction().add(
                            R.id.frameLayoutTwoFloor,
                            mTwoFloorFragment!!,
                            mTwoFloorFragment!!.javaClass.simpleName
                        ).commit()
                    }
                }
                Glide.with(binding.imageViewOneHalfFloor)
                    .load(listModel.extInfo?.stairBg)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target2: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide continue its normal failure handling for
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The teaser runs only after a successful image load, so a failed
                            // background load never slides the content down.
                            showHalfFloor()
                            return false
                        }
                    })
                    .into(binding.imageViewOneHalfFloor)
            }

            // On failure a fixed fallback image is loaded into the half-floor view without the
            // teaser, and TwoFloorFragment is not added.
            override fun onFailure(error: String) {
                LLog.d(TAG, error)
                Glide.with(binding.imageViewOneHalfFloor)
                    .load("https://image2.shop-cdn.example/two_level.png")
                    .into(binding.imageViewOneHalfFloor)
            }
        })
    }

    /**
     * 打开分享列表
     * 更多(more:true) 显示菜单：信息、举报、卖家公告、联系平台
     * 分享(more:false) 显示分享平台与最近聊天用户
     * @param more 是否是更多
     */
    private fun openShareDialog(more: Boolean) {
        // The menu items are built on every call but attached only in "more" mode. Their type
        // numbers 1 to 4 are what the menu click handler switches on.
        val items: ArrayList<IndustryModel> = ArrayList()
        items.add(
            IndustryModel(
                1, "信息",
                R.drawable.message_un_icon,
                compatColor(R.color.grey_v1)
            )
        )
        items.add(
            IndustryModel(
                2, "举报", R.drawable.report_icon,
                compatColor(R.color.grey_v1)
            )
        )
        val sellerNoticeItem = IndustryModel(
            3, "卖家公告", R.drawable.message_sale_icon,
            compatColor(R.color.grey_v1)
        )
        // Shows the "new" mark when the merchant has a non-empty notice that is not recorded as
        // read under this merchant id.
        if (!TextUtils.isEmpty(mCommodityContentGroupModel!!.content.merchantModel.notice)
            && !FengSettings.getReadMerchantNoticeIds("$merchantID")
        ) sellerNoticeItem.isHasNew = true
        items.add(sellerNoticeItem)
        items.add(
            IndustryModel(
                4, "联系平台",
                R.drawable.custom_icon,
                compatColor(R.color.grey_v1)
            )
        )
        // In share mode the sheet gets platforms and no menu. In "more" mode it gets the menu
        // instead, plus a home button.
        val shareDialog = ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
            .setTitle(if (more) "更多" else "分享商品到...")
            .setPlatforms(if (more) null else generatePlatform(true, true, true))
            .setMenus(if (more) items else null)
            .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
                // Agency users get a title naming them and a path carrying their agency UUID;
                // other users get a generic title and a null UUID argument.
                override fun onGetParams(): ShareSheetDialog.ShareParams {
                    val commodityDetailsModel =
                        mCommodityContentGroupModel!!.content.commodityDetailsModel
                    val title = if (FengViewModel.userBean.isAgency == 1)
                        FengViewModel.userBean.userName + "分享的青禾产品"
                    else
                        "我推荐商品给你"
                    val content = "快来围观商品《" + commodityDetailsModel.goodsName + "》吧"
                    val path = resources.getString(
                        R.string.mini_program_commodity_path,
                        TokenUtil.getToken(),
                        commodityDetailsModel.commodityDetailsKeyID,
                        if (FengViewModel.userBean.isAgency == 1) FengViewModel.userBean.agencyUUID else null
                    )
                    return ShareSheetDialog.ShareParams(title, content, commodityDetailsModel.goodsImg, path)
                }

                // Share model of type 1 carrying only the commodity key.
                override fun onGetShareModel(): ShareModel {
                    val shareModel = ShareModel(1)
                    shareModel.commodityDetailsKeyID =
                        mCommodityContentGroupModel!!.content.commodityDetailsModel.commodityDetailsKeyID
                    return shareModel
                }
            })
            .setOnShareItemClickListener(object : ShareSheetDialog.OnShareItemClickListener {
                override fun onSharePoster(qrcode: String) {
                    // Formats the poster price. If priceStr is "12.50", the poster shows a small
                    // ¥, then "12" bold at full size, ".50" bold at 0.7, then 起 at 0.5. A price
                    // without a dot makes substring throw, which runCatching swallows, so no
                    // poster opens.
                    runCatching {
                        val commodityDetailsModel =
                            mCommodityContentGroupModel!!.content.commodityDetailsModel
                        var priceStr = StringUtils.doubleToString(commodityDetailsModel.minPrice, 2)
                        // Items with an active sale activity show the minimum activity price
                        // instead of the minimum price.
                        if (mCommodityContentGroupModel != null &&
                            mCommodityContentGroupModel!!.content.commodityDetailsModel.isActivity == 1
                        ) priceStr = StringUtils.doubleToString(
                            commodityDetailsModel.minActivityPrice, 2
                        )
                        var priceDate: String? = null
                        // There is no break, so the end time of the last sale type 4 wins. It is
                        // cut at its last colon, so a value ending in 10:30:00 becomes one ending
                        // in 10:30.
                        for (goodsSaleTypeBean in commodityDetailsModel.goodsSaleTypeList) {
                            if (goodsSaleTypeBean.saleType == 4) {
                                priceDate = goodsSaleTypeBean.activityEndTime.substring(
                                    0, goodsSaleTypeBean.activityEndTime.lastIndexOf(":")
                                )
                            }
                        }
                        // Splits the comma list and drops trailing empty pieces, so "a,b," becomes
                        // [a, b].
                        val imageUrls = commodityDetailsModel.goodsImgs.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        SharePosterDialogFragment.newInstance(
                            SharePosterDialogFragment.Params()
                                .setImageUrl(Arrays.asList(*imageUrls))
                                .setUserDesc("推荐此商品给您")
                                .setTitle(commodityDetailsModel.goodsName)
                                .setPrice(
                                    Spanny("¥", RelativeSizeSpan(0.6f))
                                        .append(
                                            priceStr.substring(
                                                0, priceStr.lastIndexOf(".")
                                            ), RelativeSizeSpan(1.0f), StyleSpan(Typeface.BOLD)
                                        )
                                        .append(
                                            priceStr.substring(priceStr.lastIndexOf(".")),
                                            RelativeSizeSpan(0.7f), StyleSpan(Typeface.BOLD)
                                        )
                                        .append("起", RelativeSizeSpan(0.5f))
                                )
                                .setPriceDate(priceDate)
                                .setQrCodeData(qrcode)
                                .setPage(
                                    Base64Util.encodeData(
                                        resources.getString(R.string.mini_program_commodity_path_not_param)
                                    )
                                )
                        ).show(supportFragmentManager, "shareRoomDialogFragment")
                    }
                    // The sheet is dismissed even when building the poster failed inside
                    // runCatching.
                    mBottomMenuSheetDialog!!.dismiss()
                }

                override fun onShared(type: Platform) {
                    mBottomMenuSheetDialog!!.dismiss()
                }
            })
            .setOnImFriendShareListener {
                // Builds a chat card from the model. A missing model and a null card both stop
                // with the same toast.
                val commodityContentGroupModel = mCommodityContentGroupModel ?: run {
                    ToastUtil.showToastError("商品信息缺失，请稍后再试")
                    return@setOnImFriendShareListener
                }
                val card = CardMessageMapper.fromCommodity(
                    commodityContentGroupModel,
                    if (FengViewModel.userBean.isAgency == 1) FengViewModel.userBean.agencyUUID else null
                ) ?: run {
                    ToastUtil.showToastError("商品信息缺失，请稍后再试")
                    return@setOnImFriendShareListener
                }
                ShareConversationSheetFragment.newInstance(card)
                    .show(supportFragmentManager, "share_conversation")
                mBottomMenuSheetDialog?.dismiss()
            }
            .setOnMenuItemClickListener { dialog, _, position ->
                when (items[position].type) {
                    // Each menu type either acts at once when logged in, or starts login for a
                    // result that onActivityResult resumes.
                    1 -> {
                        if (FengSettings.isLogin()) {
                            startActivity(Intent(this, MessageManagerActivity::class.java))
                        } else {
                            startActivityForResult(
                                LoginV2Activity.newIntent(this, 1),
                                REQUEST_CODE_MESSAGE
                            )
                        }
                    }

                    2 -> {
                        //举报
                        if (FengSettings.isLogin()) {
                            reportCommodity()
                        } else {
                            startActivityForResult(
                                LoginV2Activity.newIntent(this, 1),
                                REQUEST_CODE_REPORT
                            )
                        }
                    }

                    3 -> {
                        //卖家公告
                        if (mCommodityContentGroupModel != null) {
                            // Opens the seller notice and hides the notice dot on the title bar.
                            SellerNoticeActivity.intentThere2(
                                this,
                                FengViewModel.userBean.userID,
                                merchantID,
                                false
                            )
                            binding.viewMoreNotice.visibility = View.GONE
                        } else ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！")
                    }

                    4 -> {
                        //联系平台
                        if (FengSettings.isLogin()) {
                            // The user id is passed as a string.
                            serviceInfosPresneter!!.getServiceInfos("" + FengViewModel.userBean.userID)
                        } else {
                            startActivityForResult(
                                LoginV2Activity.newIntent(this, 1),
                                REQUEST_CODE_CONNECTION_NJF
                            )
                        }
                    }
                }
                // The dialog passed to this handler is dismissed after any item is handled.
                dialog.dismiss()
            }
            .setHomeButtonVisible(if (more) View.VISIBLE else View.GONE)
        // Recent contacts appear only in share mode.
        if (!more) addRecentContactsView(shareDialog)
        mBottomMenuSheetDialog = shareDialog.build()
        // Guards show against an exception from a saved activity state.
        runCatching {
            mBottomMenuSheetDialog!!.show(supportFragmentManager, "BottomMenuSheetDialog")
        }
    }

    /**
     * 添加最近聊天用户列表
     */
    private fun addRecentContactsView(dialog: ShareSheetDialog) {
        // Lists the conversations from JIM's conversation manager, using an empty list when it is
        // null. When build returns null, nothing is attached to the sheet.
        val items = JIM.getInstance().conversationManager.conversationInfoList.orEmpty()
        val view = ShareRecentContactsView.build(
            this,
            items,
            onContactClicked@{ conversation ->
                mBottomMenuSheetDialog?.dismiss()
                // The share sheet is dismissed first, so it closes even when the model or card is
                // missing.
                val commodityContentGroupModel = mCommodityContentGroupModel ?: run {
                    ToastUtil.showToastError("商品信息缺失，请稍后再试")
                    return@onContactClicked
                }
                val card = CardMessageMapper.fromCommodity(
                    commodityContentGroupModel,
                    if (FengViewModel.userBean.isAgency == 1) FengViewModel.userBean.agencyUUID else null
                ) ?: run {
                    ToastUtil.showToastError("商品信息缺失，请稍后再试")
                    return@onContactClicked
                }
                // Asks for confirmation before sending the card to the chosen conversation. The
                // completion block is empty.
                CardConfirmSheetFragment.newInstance(conversation, card) {
                }.show(supportFragmentManager, "share_confirm")
            }
        ) ?: return
        dialog.addTopExtView(view)
    }

    /**
     * Fills everything that depends on the loaded model. Both detail presenters' success callbacks
     * call it, and it returns early while no model is held.
     */
    private fun inflateData() {
        if (mCommodityContentGroupModel == null) return
        initTitleBar()
        initBottomOption()
        val model = mCommodityContentGroupModel!!.content.commodityDetailsModel
        // The key and merchant id are copied first, because the notice check, the review fragment
        // and the group request below use them.
        mCommodityDetailsKeyID = model.commodityDetailsKeyID
        merchantID = model.merchantId
        if (!TextUtils.isEmpty(mCommodityContentGroupModel!!.content.merchantModel.notice)
            && !FengSettings.getReadMerchantNoticeIds("$merchantID")
        ) binding.viewMoreNotice.visibility = View.VISIBLE
        // Hands the model to the goods fragment.
        mGoodsInfoFragment!!.setData(mCommodityContentGroupModel)
        initEvaluateView()
        // A join link on a group-buy product fetches that group, and the loading dialog stays open
        // until the reply. Any other case closes the dialog now; a join link on a product without
        // select type "3" also gets a "you are too late" notice.
        if (outsideWantToJoinGroup
            && model.selectTypeList.contains("3")
        ) mGetGroupBuyInfoPresenter!!.getGroupBuyInfo(mJoinGroupKeyId)
        else {
            myLoadingDialog!!.closeDialog()
            if (outsideWantToJoinGroup) {
                MaterialDialog.Builder(this)
                    .content("您来晚了，该商品团购模式已经下架")
                    .positiveText("确定")
                    .show()
            }
        }
        binding.linearLayoutHint.visibility = View.GONE
        // States 0, 2, 3 and 5 hide add-to-cart and relabel the buy button with the reason. Other
        // states keep the labels set by initBottomOption. The buy button's click listener stays
        // attached.
        when (model.state) {
            0 -> {
                binding.buttonOptionAddToCart.visibility = View.GONE
                binding.buttonOptionBuy.text = "该商品审核中"
            }

            5 -> {
                binding.buttonOptionAddToCart.visibility = View.GONE
                binding.buttonOptionBuy.text = "该商品停售中"
            }

            2 -> {
                binding.buttonOptionAddToCart.visibility = View.GONE
                binding.buttonOptionBuy.text = "该商品审核失败"
            }

            3 -> {
                binding.buttonOptionAddToCart.visibility = View.GONE
                binding.buttonOptionBuy.text = "该商品已下架"
            }

            else -> {}
        }
    }

    /**
     * 初始化评价
     */
    private fun initEvaluateView() {
        // Adds the review list into the drawer only once, then unlocks the end drawer, which
        // initView had locked closed.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout_evaluate)
                    as EvaluateListDialogFragment? == null
        ) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frame_layout_evaluate, EvaluateListDialogFragment.newInstance(
                        mCommodityDetailsKeyID
                    ), "EvaluateListDialogFragment"
                )
                .commit()
        }
        binding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            Gravity.END
        )
    }

    /**
     * 初始化底部操作栏
     */
    private fun initBottomOption() {
        if (mCommodityContentGroupModel == null) return
        // The collection icon is set only for isCollect 0 or 1; any other value leaves the view as
        // it was.
        if (mCommodityContentGroupModel!!.content.commodityDetailsModel.isCollect == 0) {
            binding.textViewOptionCollect.text = "收藏"
            Glide.with(this)
                .load(R.drawable.collect_add_icon)
                .into(binding.imageViewOptionCollect)
            binding.imageViewOptionCollect.setColorFilter(resources.getColor(R.color.black_v1))
        } else if (mCommodityContentGroupModel!!.content.commodityDetailsModel.isCollect == 1) {
            binding.textViewOptionCollect.text = "已收藏"
            Glide.with(this)
                .load(R.drawable.collect_success_icon)
                .into(binding.imageViewOptionCollect)
            binding.imageViewOptionCollect.setColorFilter(resources.getColor(R.color.ziying_v1))
        }
        // The shop logo falls back to shop_icon on error. The failure listener rounds the view
        // into a circle using its current height and pads the icon by 6 dp. A loaded logo gets a
        // grey 1 px stroke instead.
        Glide.with(this).load(mCommodityContentGroupModel!!.content.merchantModel.logoUrl)
                .apply(RequestOptions().error(R.drawable.shop_icon))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target2: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        this@CommodityDetailsMergeActivity.runOnUiThread {
                            binding.imageViewOptionShopImage
                                .setCornerRadius(
                                    binding.imageViewOptionShopImage.height / 2f
                                )
                            val padding = ScreenUtils.dp2px(6f).toInt()
                            binding.imageViewOptionShopImage
                                .setPadding(padding, padding, padding, padding)
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.imageViewOptionShopImage
                            .setStroke(resources.getColor(R.color.grey_v4))
                        binding.imageViewOptionShopImage.strokeWidth = 1f
                        return false
                    }
                })
                .into(binding.imageViewOptionShopImage)
        Glide.with(this).load(R.drawable.shopcart_icon_2).into(binding.imageViewOptionCart)
            // Resets the labels; inflateData's state switch, which runs afterwards, may replace
            // the buy text.
            binding.textViewOptionShopTag.text = "店铺"
            binding.textViewOptionCart.text = "购物车"
            binding.buttonOptionAddToCart.text = "加入购物车"
            binding.buttonOptionBuy.text = "立即购买"
            // Any sale type 4 hides add-to-cart.
            for (goodsSaleTypeBean in mCommodityContentGroupModel!!.content.commodityDetailsModel.goodsSaleTypeList) {
                if (goodsSaleTypeBean.saleType == 4) {
                    binding.buttonOptionAddToCart.visibility = View.GONE
                }
            }
            binding.linearLayoutOptionShop.setOnClickListener {
                ShopDetailsMergeActivity.intentThere(
                    this, mCommodityContentGroupModel!!.content.merchantModel.merchantID
                )
            }
            // Toggles the collected state. It sets what to the target state, then calls
            // goodsCollect with the current state as its second argument: 1 when collected, 0 when
            // not.
            binding.linearLayoutOptionCollect.setOnClickListener {
                if (FengSettings.isLogin()) {
                    if (mCommodityContentGroupModel!!.content
                            .commodityDetailsModel.isCollect == 1
                    ) {
                        mGoodsCollectPresenter!!.what = 0
                        mGoodsCollectPresenter!!.goodsCollect(
                            mCommodityContentGroupModel!!.content.commodityDetailsModel
                                .commodityDetailsKeyID, 1
                        )
                    } else {
                        mGoodsCollectPresenter!!.what = 1
                        mGoodsCollectPresenter!!.goodsCollect(
                            mCommodityContentGroupModel!!.content.commodityDetailsModel
                                .commodityDetailsKeyID, 0
                        )
                    }
                } else {
                    // After login, the REQUEST_CODE_COLLECT result repeats this toggle.
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_COLLECT
                    )
                }
            }
            binding.linearLayoutOptionCart.setOnClickListener {
                if (FengSettings.isLogin()) {
                    startActivity(Intent(this, ShoppingCartActivity::class.java))
                } else {
                    startActivityForResult(
                        LoginV2Activity.newIntent(this, 1),
                        REQUEST_CODE_SHOPPING_CART
                    )
                }
            }
            // Sale type 1 opens the dialog as add-to-cart (saleType == 1 sets that flag); sale
            // type 0 is buy.
            binding.buttonOptionAddToCart.setOnClickListener { showSpecificationDialog(1, null) }
            binding.buttonOptionBuy.setOnClickListener { showSpecificationDialog(0, null) }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // Share and more both debounce their views before acting.
        Glide.with(this).load(R.drawable.icon_more).into(binding.imageViewMore)
        Glide.with(this).load(R.drawable.icon_share_b1).into(binding.imageViewShare)
        binding.relativeLayoutShare.setOnClickListener {
            ViewUtils.debounce(binding.relativeLayoutShare)
            onShare()
        }
        binding.relativeLayoutMore.setOnClickListener {
            ViewUtils.debounce(binding.relativeLayoutMore)
            openShareDialog(more = true)
        }
        // The index tabs ignore taps while fully transparent (alpha 0 at the top of the scroll),
        // because they are then invisible.
        binding.relativeLayoutIndex1.setOnClickListener {
            if (binding.linearLayoutIndex.alpha == 0.0f) return@setOnClickListener
            mGoodsInfoFragment!!.scrollToTop()
        }
        binding.relativeLayoutIndex2.setOnClickListener {
            if (binding.linearLayoutIndex.alpha == 0.0f) return@setOnClickListener
            mGoodsInfoFragment!!.scrollToEvaluate()
        }
        binding.relativeLayoutIndex3.setOnClickListener {
            if (binding.linearLayoutIndex.alpha == 0.0f) return@setOnClickListener
            mGoodsInfoFragment!!.scrollToDetail()
        }
    }

    /**
     * Fetches again each time the activity starts while no model is held, so returning to the page
     * retries a failed load.
     */
    override fun onStart() {
        super.onStart()
        if (mCommodityContentGroupModel == null) getGoodsDetail()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the goods fragment's pager while the page is not in the foreground.
        mGoodsInfoFragment?.pauseViewPager(true, true)
    }

    /**
     * Preview items (state 4) skip the group refresh. Group-buy items reload group data on every
     * resume once loaded. Before the first load both checks see null and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        if (mCommodityContentGroupModel != null) if (mCommodityContentGroupModel!!.content.commodityDetailsModel.state == 4) {
            return
        }
        if (mCommodityContentGroupModel != null) if (
            mCommodityContentGroupModel!!.content.commodityDetailsModel.selectTypeList.contains("3")
        ) {
            mGoodsInfoFragment!!.initGroupData()
        }
    }

    /**
     * Removes the delayed retry post, closes the loading dialog, unregisters from EventBus and
     * detaches the listed presenters.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.textViewAgainInit.removeCallbacks(mPostAction)
        myLoadingDialog!!.closeDialog()
        EventBus.getDefault().unregister(this)
        mGetNewGoodsDetailsPresenter!!.detachPresenter()
        mGetNewGoodsDetailsByGoodsIDPresenter!!.detachPresenter()
        serviceInfosPresneter!!.detachPresenter()
        mGetGroupBuyInfoPresenter!!.detachPresenter()
        getMyCartNumPresenter!!.detachPresenter()
        mGoodsCollectPresenter!!.detachPresenter()
    }

    /**
     * Handles three messages: cart changes refresh the badge for logged-in users; login refreshes
     * state; network-available retries a load that has not succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMyCartNum(firstEvent: FirstEvent) {
        if (firstEvent.msg == GET_SHOPPING_CART_NUMBER_CHANGE_ACTION) {
            if (FengSettings.isLogin()) getMyCartNumPresenter!!.getMyCartNum()
        }
        if (firstEvent.msg == LoginV2Activity.LOGIN_STATUS) {
            // On login, clears mEncodeData, refreshes the badge, and re-queries the collected
            // state with -1 for the loaded item. A reply of "0" or "1" then sets the icon.
            mEncodeData = null
            getMyCartNumPresenter!!.getMyCartNum()
            mCommodityContentGroupModel?.let {
                mGoodsCollectPresenter!!.goodsCollect(
                    it.content.commodityDetailsModel.commodityDetailsKeyID, -1
                )
            }
        }
        if (firstEvent.getmMsg() == "on_network_available") {
            if (mCommodityContentGroupModel == null) getGoodsDetail()
        }
    }

    /**
     * Creates the loading dialog, sets up the second-floor gesture, the back and retry clicks, the
     * goods fragment and the review drawer.
     */
    private fun initView() {
        myLoadingDialog = MyLoadingDialog(this, true)
        initBehavior()
        binding.linearLayoutBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.textViewAgainInit.setOnClickListener { getGoodsDetail() }
        // Reuses a goods fragment already in frame_layout_container (for example after recreation)
        // instead of adding a duplicate.
        supportFragmentManager.run {
            mGoodsInfoFragment = findFragmentById(R.id.frame_layout_container)
                    as GoodsInfoMergeFragment?
            if (mGoodsInfoFragment == null) {
                mGoodsInfoFragment = GoodsInfoMergeFragment.newInstance(
                    mCommodityContentGroupModel,
                    mWantSaleType
                )
                beginTransaction()
                    .add(
                        R.id.frame_layout_container, mGoodsInfoFragment!!,
                        mGoodsInfoFragment!!.javaClass.simpleName
                    ).commit()
            }
        }
        // The express-info callback passed to the goods fragment always returns null.
        mGoodsInfoFragment!!.setOnExpressInfoCallbacks { null }
        // The review drawer stays locked closed until initEvaluateView or second-floor state 0
        // unlocks it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The review label fades with the drawer's slide and is clickable only while the
                // drawer is at least partly open.
                binding.textViewReview.alpha = slideOffset
                binding.textViewReview.isClickable = slideOffset > 0f
            }

            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    /**
     * 初始化二楼手势
     */
    private fun initBehavior() {
        // Reads the behavior attached to the second-floor container. A null behavior skips all
        // gesture setup.
        mSecondFloorBehavior =
            (binding.frameLayoutTwoFloor.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as SecondFloorBehavior?
        if (mSecondFloorBehavior != null) {
            // Interception starts after 1 px of drag, and entering the second floor needs at least
            // 140 dp.
            mSecondFloorBehavior!!.setStartInterceptDistance(1f)
            mSecondFloorBehavior!!.setMinTriggerDistance(ScreenUtils.dp2px(140f))
            // Entering is refused until TwoFloorFragment exists, which needs the second-floor
            // request to have succeeded.
            mSecondFloorBehavior!!.setOnBeforeEnterSecondFloorListener { mTwoFloorFragment != null }
            // State 0 restores the first-floor chrome and unlocks the review drawer. State 4
            // pauses the pager and locks the drawer closed. Other states change nothing here.
            mSecondFloorBehavior!!.setOnStateChangeListener { i ->
                when (i) {
                    0 -> {
                        binding.relativeLayoutTitleBar.alpha = 1.0f
                        binding.relativeLayoutTitleBar.visibility = View.VISIBLE
                        binding.linearLayoutBottomOption.alpha = 1.0f
                        binding.linearLayoutBottomOption.visibility = View.VISIBLE
                        binding.viewBottomLine.alpha = 1.0f
                        binding.viewBottomLine.visibility = View.VISIBLE
                        binding.frameLayoutContainer.translationY = 0f
                        binding.drawerLayout.setDrawerLockMode(
                            DrawerLayout.LOCK_MODE_UNLOCKED,
                            Gravity.END
                        )
                    }

                    4 -> {
                        mGoodsInfoFragment?.pauseViewPager(true, true)
                        binding.drawerLayout
                            .setDrawerLockMode(
                                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                                Gravity.END
                            )
                    }

                    else -> {}
                }
            }
            mSecondFloorBehavior!!.setOnFirstFloorLayout(object : SecondFloorBehavior.OnFirstFloorLayout {
                // Uses the same 140 dp as the trigger distance, so the chrome reaches full
                // transparency exactly where release enters the second floor.
                var offset = ScreenUtils.dp2px(140f)
                override fun onLayout(translationY: Float) {

                    /**
                     * alpha 0-1
                     */
                    val alpha = 1 - min(1f, translationY / offset)
                    binding.textViewHalfFloorTip.text =
                        if (alpha == 0f) "松手即可上二楼" else "继续下拉上二楼"

                    //下拉达到阈值距离时震动一次
                    if (alpha == 0f && !isVibrator) {
                        isVibrator = true
                        runCatching {
                            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(VIBRATE_DURATION)
                        }
                    }

                    if (alpha != 0f && isVibrator) isVibrator = false
                    binding.relativeLayoutTitleBar.alpha = alpha
                    binding.relativeLayoutTitleBar.visibility =
                        if (alpha == 0f) View.GONE else View.VISIBLE
                    binding.linearLayoutBottomOption.alpha = alpha
                    binding.linearLayoutBottomOption.visibility =
                        if (alpha == 0f) View.GONE else View.VISIBLE
                    binding.viewBottomLine.alpha = alpha
                    binding.viewBottomLine.visibility =
                        if (alpha == 0f) View.GONE else View.VISIBLE
                }

            })
        }
    }

    //震动的标志
    private var isVibrator: Boolean = false

    /**
     * Plays the half-floor teaser. It hides the title chrome and tip, offsets the strip by 190 dp,
     * and slides the content down 178 dp. After 1 s the content slides back only while the title
     * bar is fully opaque, meaning no drag has faded it. At 1.6 s the chrome and strip are
     * restored.
     */
    internal fun showHalfFloor() {
        binding.viewTitleBatBg.visibility = View.GONE
        binding.linearLayoutIndex.visibility = View.GONE
        binding.viewTitleBarLine.visibility = View.GONE
        binding.textViewHalfFloorTip.visibility = View.GONE
        binding.relativeLayoutHalfFloor.translationY = ScreenUtils.dp2px(190f)
        smoothTranslation(binding.frameLayoutContainer, ScreenUtils.dp2px(178f))
        binding.frameLayoutContainer.postDelayed({
            if (
                binding.relativeLayoutTitleBar != null
                && binding.relativeLayoutTitleBar.alpha == 1.0f
            ) {
                smoothTranslation(binding.frameLayoutContainer, 0f)
            }
        }, 1000)
        binding.relativeLayoutHalfFloor.postDelayed({
            if (binding.relativeLayoutHalfFloor == null) {
                return@postDelayed
            }
            binding.viewTitleBatBg.visibility = View.VISIBLE
            binding.linearLayoutIndex.visibility = View.VISIBLE
            binding.viewTitleBarLine.visibility = View.VISIBLE
            binding.textViewHalfFloorTip.visibility = View.VISIBLE
            binding.relativeLayoutHalfFloor.translationY = 0f
        }, 1600)
    }

    /**
     * Animates over 300 ms from the view's current translation. It accelerates when moving to a
     * positive target and decelerates when returning to 0 or above.
     */
    private fun smoothTranslation(target: View, translation: Float) {
        val animator = ValueAnimator
            .ofFloat(target.translationY, translation)
            .setDuration(300)
        animator.interpolator =
            if (translation > 0) AccelerateInterpolator() else DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val current = animation.animatedValue as Float
            target.translationY = current
        }
        animator.start()
    }

    /**
     * Callback entry from the goods fragment, always without a group record.
     */
    override fun showSpecificationDialog(saleType: Int) {
        showSpecificationDialog(saleType, null)
    }

    /**
     * Ignores the call while the previous dialog is showing. A non-null group record makes the
     * dialog a join dialog, and saleType 1 marks it as add-to-cart.
     */
    internal fun showSpecificationDialog(
        saleType: Int,
        joinGroupBean: GroupListBean.Content?
    ) {
        if (mSelectSpecificationDialogFragment != null) if (mSelectSpecificationDialogFragment!!.dialog != null) if (mSelectSpecificationDialogFragment!!.dialog!!.isShowing) {
            return
        }
        mSelectSpecificationDialogFragment = SelectSpecificationDialogFragment
            .newInstance(
                mCommodityContentGroupModel, saleType, mActivitySaleState,
                joinGroupBean != null, saleType == 1, joinGroupBean
            )
        mSelectSpecificationDialogFragment!!
            .setCallbacks(object : SelectSpecificationDialogFragment.Callbacks {
                override fun onDialogDismiss() {
                    if (mGoodsInfoFragment != null) {
                        mGoodsInfoFragment?.pauseViewPager(false, false)
                    }
                }

                override fun onShareGroup(contentBean: GroupListBean.Content) {
                    this@CommodityDetailsMergeActivity
                        .onShareGroup(contentBean)
                }

                override fun onChooseAddress(contentBeanX: FindAddressListModel.ContentBeanX.ContentBean) {
                    mGoodsInfoFragment?.refreshUserAddressInfo(contentBeanX)
                }

                // Loads the chosen specification's image into the floating view. The view bounces,
                // then follows a quadratic curve toward the cart while shrinking to 0, then the
                // cart icon bounces. For example, from (300, 600) the control point is (100, 900).
                // onStop resets translation, scale and alpha so the animation can replay.
                override fun onAddToCartSuccess(multiSpecificationBean: CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) {
                    Glide.with(this@CommodityDetailsMergeActivity)
                        .load(multiSpecificationBean.specificationImg)
                        .apply(
                            RequestOptions().centerCrop()
                                .placeholder(R.drawable.nong).error(R.drawable.nong)
                        )
                        .into(binding.imageViewCommodityImage)
                    binding.imageViewCommodityImage.visibility = View.VISIBLE
                    val fromX = binding.imageViewCommodityImage.x
                    val fromY = binding.imageViewCommodityImage.y
                    val path = Path().apply {
                        moveTo(fromX, fromY)
                        quadTo(
                            fromX / 3f, fromY * 1.5f,
                            binding.relativeLayoutCartContainer.left.toFloat(),
                            binding.linearLayoutBottomOption.top.toFloat()
                        )
                    }
                    ViewAnimator
                        .animate(binding.imageViewCommodityImage)
                        .bounceIn()
                        .duration(300)
                        .thenAnimate(binding.imageViewCommodityImage)
                        .path(path)
                        .scaleX(1.0f, 0.3f, 0.0f)
                        .scaleY(1.0f, 0.3f, 0.0f)
                        .duration(300)
                        .thenAnimate(binding.imageViewOptionCart)
                        .bounceIn()
                        .duration(200)
                        .onStop {
                            binding.imageViewCommodityImage.visibility = View.INVISIBLE
                            binding.imageViewCommodityImage.translationX = 0f
                            binding.imageViewCommodityImage.translationY = 0f
                            binding.imageViewCommodityImage.scaleX = 1f
                            binding.imageViewCommodityImage.scaleY = 1f
                            binding.imageViewCommodityImage.alpha = 1f
                        }
                        .start()
                }
            })
        mSelectSpecificationDialogFragment!!.setOnExpressInfoCallbacks {
            // Hands the dialog the goods fragment's user address, or null when there is none.
            mGoodsInfoFragment?.userAddressInfo ?: return@setOnExpressInfoCallbacks null
        }
        runCatching {
            mSelectSpecificationDialogFragment!!
                .show(supportFragmentManager, "SelectSpecificationAllDialogFragment")
        }
        // Pauses the pager while the dialog is showing.
        mGoodsInfoFragment?.pauseViewPager(true, true)
    }

    fun getGoodsDetail(): Unit? {
        // Does nothing before initPresenter has run. Otherwise it shows the loading dialog and
        // loads by goods id when mGoodsId is nonzero, else by key.
        if (mGetNewGoodsDetailsByGoodsIDPresenter == null) {
            return Unit
        }

        myLoadingDialog!!.showDialog()
        if (mGoodsId != 0) mGetNewGoodsDetailsByGoodsIDPresenter!!.getNewGoodsDetailsByGoodsID(mGoodsId)
        else mGetNewGoodsDetailsPresenter!!.getNewGoodsDetails(mCommodityDetailsKeyID)
        return Unit
    }

    private fun handleServiceOfflineDialog() {
        // Offers a feedback screen when no agent is online. The confirm click opens
        // FeedbackActivity and dismisses the dialog.
        val messageFragment = TipDialogFragment("温馨提示", "没有客服在线，是否留言？")
        messageFragment.show(supportFragmentManager, "mTipDialogFragment")
        messageFragment.setDialogClickLisenter {
            startActivity(
                Intent(MyApplication.instance, FeedbackActivity::class.java)
            )
            messageFragment.dismiss()
        }
    }

    /**
     * 商品收藏无权限
     */
    override fun onGoodsFavourNoPermission() {
        // After login, the REQUEST_CODE_GOODS_FAVOUR result calls goodsFavour on the goods
        // fragment.
        startActivityForResult(
            LoginV2Activity.newIntent(
                this@CommodityDetailsMergeActivity, 1
            ), REQUEST_CODE_GOODS_FAVOUR
        )
    }

    /**
     * 参加拼单
     */
    override fun onJoinGroup(contentBean: GroupListBean.Content) {
        // Stores the key before requesting, so a later login round trip can repeat the same fetch.
        myLoadingDialog!!.showDialog()
        mJoinGroupKeyId = contentBean.groupBuyDetailsKeyID
        mGetGroupBuyInfoPresenter!!.getGroupBuyInfo(contentBean.groupBuyDetailsKeyID)
    }

    /**
     * 分享拼单
     */
    override fun onShareGroup(contentBean: GroupListBean.Content) {
        // Needs a loaded model for the goods name and image.
        val dialog = SharePinDanDialogFragment
            .newInstance(
                merchantID, contentBean.goodsID,
                mCommodityContentGroupModel!!.content.commodityDetailsModel.goodsName,
                mCommodityContentGroupModel!!.content.commodityDetailsModel.goodsImg,
                contentBean.groupBuyDetailsKeyID, contentBean.residueGroupByUserNum
            )
        runCatching {
            dialog.show(supportFragmentManager, "SelectSpecificationAllDialogFragment")
        }
    }

    /**
     * 活动销售预热中
     */
    override fun onActivitySalePre() {
        // The value is read the next time showSpecificationDialog builds a dialog; a dialog
        // already showing keeps the state it was built with.
        mActivitySaleState = 0
    }

    /**
     * 活动销售开始
     */
    override fun onActivitySaleStart() {
        mActivitySaleState = 1
    }

    /**
     * 活动销售结束
     */
    override fun onActivitySaleEnd() {
        mActivitySaleState = 2
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The title fades in over one device width of scrolling. With deviceWidth 1080, scrollY
        // 540 gives 0.5, and anything past 1080 stays at 1.
        mAlphaY = min(deviceWidth, scrollY) * 1.0f / deviceWidth
        binding.viewTitleBatBg.alpha = mAlphaY
        binding.viewTitleBarLine.alpha = mAlphaY
        binding.viewTitleBarLine.alpha = mAlphaY
        binding.linearLayoutIndex.alpha = mAlphaY
        // Picks the tab from the fragment's offsets. With evaluateViewY 800 and detailViewY 2000,
        // scrollY 900 selects tab 1 and 2500 selects tab 2.
        if (scrollY < mGoodsInfoFragment!!.evaluateViewY) checkViewIndex(0)
        if (scrollY >= mGoodsInfoFragment!!.evaluateViewY && scrollY < mGoodsInfoFragment!!.detailViewY) {
            checkViewIndex(1)
        }
        if (scrollY >= mGoodsInfoFragment!!.detailViewY) checkViewIndex(2)
    }

    /**
     * 切换标题栏索引的选中状态
     *
     * @param index 0 商品，1 评价，2 详情
     */
    private fun checkViewIndex(index: Int) {
        // Returns early when the requested tab is already checked, so repeated scroll events cause
        // no restyling.
        if (index == 0 && binding.textViewIndex1.isChecked) return
        if (index == 1 && binding.textViewIndex2.isChecked) return
        if (index == 2 && binding.textViewIndex3.isChecked) return
        binding.textViewIndex1.isChecked = index == 0
        binding.textViewIndex2.isChecked = index == 1
        binding.textViewIndex3.isChecked = index == 2
        binding.textViewIndex1.textSize = if (index == 0) 15f else 14f
        binding.textViewIndex2.textSize = if (index == 1) 15f else 14f
        binding.textViewIndex3.textSize = if (index == 2) 15f else 14f
        binding.viewIndex1.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.viewIndex2.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.viewIndex3.visibility = if (index == 2) View.VISIBLE else View.GONE
    }

    override fun onOpenReview() {
        // Opens the review drawer from the goods fragment.
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun onConnectionCommodity() {
        // Needs a loaded model. Logged-out users go to login, and the
        // REQUEST_CODE_CONNECTION_COMMODITY result opens the contact screen.
        if (mCommodityContentGroupModel == null) {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！")
            return
        }
        if (FengSettings.isLogin()) {
            JumpToContactUtil.commodityDetailJumpToContact(
                this,
                mCommodityContentGroupModel
            )
        } else {
            startActivityForResult(
                LoginV2Activity.newIntent(this, 1),
                REQUEST_CODE_CONNECTION_COMMODITY
            )
        }
    }

    override fun onShare() {
        shareCommodity()
    }

    override fun onGoodsCreateView() {

    }

    override fun needLoginStatus(): Boolean {
        return false
    }

    /**
     * 预加入二楼条件
     * @param commodityDetailsKeyId 进入二楼的商品详情id
     * @return 可以打破限制
     */
    override fun onCheckBreakCondition(commodityDetailsKeyId: Int): Boolean {
        // The current item's key always passes. Another item's key passes only while the behavior
        // is in state 4.
        if (commodityDetailsKeyId != mCommodityDetailsKeyID) {
            return mSecondFloorBehavior?.state == 4
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK resumes the pending action, so a cancelled login does nothing.
        if (resultCode == RESULT_OK) {

            // Each request code resumes the action that first asked for login, or handles the
            // address screen's result.
            when (requestCode) {
                //点赞
                REQUEST_CODE_GOODS_FAVOUR -> mGoodsInfoFragment!!.goodsFavour()
                //举报
                REQUEST_CODE_REPORT -> reportCommodity()
                //联系平台
                REQUEST_CODE_CONNECTION_NJF -> serviceInfosPresneter!!
                    .getServiceInfos("" + FengViewModel.userBean.userID)
                REQUEST_CODE_MESSAGE -> startActivity(
                    Intent(this, MessageManagerActivity::class.java)
                )
                //联系商家
                REQUEST_CODE_CONNECTION_COMMODITY -> {
                    if (jumpToContactUtil == null) {
                        jumpToContactUtil = JumpToContactUtil()
                    }
                    JumpToContactUtil.commodityDetailJumpToContact(
                        this,
                        mCommodityContentGroupModel
                    )
                }
                //多人拼单
                REQUEST_CODE_JOIN_PERSON_GROUP -> {
                    myLoadingDialog!!.showDialog()
                    mGetGroupBuyInfoPresenter!!.getGroupBuyInfo(mJoinGroupKeyId)
                }

                // Reads the new address id, which is 0 when the extra is missing, and refreshes
                // the goods fragment's address.
                REQUEST_CODE_ADD_ADDRESS -> {
                    if (data == null) return
                    val addressId = data.getIntExtra(
                        "result_extra_address_id", 0
                    )
                    mGoodsInfoFragment?.refreshUserAddressInfo(addressId)
                }

                // Repeats the same toggle as the collect click, based on the model's current
                // state. This needs a loaded model.
                REQUEST_CODE_COLLECT -> {
                    if (mCommodityContentGroupModel!!.content.commodityDetailsModel.isCollect == 1) {
                        mGoodsCollectPresenter!!.what = 0
                        mGoodsCollectPresenter!!
                            .goodsCollect(
                                mCommodityContentGroupModel!!.content.commodityDetailsModel
                                    .commodityDetailsKeyID, 1
                            )
                    } else {
                        mGoodsCollectPresenter!!.what = 1
                        mGoodsCollectPresenter!!
                            .goodsCollect(
                                mCommodityContentGroupModel!!.content.commodityDetailsModel
                                    .commodityDetailsKeyID, 0
                            )
                    }
                }

                REQUEST_CODE_SHOPPING_CART ->
                    startActivity(Intent(this, ShoppingCartActivity::class.java))

                else -> {}
            }
        }
    }

    /**
     * 举报商品
     */
    private fun reportCommodity() {
        // Reports using the goodsID of the first sale type, so goodsSaleTypeList must not be
        // empty.
        if (mCommodityContentGroupModel == null) {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！")
            return
        }
        val model = mCommodityContentGroupModel!!.content.commodityDetailsModel
        val goodsID = model.goodsSaleTypeList[0].goodsID
        startActivity(
            ReportActivity.newIntent(
                this, 1, goodsID.toString(),
                model.goodsName, model.goodsImg
            )
        )
    }

    /**
     * The request codes are distinct values, so onActivityResult can tell which pending action to
     * resume.
     */
    companion object {
        private const val TAG = "CommodityDetailsMergeActivity"
        const val COMMODITY_DETAIL_STATUS_ID = "commodity_detail_status_id"
        const val REQUEST_CODE_LOGIN = 1023
        const val REQUEST_CODE_ADD_CART = 1024
        const val REQUEST_CODE_ON_SALE_CONFIRM = 1025
        const val REQUEST_CODE_PRE_SALE_CONFIRM = 1026
        const val REQUEST_CODE_START_GROUP = 1027
        const val REQUEST_CODE_GOODS_FAVOUR = 1028
        const val REQUEST_CODE_JOIN_GROUP = 1029
        const val REQUEST_CODE_REPORT = 1030
        const val REQUEST_CODE_CONNECTION_NJF = 1031
        private const val REQUEST_CODE_MESSAGE = 1032
        private const val REQUEST_CODE_CONNECTION_COMMODITY = 1033
        const val REQUEST_CODE_JOIN_PERSON_GROUP = 1034
        /**
         * 限时秒杀进入确认订单
         */
        const val REQUEST_CODE_ACTIVITY_SALE_CONFIRM = 1035
        /**
         * 添加收件地址
         */
        const val REQUEST_CODE_ADD_ADDRESS = 1036
        private const val REQUEST_CODE_COLLECT = 1037
        private const val REQUEST_CODE_SHOPPING_CART = 1038
        /**
         * Intent extra keys read back in onCreate.
         */
        private const val COMMODITY_DETAILS_KEY_ID = "commodity_details_key_id"
        private const val SHOW_TRUCK = "show_truck"
        private const val GOODS_Image = "goods_Image"
        private const val GOODS_PRICE = "goods_price"
        private const val GOODS_NAME = "goods_name"
        private const val GOODS_MODEL = "goods_model"
        private const val GOODS_ID = "goods_id"
        private const val GOODS_IMAGE_BITMAP = "goods_image_bitmap"
        private const val JOIN_GROUP_KEY_ID = "join_group_key_id"
        private const val SALE_TYPE = "sale_type"
        private const val GOODS_MULTI_SPECIFICATION_KEY_ID =
            "goods_multi_specification_key_id"
        /**
         * EventBus message that triggers a cart badge refresh.
         */
        const val GET_SHOPPING_CART_NUMBER_CHANGE_ACTION =
            "GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"
        private const val AGENCY_UUID = "agency_uuid"
        /**
         * Vibration length in milliseconds when the pull crosses the second-floor threshold.
         */
        private const val VIBRATE_DURATION = 50L

        /**
         * Opens by goods id, with an optional join-group key; 0 means no join link.
         */
        @Deprecated("")
        @JvmStatic
        fun newIntent(context: Context?, goodsId: Int, joinGroupKeyId: Int): Intent = Intent(
            context,
            CommodityDetailsMergeActivity::class.java
        ).apply {
            putExtra(GOODS_ID, goodsId)
            putExtra(JOIN_GROUP_KEY_ID, joinGroupKeyId)
        }

        /**
         * Opens by goods id with a placeholder image URL, price and name.
         */
        @Deprecated("")
        @JvmStatic
        fun newIntent(
            context: Context?,
            goodsImage: String?,
            goodsPrice: String?,
            goodsName: String?,
            goodsId: Int
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(GOODS_ID, goodsId)
            putExtra(GOODS_Image, goodsImage)
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
        }

        /**
         * The bitmap is sent as JPEG bytes, which onCreate decodes for the placeholder.
         */
        @Deprecated("")
        fun newIntent(
            context: Context?,
            goodsImage: Bitmap,
            goodsPrice: String?,
            goodsName: String?,
            goodsId: Int
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(GOODS_ID, goodsId)
            putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(goodsImage))
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
        }

        /**
         * The default entry: opens by commodity-details key, with optional placeholder data.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            commodityDetailsKeyId: Int,
            goodsImage: String? = null,
            goodsPrice: String? = null,
            goodsName: String? = null
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyId)
            putExtra(GOODS_Image, goodsImage)
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
        }

        /**
         * Also passes the sale type that is forwarded to GoodsInfoMergeFragment.
         */
        @JvmStatic
        fun newIntent(
            context: Context?,
            saleType: Int,
            commodityDetailsKeyId: Int,
            goodsImage: String?,
            goodsPrice: String?,
            goodsName: String?
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(SALE_TYPE, saleType)
            putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyId)
            putExtra(GOODS_Image, goodsImage)
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
        }

        /**
         * Sends the whole model, so onStart skips the fetch. The placeholder price is the minimum
         * activity price when the select types include "4", otherwise the minimum price.
         */
        fun newIntent(
            context: Context?,
            saleType: Int,
            commodityContentGroupModel: CommodityContentGroupModel
        ): Intent {
            val model = commodityContentGroupModel.content.commodityDetailsModel
            return Intent(context, CommodityDetailsMergeActivity::class.java).apply {
                putExtra(SALE_TYPE, saleType)
                putExtra(COMMODITY_DETAILS_KEY_ID, model.commodityDetailsKeyID)
                putExtra(GOODS_Image, model.goodsImg)
                putExtra(
                    GOODS_PRICE,
                    "" + (if (model.selectTypeList.contains("4")) model.minActivityPrice
                    else model.minPrice)
                )
                putExtra(GOODS_NAME, model.goodsName)
                putExtra(GOODS_MODEL, commodityContentGroupModel)
            }
        }

        /**
         * Opens by key and also passes the truck flag.
         */
        fun newIntent(
            context: Context?,
            commodityDetailsKeyId: Int,
            goodsImage: String?,
            goodsPrice: String?,
            goodsName: String?,
            showTruck: Boolean
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyId)
            putExtra(GOODS_Image, goodsImage)
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
            putExtra(SHOW_TRUCK, showTruck)
        }

        /**
         * Opens by key with a bitmap placeholder sent as JPEG bytes.
         */
        @Deprecated("")
        fun newIntent(
            context: Context?,
            commodityDetailsKeyId: Int,
            goodsImage: Bitmap,
            goodsPrice: String?,
            goodsName: String?
        ): Intent = Intent(context, CommodityDetailsMergeActivity::class.java).apply {
            putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyId)
            putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(goodsImage))
            putExtra(GOODS_PRICE, goodsPrice)
            putExtra(GOODS_NAME, goodsName)
        }

        @JvmStatic
        fun newIntent(
            context: Context?,
            commodityDetailsKeyId: Int,
            goodsImage: String?,
            goodsPrice: String?,
            goodsName: String?,
            agencyUUID: String?
        ): Intent {
            // Stores a type 1 share model with the agency UUID in FengSettings before building the
            // intent.
            val shareModel = ShareModel(1)
            shareModel.agencyUUID = agencyUUID
            shareModel.commodityDetailsKeyID = commodityDetailsKeyId
            FengSettings.setShareModel(shareModel)
            return newIntent(
                context, commodityDetailsKeyId, goodsImage,
                goodsPrice, goodsName
            )
        }

        @JvmStatic
        fun newIntent(
            context: Context?,
            commodityDetailsKeyId: Int,
            goodsImage: String?,
            goodsPrice: String?,
            goodsName: String?,
            agencyUUID: String?,
            goodsMultiSpecificationKeyId: Int
        ): Intent {
            // Same as the agency overload, with the multi-specification key also added to the
            // intent.
            val shareModel = ShareModel(1)
            shareModel.agencyUUID = agencyUUID
            shareModel.commodityDetailsKeyID = commodityDetailsKeyId
            FengSettings.setShareModel(shareModel)
            return newIntent(
                context, commodityDetailsKeyId, goodsImage,
                goodsPrice, goodsName
            ).apply {
                putExtra(GOODS_MULTI_SPECIFICATION_KEY_ID, goodsMultiSpecificationKeyId)
            }
        }

        /**
         * Compresses to JPEG at quality 100 into an in-memory byte array for the intent extra.
         */
        private fun bitmap2Bytes(bm: Bitmap): ByteArray = ByteArrayOutputStream().apply {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, this)
        }.toByteArray()
    }
}
