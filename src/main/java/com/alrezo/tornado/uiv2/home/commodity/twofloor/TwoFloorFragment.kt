/*
 * Shows a pull-down second floor as a two-column staggered list: a status-bar spacer, a carousel
 * of articles or goods, then a collected-goods or followed-rooms section, then a footprint header
 * followed by paged footprint cells. The arguments set by the two factory methods choose the mode:
 * a positive commodity key loads commodity footprints and collections, and a positive room key
 * loads room footprints and followed rooms. initView builds the fixed rows and wires the refresh
 * layout, whose refresh and load-more both go through getData using the page number kept in
 * refreshLayout.index. Each section row fetches its own data on its first bind, guarded by the
 * model's currentPageIndex, through MyViewModel calls that return Result values. EventBus events
 * either reset all paging after a login change or splice new live rooms into the carousel.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.leochuan.CenterSnapHelper
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentTwoFloorBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.gyf.immersionbar.ImmersionBar
import com.lornera.myktx.VISIBLE
import com.alrezo.tornado.databinding.LayoutTwoFloorSpaceBinding
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleAndListBinding
import kotlin.math.max
import kotlin.math.min
import android.text.TextUtils
import carbon.widget.RelativeLayout
import coil3.load
import com.drake.brv.BindingAdapter
import com.lornera.myktx.GONE
import com.lornera.myktx.compatColor
import com.alrezo.tornado.databinding.AdapterMonitorItemBinding
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorAttentionListActivity
import com.alrezo.tornado.utils.FengSettings
import java.text.DecimalFormat
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import com.alrezo.tornado.databinding.ItemGoodsGridV2Binding
import com.alrezo.tornado.databinding.ItemRoomAttentionBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.drake.brv.utils.addType
import com.alrezo.tornado.databinding.ItemCommendityRecommendBinding
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity
import android.app.Activity
import android.widget.TextView
import carbon.widget.LinearLayout
import com.leochuan.CarouselLayoutManager
import com.lornera.myktx.dp2px
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleXcBinding
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.alrezo.tornado.databinding.LayoutTwoFloorXcItemBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel
import com.alrezo.tornado.model.bean.XcModel
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.span.ShadowSpan
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import kotlin.jvm.JvmStatic
import android.content.res.Configuration
import com.drake.brv.utils.bindingAdapter
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.ResponseError
import org.greenrobot.eventbus.Subscribe

/**
 * The host reaches back through mFragmentCallbacks (Callbacks), which the code null-checks in most
 * places because the host may not provide it.
 */
class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>(R.layout.fragment_two_floor) {


    /**
     * The view binding is used from coroutines only after checking view != null in getZuJi and
     * getData, so results that arrive after the view is gone are dropped.
     */
    private val binding by binding<FragmentTwoFloorBinding>()
    /**
     * One instance serves every section loader and the footprint pager, so all network calls go
     * through the same MyViewModel.
     */
    internal val viewModel by viewModels<MyViewModel>()


    /**
     * 屏幕宽
     */
    private val mRealWidth: Int by lazy { ScreenUtils.getRealWidth(requireContext()) }
    /**
     * 屏幕高
     */
    private val mRealHeight: Int by lazy { ScreenUtils.getRealHeight(requireContext()) }

    /**
     * Positive only when built by newInstance4Commodity; it turns on commodity mode in initView,
     * getData and the section loaders, and footprints whose moduleID equals it are hidden.
     */
    var mCommodityDetailsKeyID: Int = 0

    /**
     * Room key: footprint rooms with this keyID are filtered out, the matching followed room is
     * flagged, and live-status events are matched against it.
     */
    var mMonitorKeyID = 0
    /**
     * 商户ID
     */
    internal var mMerchantID = 0

    /**
     * At most one of these two handles is kept at a time: each branch of the scroll listener
     * cancels and clears the other before starting, and onStop clears its own so a later scroll
     * can start a new animation.
     */
    private var mUpAnimator: ViewAnimator? = null
    private var mDownAnimator: ViewAnimator? = null

    /**
     * Created once per fragment and attached again to the carousel RecyclerView each time the
     * carousel row is bound.
     */
    private val centerSnapHelper = CenterSnapHelper()


    /**
     * Registers for EventBus before any view exists; the matching unregister is in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Absent keys read as 0, which makes both mode checks (> 0) false.
        if (arguments != null) {
            // ARGS_COMMODITY_KEY_ID holds the same string as KEY_COMMODITY_DETAILS_KEY_ID, so this
            // reads what newInstance4Commodity wrote.
            mCommodityDetailsKeyID = requireArguments().getInt(ARGS_COMMODITY_KEY_ID, 0)
            mMonitorKeyID = requireArguments().getInt(ARGS_KEY_ID, 0)
            mMerchantID = requireArguments().getInt(ARGS_MERCHANT_ID, 0)
        }
    }


    /**
     * Runs posted work on the main thread, where views may be touched.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun polling() {
        // Removing the pending callback first keeps at most one copy of runnable queued, so
        // repeated polling calls restart the 60-second wait instead of stacking.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 60 * 1000)
    }

    var runnable: Runnable = Runnable {
    }

    @Suppress("FoldInitializerAndIfToElvis")
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_1024) {
            if (data != null) {
                // Setting page 1 makes getZuJi clear the old footprint cells before it adds the
                // fresh page.
                binding.refreshLayout.index = 1
                // A result without the extra reads as 0, which only reloads the footprints.
                when (data.getIntExtra("extra_type_int", 0)) {
                    0 -> {
                        getZuJi()
                    }
                    1 -> {
                        if (mFragmentCallbacks != null && mFragmentCallbacks!!.onGetCommodityInfo() != null) {
                            startActivity(
                                ArticleReleaseActivity.newIntent(
                                    requireContext(),
                                    null
                                )
                            )
                        } else {
                            startActivity(
                                ArticleReleaseActivity.newIntent(
                                    requireContext(),
                                    null
                                )
                            )
                        }
                        getZuJi()
                    }

                }
            }
        }
    }

    /**
     * Loads one page of commodity footprints for the page in refreshLayout.index and merges it
     * below the fixed section rows.
     */
    private fun getZuJi() {
        lifeLaunch {
            // The page is read when the coroutine runs, after onLoadMore has already advanced it.
            val index = binding.refreshLayout.index
            val getMyZuJi = viewModel.getMyZuJi(0, index)
            // The error text becomes the refresh layout's content message; a message containing
            // the access-denied phrase is replaced by a login prompt.
            getMyZuJi.onFailure { exception ->
                if (view != null) {
                    if (exception.message?.contains("无权访问") == true) {
                        binding.refreshLayout.showContent(true,"登录以查看历史足迹")
                    } else {
                        binding.refreshLayout.showContent(true, exception.message.toString())
                    }
                }
            }.onSuccess {
                if (view != null) {
                    // On the first page, drop the previous footprint items but keep the other sections
                    if (binding.refreshLayout.index == 1 ) {
                        binding.recyclerView.setModels(binding.recyclerView.models?.map { it as TwoFloorModel }?.filter { it.itemType != 4 } ?: emptyList())
                    }
                    // Footprints of the commodity currently open are skipped: with
                    // mCommodityDetailsKeyID 42, an entry whose moduleID is 42 never shows; each
                    // remaining entry is wrapped in its own TwoFloorModel.
                    val data = it.filter {
                        it.moduleID  != mCommodityDetailsKeyID
                    }.map { MyFootprintModel -> TwoFloorModel(MyFootprintModel) }
                    // Passed to showContent as the has-more flag, so an empty page stops further
                    // load-more and then shows the no-footprints tip.
                    binding.refreshLayout.showContent(data.isNotEmpty())

                    if (data.isEmpty()) {
                        binding.refreshLayout.showContent(false, "最近没有历史足迹")
                    }
                    if (data.isNotEmpty()) {
                        binding.recyclerView.addModels(data)
                    }
                }
            }
        }
    }

    /**
     * All views and the list are built in initView once the view binding is available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    companion object {
        const val LIVE_STATUS_CHANGES = "live_status_changes"
        /**
         * 商品详情KeyID
         */
        private const val ARGS_COMMODITY_KEY_ID = "args_commodity_key_id"
        /**
         * 直播间KeyID
         */
        private const val ARGS_KEY_ID = "args_key_id"
        /**
         *  商户详情KeyID
         */
        private const val ARGS_MERCHANT_ID = "args_merchant_id"

        /**
         * Request code checked in onActivityResult; any other code is ignored there.
         */
        private const val REQUEST_CODE_1024 = 1024

        /**
         * 获取Commodity二楼实例
         */
        @JvmStatic
        fun newInstance4Commodity(commodityDetailsKeyID: Int): TwoFloorFragment {
            // Only the commodity key is set, so mMonitorKeyID stays 0 and every room branch stays
            // off.
            val args = Bundle()
            args.putInt(KEY_COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID)
            val fragment = TwoFloorFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * 获取Room二楼实例
         */
        @JvmStatic
        fun newInstance4Room(
            keyID: Int,
            merchantId: Int
        ): TwoFloorFragment {
            // The commodity key is left unset, so it reads as 0 and room mode applies.
            val args = Bundle()
            args.putInt(KEY_MONITOR_KEY_ID, keyID)
            args.putInt(KEY_MERCHANT_ID, merchantId)
            val fragment = TwoFloorFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * These name the same strings as the ARGS_ keys, so the factories and onCreate agree on
         * the bundle keys.
         */
        private const val KEY_COMMODITY_DETAILS_KEY_ID = "args_commodity_key_id"
        private const val KEY_MONITOR_KEY_ID = "args_key_id"
        private const val KEY_MERCHANT_ID = "args_merchant_id"
    }

    // Callbacks ----------------------------------------------------
    interface Callbacks: FragmentCallbacks {
        /**
         * Called by the back button and by tapping the followed room this floor was opened from.
         */
        fun onBack()
        /**
         * May return null; the release entry checks it before opening ArticleReleaseActivity.
         */
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?
    }

    private fun initView() {
        // Uses mFragmentCallbacks!!, so the host must have set callbacks by the time the button is
        // tapped.
        binding.buttonBack.setOnClickListener { mFragmentCallbacks!!.onBack() }

        // This one height sizes the mask, the spacer row and the scroll range over which the mask
        // fades in.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.viewStatusBarMask.layoutParams.height = statusBarHeight

        // The mask starts transparent and the scroll listener below switches it to opaque.
        binding.viewStatusBarMask.alpha = 0f

        binding.floatActionButtonBackTop.setOnClickListener {
            // Jumps first to the footprint header (type 3) and then smooth-scrolls to the top, so
            // the animated scroll covers only the short section part; with no models the jump
            // target is 0.
            val historyGoodsIndex = if (binding.recyclerView.models != null) binding.recyclerView.models!!.indexOfFirst { (it as TwoFloorModel).type == 3 } else 0
            binding.recyclerView.scrollToPosition(historyGoodsIndex)
            // Posted so the smooth scroll starts after the jump has been laid out.
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollYDistance: Int = binding.recyclerView.computeVerticalScrollOffset()
                // Threshold is the larger screen side: on a 1080 x 2340 screen the button appears
                // only after more than 2340 px of scroll.
                val scrollAlphaRect = max(ScreenUtils.getHeight(requireContext()), ScreenUtils.getWidth(requireContext()))

                // Integer division makes this a switch, not a fade: with a 72 px status bar,
                // offset 50 gives 50 / 72 = 0 (transparent) and offset 80 gives 1 (opaque); max(1,
                // …) avoids dividing by zero when the height is 0.
                binding.viewStatusBarMask.alpha = min(1, scrollYDistance / max(1, statusBarHeight)).toFloat()

                if (scrollYDistance > scrollAlphaRect) {
                    //显示，动画还没开始才会启动显示动画
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator!!.cancel()
                            mDownAnimator = null
                        }

                        // The button is only brought back up when it sits below its rest position,
                        // so scrolling further down starts nothing new.
                        if (binding.floatActionButtonBackTop.translationY > 0) {
                            mUpAnimator = ViewAnimator.animate(binding.floatActionButtonBackTop)
                                .translationY(binding.floatActionButtonBackTop.translationY, 0f)
                                .alpha(binding.floatActionButtonBackTop.alpha, 1f)
                                .duration(500)
                                .accelerate()
                                .onStop {
                                    // Elevation comes back only after the slide ends, so no shadow
                                    // moves with the fading button.
                                    binding.floatActionButtonBackTop.elevation = 6f
                                    mUpAnimator = null
                                }
                            mUpAnimator?.start()
                        }
                    }
                } else {
                    //隐藏，动画还没开始才会启动隐藏动画
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator!!.cancel()
                            mUpAnimator = null
                        }

                        // The hide animation slides the button 120 dp down while fading it out,
                        // and starts only when it is not already that low.
                        if (binding.floatActionButtonBackTop.translationY < ScreenUtils.dp2px(120F)) {
                            mDownAnimator = ViewAnimator.animate(binding.floatActionButtonBackTop)
                                .translationY(binding.floatActionButtonBackTop.translationY, ScreenUtils.dp2px(120F))
                                .alpha(binding.floatActionButtonBackTop.alpha, 0f)
                                .duration(500)
                                .decelerate()
                                .onStart {
                                    // Elevation is dropped at the start so the shadow does not
                                    // linger while the button fades.
                                    binding.floatActionButtonBackTop.elevation = 0f
                                }
                                .onStop {
                                    mDownAnimator = null
                                }
                            mDownAnimator?.start()
                        }
                    }
                }
            }
        })

        // Zero change duration lets notifyItemChanged rebind section rows in place without a
        // cross-fade.
        if (binding.recyclerView.itemAnimator != null) binding.recyclerView.itemAnimator!!.changeDuration = 0

        // Fixed rows that precede every footprint page; the type numbers are the cases handled in
        // setupRecyclerView.
        val twoFloorModels = mutableListOf(
            TwoFloorModel(statusBarHeight.toFloat()),//0 占位的
            TwoFloorModel(1)//1 逛才上头部
        )

        // Commodity mode shows collected goods; room mode shows followed rooms instead, and both
        // end with the footprint header.
        if (mCommodityDetailsKeyID > 0) {
            twoFloorModels.add(TwoFloorModel(2))//2 收藏
            twoFloorModels.add(TwoFloorModel(3))//3 历史足迹
        } else {
            twoFloorModels.add(TwoFloorModel(5))//5 房间
            twoFloorModels.add(TwoFloorModel(3))//3 历史足迹
        }

        setupRecyclerView(twoFloorModels)


        // Refresh and load-more both call getData; load-more first advances the page number it
        // reads.
        binding.refreshLayout.onRefresh {
            getData()
        }.onLoadMore {
            binding.refreshLayout.index += 1
            binding.refreshLayout.index

            getData()
        }.setEnableLoadMoreWhenContentNotFull(true)

        binding.refreshLayout.showLoading()
    }

    private fun setupRecyclerView(twoFloorModels: MutableList<TwoFloorModel>) {
        // Two columns: footprint cells (types 4 and 6) take one column each, and every other row
        // spans both.
        binding.recyclerView.staggered(2).divider {
            setDivider(8, true)
            includeVisible = true
            // Only footprint cells get the 8 dp divider, so the full-width section rows sit
            // without gaps.
            onEnabled {
                val model = getModel<TwoFloorModel>()
                (model.type == 4 || model.type == 6)
            }
        }.setup {
            // Types 2, 3 and 5 share the title-and-list layout and differ only in what their bind
            // code sets.
            addType<TwoFloorModel> {
                when(type) {
                    0 -> R.layout.layout_two_floor_space
                    1 -> R.layout.layout_two_floor_title_xc
                    2 -> R.layout.layout_two_floor_title_and_list
                    3 -> R.layout.layout_two_floor_title_and_list
                    4 -> R.layout.item_goods_grid_v2
                    5 -> R.layout.layout_two_floor_title_and_list
                    6 -> R.layout.adapter_monitor_item
                    else -> R.layout.layout_two_floor_space
                }
            }
            onBind {
                val item = getModel<TwoFloorModel>()

                // isFullSpan is recomputed on each bind because the holder may have last shown a
                // row of a different type.
                if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
                        isFullSpan = (item.type != 4 && item.type != 6)
                    }
                }

                when(item.type) {
                    0 -> {
                       //占位条
                        val itemBinding = getBinding<LayoutTwoFloorSpaceBinding>()
                        // The spacer height comes from paddingTop, first the status bar height and
                        // later reset in onConfigurationChanged.
                        itemBinding.space.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
                            height = item.paddingTop.toInt()
                        }

                    }
                    1 -> setupTypeXc(this, item)//逛才
                    2 -> setupTypeCollection(item)//收藏
                    4 -> setupTypeHistoryGoods(item)//历史足迹
                    5 -> setupTypeAttentionRoom(item)//关注房间
                    6 -> setupTypeHistoryRoom(item)//足迹房间
                    else -> {

                    }
                }

                // The footprint header hides its own list and card styling so it reads as a plain
                // title above the grid cells.
                if (item.type == 3) {
                    val itemBinding = getBinding<LayoutTwoFloorTitleAndListBinding>()
                    itemBinding.textViewTitle.text = "历史足迹"
                    itemBinding.recyclerView.visibility = View.GONE
                    itemBinding.imageViewBg.visibility = View.GONE
                    itemBinding.relativeLayoutContainer.background = null
                    itemBinding.relativeLayoutContainer.setCornerRadius(0f)
                    itemBinding.relativeLayoutContainer.setPadding(0, 0, 0,0)
                    (itemBinding.relativeLayoutContainer.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)

                    val emptyLayoutIs = itemBinding.includeEmptyLayout.root
                    // Counts type 4 cells in commodity mode and type 6 cells in room mode; the
                    // result is taken at bind time, so the empty view changes only when the header
                    // is bound again.
                    val hasGoods = binding.recyclerView.models?.any {
                        if (it is TwoFloorModel && mMonitorKeyID == 0) it.type == 4
                        else if (it is TwoFloorModel && mMonitorKeyID != 0) it.type == 6
                        else false
                    } ?: false

                    emptyLayoutIs.visibility = VISIBLE(!hasGoods)
                }

            }
        }.models = twoFloorModels
    }

    /**
     * Binds one room footprint cell in room mode, with image, shop logo, score light, city, name,
     * points and view count.
     */
    private fun BindingAdapter.BindingViewHolder.setupTypeHistoryRoom(item: TwoFloorModel) {
        val footprint = item.footprint
        val binding = getBinding<AdapterMonitorItemBinding>()

        binding.run {
            imageViewLive.load("https://image2.cdn.example/20210810zhnyzhibo.gif")
            imageView.load(footprint.dingChuangImg)
            imageViewLogo.load(footprint.shopLogo)
            // Score picks the light: -1 gives the owl icon, other negatives another icon, above
            // 66.67 green, above 33.33 yellow, else red; for example 70 is green, 50 yellow and 33
            // red.
            footprint.score?.let {
                val score = it.toDouble()
                imageViewTrafficSignal.load(
                    when {
                        score == -1.0 -> {
                            R.drawable.owl_20210812
                        }
                        score < 0 -> {
                            R.drawable.suyuan_20210812_a
                        }
                        score > 100f / 3f * 2f -> {
                            R.drawable.green_light_20210812
                        }
                        score > 100f / 3f -> {
                            R.drawable.yellow_light_20210812
                        }
                        else -> {
                            R.drawable.red_light_20210812
                        }
                    }
                )
            } ?: run {
                imageViewTrafficSignal.load(
                    R.drawable.owl_20210812
                )
            }
            textViewLocation.text = footprint.cityName
            textViewName.text = footprint.dingChuangName
            // Rooms already tapped in this session get the grey name colour, set by the click
            // handler below.
            footprint.run {
                textViewName.setTextColor(
                    requireContext().compatColor(
                        if (isLocalClick) R.color.grey_v1
                        else R.color.black
                    )
                )
            }
            textViewJifen.text = "积分 ${footprint.jiFen}"
            // Counts above 10000 are shown in tens of thousands with one decimal and a W suffix:
            // 12345 becomes "1.2W", while 10000 stays "10000".
            footprint.viewNum.let {
                textViewView.text = "${
                    if (it > 10000) "${
                        DecimalFormat("#0.0").format(
                            it.toDouble() / 10000.0
                        )
                    }W"
                    else it
                } 观看"
            }
            // A null score hides the light altogether, after the owl was loaded for it above.
            imageViewTrafficSignal.visibility = VISIBLE(footprint.score != null)
            imageViewLive.visibility = VISIBLE(footprint.liveStatus == 1)

            // Marks the room as visited and rebinds the cell so the name turns grey before the
            // room screen opens.
            relativeLayout.setOnClickListener {
                footprint.isLocalClick = true
                bindingAdapter?.notifyItemChanged(adapterPosition)
                startActivity(MonitorRoomActivity.newIntent(requireContext(), footprint.keyID))
            }
        }
    }

    /**
     * Binds the followed-rooms section: a 128 dp horizontal list, an empty view with a login
     * button, and a link to the full list.
     */
    private fun BindingAdapter.BindingViewHolder.setupTypeAttentionRoom(item: TwoFloorModel) {
        val binding = getBinding<LayoutTwoFloorTitleAndListBinding>()
        binding.run {
            linearLayoutList.updateLayoutParams<RelativeLayout.LayoutParams> {
                height = ScreenUtils.dp2px(128f).toInt()
            }
            linearLayoutList.visibility = VISIBLE(item.attentionList.isNotEmpty())
            includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())

            includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())
            // A stored error message wins over the default tip, which depends on whether the user
            // is logged in.
            includeEmptyLayout.textViewEmptyTip.text =
                if (TextUtils.isEmpty(item.errorMessage)) {
                    if (FengSettings.isLogin()) "没有更多关注啦" else "登录以查看关注"
                } else {
                    item.errorMessage
                }
            includeEmptyLayout.buttonEmpty.text = "登录"
            // The login button is hidden once logged in.
            includeEmptyLayout.buttonEmpty.visibility = GONE(FengSettings.isLogin())

            textViewTitle.text = "我的关注"
            linearLayoutEnter.visibility = VISIBLE(FengSettings.isLogin())
            textViewEnter.text = "查看全部"
            linearLayoutEnter.setOnClickListener {
                // The full list is opened through waitLogin.
                waitLogin {
                    startActivity(MonitorAttentionListActivity.newIntent(requireContext()))
                }
            }
            includeEmptyLayout.buttonEmpty.setOnClickListener {
                waitLogin {
                }
            }

            recyclerView.apply {
                // Every call to divider adds another decoration, so the count check keeps rebinds
                // from stacking spacing.
                if (itemDecorationCount == 0) {
                    divider {
                        setDivider(8, true)
                        includeVisible = true
                    }
                }
            }.setup {
                dingchuangItem(false)
            }.models = item.attentionList

            // The nested row is not paged, so a load-more pull just ends at once.
            refreshLayout.setOnLoadMoreListener {
                it.finishLoadMore()
            }
            // load the attention list once, on first bind
            if (item.currentPageIndex == 0) {
                // Advanced before the request starts so a rebind while it is in flight does not
                // fetch again.
                item.currentPageIndex++
                lifeLaunch {

                    // Argument 2 asks for followed rooms; on failure the message is stored on the
                    // model for the empty tip at a later bind.
                    val list = viewModel.getDingChuangList(2).getOrElse {
                        item.errorMessage =
                            if (it.message?.contains("无权访问") == true) "登录以查看关注的智慧窗" else it.message
                        null
                    }
                    list?.let {
                        // The filter keeps the same RoomModel objects, so setting the flag here
                        // marks the room in the list that gets shown; the map result itself is
                        // discarded.
                        list.filter {
                            it.keyID == mMonitorKeyID
                        }.map {
                            it.isLocalTargetMonitor = true
                        }
                        item.errorMessage = null
                        item.attentionList = list
                        // Writes straight into the views captured at the bind that started the
                        // request.
                        recyclerView.models = list
                        linearLayoutList.visibility = VISIBLE(item.attentionList.isNotEmpty())
                        includeEmptyLayout.textViewEmptyTip.text = "没有更多关注啦"
                        includeEmptyLayout.root.visibility = VISIBLE(item.attentionList.isEmpty())
                        includeEmptyLayout.textViewEmptyTip.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * One followed room in the attention row: opens the room, or goes back when it is the room
     * this floor was opened from.
     */
    private fun BindingAdapter.dingchuangItem(@Suppress("UNUSED_PARAMETER") unused: Boolean) {
        addType<RoomModel>(R.layout.item_room_attention)
        onBind {
            val binding = getBinding<ItemRoomAttentionBinding>()
            val model = getModel<RoomModel>()
            binding.imageView
                .load(model.dingChuangImg)
            binding.imageView.requestLayout()
            // The name goes through toString before it is set as the text.
            binding.textView.text = model.dingChuangName.toString()
            binding.relativeLayout.setOnClickListener {
                if (model.isLocalTargetMonitor && mFragmentCallbacks != null) {
                    mFragmentCallbacks?.onBack()
                } else {
                    startActivity(
                        MonitorRoomActivity.newIntent(
                            requireContext(),
                            model.keyID
                        )
                    )
                }
            }
        }
    }

    //历史商品
    private fun BindingAdapter.BindingViewHolder.setupTypeHistoryGoods(item: TwoFloorModel) {
        // Binds one commodity footprint cell and returns early, binding nothing, when
        // footprintModel is null.
        val binding = getBinding<ItemGoodsGridV2Binding>()
        if (item.footprintModel == null) {
            return
        }
        val model = item.footprintModel
        binding.imageView.load(model?.moduleImg)
        val spannableBuilder = Spanny()
        // A special-event label is placed as an image span on a leading space, ahead of the black
        // name.
        if (!model?.specialEventLabel.isNullOrEmpty()) {
            spannableBuilder.append(
                " ", FengUtils.getNetworkImageSpan(
                    requireContext(),
                    binding.textViewName,
                    model?.specialEventLabel
                )
            )
        }
        spannableBuilder.append(
            model?.moduleName,
            ForegroundColorSpan(requireContext().compatColor(R.color.black_v1))
        )
        binding.textViewName.text = spannableBuilder

        binding.textViewPrice.text = FormatPriceBuilder().setPrice(model.goodsPrice)
            .setHasUp(false)
            .build()
        binding.imageViewSellOut.visibility = View.GONE
        // selectTypeList is a string searched for the digits 1 to 4, each lighting one sale tag;
        // for example "1,3" shows the now-sale and group tags.
        binding.textViewSaleNow.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("1"))
        binding.textViewSalePre.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("2"))
        binding.textViewSaleGroup.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("3"))
        binding.textViewSaleActivity.visibility =
            VISIBLE(!TextUtils.isEmpty(model?.selectTypeList) && model?.selectTypeList!!.contains("4"))
        binding.textViewContainWholesale.visibility = VISIBLE(model?.isContainsWholesale == 1)
        binding.linearLayoutShopName.visibility = View.VISIBLE
        binding.linearLayoutShopNameContainer.visibility = View.GONE
        binding.linearLayoutHotSale.visibility = View.GONE
        binding.textViewPeopleNum.text = "${model?.salesVolume}人付款"
        // 店铺类型
        binding.imageViewShopType.visibility =
            GONE(TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(model?.shopType).shopTypeIcon))

        // Opens the merged commodity details for this footprint's moduleID with its image, price
        // text and name.
        binding.effectiveContainer.setOnClickListener {
            startActivity(
                CommodityDetailsMergeActivity.newIntent(
                    requireContext(),
                    model.moduleID,
                    model?.moduleImg,
                    "" + model?.goodsPrice,
                    model?.moduleName
                )
            )
        }
        binding.textViewShopName.text = model?.shopName

        binding.textViewShopName.requestLayout()
        val shopType = ShopTypeModel.getShopTypeModelWith(model?.shopType)
        binding.imageViewShopType.load(shopType.shopTypeIcon)

    }

    /**
     * Binds the collected-goods section: a horizontal list of collected goods, an empty view with
     * a login button, and a link to the collection screen.
     */
    private fun BindingAdapter.BindingViewHolder.setupTypeCollection(
        item: TwoFloorModel,
    ) {
        val binding = getBinding<LayoutTwoFloorTitleAndListBinding>()
        binding.linearLayoutList.visibility = VISIBLE(item.collectGoodsList.isNotEmpty())
        binding.includeEmptyLayout.root.visibility = VISIBLE(item.collectGoodsList.isEmpty())
        binding.includeEmptyLayout.textViewEmptyTip.text = if (!item.errorMessage.isNullOrEmpty()) {
            item.errorMessage
        } else {
            if (FengSettings.isLogin()) "没有更多收藏商品" else "登录以查看收藏商品"
        }
        binding.includeEmptyLayout.buttonEmpty.text = "登录"
        binding.includeEmptyLayout.buttonEmpty.visibility = GONE(FengSettings.isLogin())
        binding.textViewTitle.text = "收藏商品"
        binding.linearLayoutEnter.visibility = VISIBLE(FengSettings.isLogin())
        binding.textViewEnter.text = "查看全部"
        binding.linearLayoutEnter.setOnClickListener {
            waitLogin {
                startActivity(Intent(requireContext(), CollecteActivity::class.java))
            }
        }
        binding.includeEmptyLayout.buttonEmpty.setOnClickListener {
            if (!FengSettings.isLogin()) {
                waitLogin {
                }
            }
        }
        binding.recyclerView.run {
            // Every call to divider adds a decoration, so the count check keeps rebinds from
            // stacking spacing.
            if (itemDecorationCount == 0) {
                divider {
                    setDivider(8, true)
                    includeVisible = true
                }
            }
            setup {

                addType<GoodsContentModel>(R.layout.item_commendity_recommend)

                onBind {
                    val goodsContentModel = getModel<GoodsContentModel>()
                    val itemCommendityRecommendBinding = getBinding<ItemCommendityRecommendBinding>()
                    itemCommendityRecommendBinding.relativeLayout.layoutParams = (itemCommendityRecommendBinding.relativeLayout.layoutParams as RecyclerView.LayoutParams).apply {
                        // Each card is 29% of the shorter screen side, the same in both
                        // orientations: on a 1080 px wide phone that is 313 px.
                        width = (minOf(mRealWidth, mRealHeight) * 0.29).toInt()
                    }
                    itemCommendityRecommendBinding.imageView.load(goodsContentModel.goodsImg)

                    itemCommendityRecommendBinding.textViewName.text = Spanny().apply {
                        if (!goodsContentModel.specialEventLabel.isNullOrEmpty()) {
                            append(" ", FengUtils.getNetworkImageSpan(requireContext(), itemCommendityRecommendBinding.textViewName, goodsContentModel.specialEventLabel))
                        }
                        append(goodsContentModel.goodsName, ForegroundColorSpan(requireContext().compatColor(R.color.black_v1)))
                    }
                    itemCommendityRecommendBinding.flowLayoutSalesType.visibility = View.VISIBLE
                    itemCommendityRecommendBinding.imageViewInvalid.visibility = VISIBLE(goodsContentModel.collectValid != 0)
                    itemCommendityRecommendBinding.textViewPrice.visibility = View.GONE
                    // Gives a 1-based rank within the list: the item at adapter position 0 shows
                    // "1".
                    itemCommendityRecommendBinding.textViewIndex.text = "${adapterPosition % modelCount + 1}"
                    itemCommendityRecommendBinding.textViewSaleNow.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("1"))
                    itemCommendityRecommendBinding.textViewSalePre.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("2"))
                    itemCommendityRecommendBinding.textViewSaleGroup.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("3"))
                    itemCommendityRecommendBinding.textViewSaleActivity.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("4"))
                    itemCommendityRecommendBinding.textViewContainWholesale.visibility = VISIBLE(goodsContentModel.isContainsWholesale == 1)

                    itemCommendityRecommendBinding.relativeLayout.setOnClickListener {
                        // Opens the details using the collected goods' commodityDetailsKeyID, with
                        // an empty price text.
                        startActivity(CommodityDetailsMergeActivity.newIntent(requireContext(), 0, goodsContentModel.commodityDetailsKeyID, goodsContentModel.goodsImg, "", goodsContentModel.goodsName))
                    }
                }
            }.models = item.collectGoodsList
        }
        // Pulling to load more here ends at once and opens the full collection screen inside
        // waitLogin.
        binding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(0)
            waitLogin {
                startActivity(Intent(requireContext(), CollecteActivity::class.java))
            }
        }
        binding.recyclerView.requestLayout()
        // Fetch the first page of collected goods only once
        if (item.currentPageIndex == 0) {
            // Advanced before the request so later binds never fetch the first page again.
            item.currentPageIndex++
            if (mCommodityDetailsKeyID > 0) {

                lifeLaunch {
                    viewModel.getCollect(1).onFailure {
                        // An access-denied failure is turned into a login prompt for the empty
                        // tip; any other message is kept as is.
                        item.errorMessage = if (it.message?.contains("无权访问") == true) {
                            "登录以查看历史足迹"
                        } else {
                            it.message
                        }
                    }.onSuccess {
                        item.errorMessage = null
                        item.collectGoodsList = it
                        binding.recyclerView.models = it
                        binding.linearLayoutList.visibility = VISIBLE(item.collectGoodsList.isNotEmpty())
                        binding.includeEmptyLayout.textViewEmptyTip.text = "没有更多收藏商品"
                        binding.includeEmptyLayout.root.visibility = VISIBLE(item.collectGoodsList.isEmpty())
                        binding.includeEmptyLayout.textViewEmptyTip.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Binds the carousel row: sizes it, shows the empty state, sets up a carousel layout with
     * snapping and dimming, and loads the first page of articles once per model.
     */
    private fun setupTypeXc(holder: BindingAdapter.BindingViewHolder, item: TwoFloorModel) {
        val bind: LayoutTwoFloorTitleXcBinding = holder.getBinding<LayoutTwoFloorTitleXcBinding>()

        // Commodity mode only shrinks the logo to 20 dp; room mode loads a remote logo image
        // instead.
        if (mMonitorKeyID == 0) {
            val layoutParams = bind.imageViewLogo.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = 20.dp2px.toInt()
            bind.imageViewLogo.layoutParams = layoutParams
        } else {
            bind.imageViewLogo.load("https://images.example/logo_lite_intelli2.png")
        }

        val layoutParams = bind.linearLayoutList.layoutParams as RelativeLayout.LayoutParams
        // The list height is the shorter screen side minus 108 dp: 1080 px at density 3 gives 1080
        // - 324 = 756 px.
        val smartSize = min(mRealWidth, mRealHeight)
        layoutParams.height = smartSize - ScreenUtils.dp2px(108f).toInt()
        bind.linearLayoutList.layoutParams = layoutParams

        // 空布局
        bind.includeEmptyLayout.textViewEmptyTip.text =
            if (TextUtils.isEmpty(item.errorMessage)) "这也找不到，那也找不到" else item.errorMessage
        bind.includeEmptyLayout.relativeLayoutEnterEmpty.visibility = View.VISIBLE
        bind.includeEmptyLayout.textViewButtonTip.visibility = VISIBLE(mMonitorKeyID == 0)
        bind.linearLayoutList.visibility = View.GONE
        bind.includeEmptyLayout.root.visibility = View.VISIBLE
        bind.imageViewDot.visibility = View.GONE

        // 设置进入事件
        bind.includeEmptyLayout.relativeLayoutEnterEmpty.setOnClickListener {
            bind.relativeLayoutEnter.callOnClick()
        }

        bind.relativeLayoutEnter.setOnClickListener {
            // 发布contentBeans
            waitLogin {
                if (mFragmentCallbacks != null) {
                    val commodityInfo = mFragmentCallbacks!!.onGetCommodityInfo()
                    if (commodityInfo != null) {
                        startActivity(ArticleReleaseActivity.newIntent(requireContext(), null))
                    } else {
                        startActivity(ArticleReleaseActivity.newIntent(requireContext(), null))
                    }
                } else {
                    startActivity(ArticleReleaseActivity.newIntent(requireContext(), null))
                }
            }
        }

        //初始化设置recyclerView
        val carouselRef = Ref.ObjectRef<CarouselLayoutManager>()
        carouselRef.element = bind.recyclerView.layoutManager as? CarouselLayoutManager
        // An existing carousel manager is reused across rebinds; a new one gets an item space of
        // half of 68.75% of the list height, 756 px giving 259 px.
        if (carouselRef.element == null) {
            // 卡片间距取列表高度的一部分
            carouselRef.element = CarouselLayoutManager(
                requireContext(),
                (bind.linearLayoutList.layoutParams.height * 0.6875 * 0.5).toInt()
            )
            // Side cards shrink to 80% of the centre card.
            carouselRef.element!!.setMinScale(0.8f)
            bind.recyclerView.layoutManager = carouselRef.element
        }
        bind.recyclerView.setup {
            addType<EinsteinContentListModel.ContentBean>(R.layout.list_item_einstein)
            onBind {
                val model = _data as EinsteinContentListModel.ContentBean
                if (context is Activity) {
                    val remotePicHeight = _data as EinsteinContentListModel.ContentBean
                    findViewById<android.widget.ImageView>(R.id.imageView) loadImage
                            getFitImageUrl(
                                remotePicHeight.pictureListModel.getFitImageUrl(
                                    layoutPosition
                                ), itemView.width.toFloat(), itemView.height.toFloat()
                            )
                    model.getCommentNum(findViewById(R.id.textViewViewCount))
                    findViewById<TextView>(R.id.textViewTitle).text = model.title
                    // A card with fewer than two pictures hides the picture count badge.
                    if (model.pictureCount < 2) {
                        findViewById<View>(R.id.textViewCount).invisible()
                        findViewById<View>(R.id.imageView2).invisible()
                    } else {
                        findViewById<View>(R.id.textViewCount).visible()
                        findViewById<View>(R.id.imageView2).visible()
                        (findViewById<View>(R.id.textViewCount) as TextView).text =
                            model.pictureCount.toString() + ""
                    }
                    // Alpha is reset because the scroll listener dims side cards to 0.4 and
                    // holders get reused.
                    itemView.alpha = 1f
                } else {
                    val remotePicHeight = _data as EinsteinContentListModel.ContentBean
                    findViewById<android.widget.ImageView>(R.id.imageView) loadImage
                            getFitImageUrl(
                                remotePicHeight.pictureListModel.getFitImageUrl(
                                    layoutPosition
                                ), itemView.width.toFloat(), itemView.height.toFloat()
                            )
                    model.getCommentNum(findViewById(R.id.textViewViewCount))
                    findViewById<TextView>(R.id.textViewTitle).text = model.title
                    if (model.pictureCount < 2) {
                        findViewById<View>(R.id.textViewCount).invisible()
                        findViewById<View>(R.id.imageView2).invisible()
                    } else {
                        findViewById<View>(R.id.textViewCount).visible()
                        findViewById<View>(R.id.imageView2).visible()
                        (findViewById<View>(R.id.textViewCount) as TextView).text =
                            model.pictureCount.toString() + ""
                    }
                    itemView.alpha = 1f
                }
                // Card height is 68.75% of the list's measured height, halved: 756 px gives 259
                // px.
                itemView.layoutParams.height =
                    (bind.linearLayoutList.height * 0.6875 / 2).toInt()
            }
        }.models = item.einsteinList

        // Safe to use models!! here because setup has just assigned them.
        showXcList(bind)
        centerSnapHelper.attachToRecyclerView(bind.recyclerView)

        // Old listeners are cleared first so rebinding this row does not stack dimming listeners.
        bind.recyclerView.clearOnScrollListeners()
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Holds the previous state so dimming and restoring fire only on state changes, not on
            // repeated reports.
            var newTatState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When a drag starts, the cards on each side of the current one dim to 0.4;
                // findViewHolderForAdapterPosition gives null for cards not laid out, hence the
                // safe calls.
                if (newTatState != newState && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition + 1
                    )?.itemView?.alpha = 0.4f
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition - 1
                    )?.itemView?.alpha = 0.4f
                }
                // When scrolling settles, the card now in the centre returns to full alpha.
                if (newTatState != newState && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition
                    )?.itemView?.alpha = 1f
                }
                newTatState = newState
            }
        })

        // Posted so it runs after layout, choosing between list and empty view from the current
        // model data.
        bind.recyclerView.post(Runnable kt@{
            if (item.einsteinList.isEmpty()) {
                bind.linearLayoutList.visibility = View.GONE
                bind.includeEmptyLayout.root.visibility = View.VISIBLE
            } else {
                bind.linearLayoutList.visibility = View.VISIBLE
                bind.includeEmptyLayout.root.visibility = View.GONE
            }
            // Centres the carousel once per model: with 7 entries it selects position 3, and
            // isSetSelection stops later rebinds from jumping back.
            if (!item.isSetSelection && item.einsteinList.isNotEmpty()) {
                (bind.recyclerView.layoutManager as CarouselLayoutManager?)!!.selectedPosition =
                    item.einsteinList.size / 2
                item.isSetSelection = true
            }
            if (bind.recyclerView.layoutManager is VerticalCarouselLayoutManager) {
                bind.linearLayoutList.y =
                    -(mRealHeight * 1.61f / 20f - 40f).dp2px
            } else {
                // The horizontal carousel is shifted 40 dp to the left.
                bind.linearLayoutList.x = -40f.dp2px
            }
        })

        // The footer is tinted green only when it is a MaterialHeader.
        if (bind.refreshLayout.refreshFooter != null) {
            if (bind.refreshLayout.refreshFooter!!.view is MaterialHeader) {
                (bind.refreshLayout.refreshFooter!!.view as MaterialHeader)
                    .setColorSchemeResources(R.color.green_v3, R.color.green_v4)
            }
        }

        // Loads the next carousel page: a 0 index is first bumped to 1, then pre-incremented for
        // the request and stepped back on failure or an empty page, so page 1 asks for page 2 and
        // an empty reply leaves it at 1 for a retry.
        bind.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (item.currentPageIndex == 0) {
                item.currentPageIndex++
            }
            lifeLaunch {
                if (mCommodityDetailsKeyID > 0) {
                    viewModel.getTwoFloor(mCommodityDetailsKeyID, ++item.currentPageIndex).run {
                        if (isFailure) {
                            item.currentPageIndex--
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            // An empty page steps the counter back so the next pull asks for the
                            // same page again.
                            if (data.content.isEmpty()) --item.currentPageIndex
                            // 追加新的数据
                            item.einsteinList = item.einsteinList + data.content
                            bind.recyclerView.models = item.einsteinList
                            // Pull-to-refresh is switched off once a page has arrived.
                            bind.refreshLayout.setEnableRefresh(false)
                            showXcList(bind)
                        }
                    }
                }
                if (mMonitorKeyID > 0) {
                    // 追忆
                    viewModel.nostalgiaArticles(
                        mMonitorKeyID,
                        mMerchantID,
                        ++item.currentPageIndex
                    ).run {
                        if (isFailure) {
                            item.currentPageIndex--
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            if (data.articles.isNullOrEmpty()) {
                                --item.currentPageIndex
                            }
                            item.errorMessage = null

                            if (bind.recyclerView.models == null) {
                                bind.recyclerView.models = emptyList()
                            }
                            // In monitor mode the new articles are appended after the entries
                            // already loaded, with a null article list treated as empty.
                            item.einsteinList =
                                (item.einsteinList + data.articles.orEmpty())
                            bind.recyclerView.models = item.einsteinList
                            bind.refreshLayout.setEnableRefresh(false)
                            showXcList(bind)
                        }
                    }
                }
                // Ends the load-more state after the requests, whether they succeeded or failed.
                refreshLayout.finishLoadMore()
            }
        }

        // Runs only on the first bind of this model; later binds show the entries already kept in
        // einsteinList.
        if (item.currentPageIndex == 0) {
            item.currentPageIndex++
            val page = item.currentPageIndex
            lifeLaunch {
                if (mCommodityDetailsKeyID > 0) {
                    // 获取电商商品
                    viewModel.getTwoFloor(
                        mCommodityDetailsKeyID,
                        page
                    ).run {
                        if (isFailure) {
                            // 还原页码号，下次重新加载
                            item.currentPageIndex = page - 1
                            item.currentPageIndex
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            if (data.content.isEmpty()) item.currentPageIndex = page - 1
                            // 追加新的数据
                            item.einsteinList =
                                item.einsteinList + data.content
                            bind.recyclerView.models = item.einsteinList
                            bind.refreshLayout.setEnableRefresh(false)
                            showXcList(bind)
                        }
                    }
                }
                if (mMonitorKeyID > 0) {
                    // 追忆
                    viewModel.nostalgiaArticles(
                        mMonitorKeyID,
                        mMerchantID,
                        page
                    ).run {
                        if (isFailure) {
                            item.currentPageIndex = page - 1
                            item.currentPageIndex
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            if (data.articles.isNullOrEmpty()) {
                                item.currentPageIndex = page - 1
                            }
                            item.errorMessage = null

                            if (bind.recyclerView.models == null) {
                                bind.recyclerView.models = emptyList()
                            }
                            // The first room-mode page puts the room entries ahead of the articles
                            // and replaces the list instead of appending; onEvent later rebuilds
                            // this front part.
                            item.einsteinList =
                                (data.roomInfo.orEmpty() + data.articles.orEmpty())
                            bind.recyclerView.models = item.einsteinList
                            bind.refreshLayout.setEnableRefresh(false)
                            showXcList(bind)
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the carousel row by whether its RecyclerView has models: an empty list shows the
     * empty layout and hides the list, dot and enter button. Requires models to have been set,
     * since they are read with !!.
     */
    fun showXcList(bind: LayoutTwoFloorTitleXcBinding) {

        val iv = bind.imageViewDot
        val layoutView = bind.includeEmptyLayout.root
        val listView = bind.linearLayoutList
        val recyclerView = bind.recyclerView
        val bigImgView = bind.relativeLayoutEnter

        listView.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
        layoutView.visibility = VISIBLE(recyclerView.models!!.isEmpty())
        iv.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
        bigImgView.visibility = VISIBLE(recyclerView.models!!.isNotEmpty())
    }

    /**
     * Loads footprint page refreshLayout.index: commodity mode delegates to getZuJi, and room mode
     * asks for rooms with isSecondFloor 1.
     */
    private fun getData(){

        if(mCommodityDetailsKeyID > 0){
            getZuJi()
            return
        }

        lifeLaunch {

            viewModel.getDingChuangList(1, binding.refreshLayout.index).onFailure {
                // Failures are shown only while the view exists; an access-denied message becomes
                // a login prompt.
                if (view != null)
                    if(it.message?.contains("无权访问") == true){
                        binding.refreshLayout.showContent(true, "登录以查看历史足迹")
                    }else{
                        binding.refreshLayout.showContent(true, it.message)
                    }
            }.onSuccess { result ->
                if (view != null){

                    // On page 1 the previous room footprint rows (itemType 6) are removed while
                    // the section rows stay.
                    if(binding.refreshLayout.index == 1){
                        binding.recyclerView.models = binding.recyclerView.models
                            ?.map { it as TwoFloorModel }
                            ?.filter {it.itemType != 6}
                            ?: emptyList()
                    }

                    // The room this floor belongs to is left out of its own footprints.
                    val list = result.filter {
                        it.keyID != mMonitorKeyID
                    }.map {
                        TwoFloorModel(it)
                    }

                    // Passed to showContent as the has-more flag, so an empty page stops further
                    // load-more.
                    binding.refreshLayout.showContent(list.isNotEmpty())
                    if (list.isNotEmpty())
                        binding.recyclerView.addModels(list)

                }
            }
        }
    }

    /**
     * Adjusts the grid and status bar mask to the new orientation, then resets the spacer row to
     * the current status bar height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidth = ScreenUtils.getRealWidth(requireContext())
        val screenHeight = ScreenUtils.getRealHeight(requireContext())
        val minDimen = Math.min(screenWidth, screenHeight)/2
        when(newConfig.orientation){
            Configuration.ORIENTATION_LANDSCAPE ->{
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).run {
                    spanCount
                    val realWidth = ScreenUtils.getRealWidth(requireContext())
                    Math.round(realWidth * 1f / minDimen)
                }
                // In landscape the status bar mask is hidden.
                binding.viewStatusBarMask.visibility = View.GONE
            }
            else -> {
                (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).run {
                    // Portrait goes back to two columns and shows the mask again.
                    spanCount = 2
                }
                binding.viewStatusBarMask.visibility = View.VISIBLE
            }
        }
        binding.recyclerView.models?.let {list ->
            val firstFull = list.map { it as TwoFloorModel }
            // Only the first spacer row is updated and rebound; return leaves the method right
            // after it.
            firstFull.forEachIndexed { index, twoFloorModel ->
                if (twoFloorModel.type == 0){
                    twoFloorModel.paddingTop = ScreenUtils.getStatusBarHeight(requireContext()).toFloat()
                    binding.recyclerView.bindingAdapter.notifyItemChanged(index)

                    return
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)

        // Running back-to-top animations are cancelled and cleared so they no longer drive the
        // destroyed view's button.
        mUpAnimator?.let {
            it.cancel()
            mUpAnimator = null
        }
        mDownAnimator?.also {
            it.cancel()
            mDownAnimator = null
        }
    }

    /**
     * Wraps each network call in a Result so callers branch with onSuccess, onFailure or getOrElse
     * instead of try/catch.
     */
    class MyViewModel : ViewModel() {

        suspend fun getTwoFloor(commodityKeyID: Int, page: Int = 1) = runCatching {
            // Transport errors are turned into ApiException by ResponseError.handle, so callers
            // see a single exception type.
            val model = try {
                getFengAppService().getTwoFloor(commodityKeyID, page)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if ("fail" == model.result) {
                // The exempt error-code list is empty, so every "fail" reply becomes a failure
                // carrying the server's error text.
                if (!intArrayOf().contains(model.errCode)) throw ApiException(model.error)
            }
            model
        }.onFailure {
            // Failures are printed here and still returned to the caller inside the Result.
            it.printStackTrace()
        }

        suspend fun getMyZuJi(type: Int, page: Int = 1) = runCatching {
            val model = try {
                getFengAppService().getMyZuJi(type, page)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if ("fail" == model.result) {
                if (!intArrayOf().contains(model.errCode)) throw ApiException(model.error)
            }
            // Only the footprint list is returned, not the surrounding response.
            model.content
        }.onFailure {
            it.printStackTrace()
        }

        suspend fun getCollect(
            type: Int,
            page: Int = 1,
        ): Result<List<GoodsContentModel>> {
            // Goes through jsonRunCatching, like the other list calls below.
            return jsonRunCatching({
                return@jsonRunCatching getFengAppService().getCollect(type, page)
            })
        }

        /**
         * Callers pass 1 for room footprints and 2 for followed rooms.
         */
        suspend fun getDingChuangList(
            isSecondFloor: Int,
            page: Int = 1,
        ): Result<List<RoomModel>> {
            return jsonRunCatching({
                return@jsonRunCatching getFengAppService().getDingchuangList(
                    isSecondFloor = isSecondFloor,
                    page = page,
                )
            })
        }

        /**
         * Used for the room-mode carousel; the reply carries both room entries and articles.
         */
        suspend fun nostalgiaArticles(
            keyID: Int,
            merchantID: Int,
            page: Int = 1,
        ): Result<SuyuanSecondFloorModel> {
            return jsonRunCatching {
                getFengAppService().nostalgiaArticles(
                    keyID = keyID,
                    merchantID = merchantID,
                    page = page,
                )
            }
        }
    }

    @Subscribe
    fun onEvent(firstEvent: FirstEvent) {
        // This literal holds the same text as LIVE_STATUS_CHANGES.
        if (firstEvent.getmMsg() == "live_status_changes") {
            // Acts only for this room and a non-empty payload: with mMonitorKeyID 15, extend2 must
            // be "15".
            if("$mMonitorKeyID" == firstEvent.extend2 && !TextUtils.isEmpty(firstEvent.extend3)) {

                val keyIDCommodity = firstEvent.extend3

                // Any exception inside, such as malformed JSON or the carousel row not being laid
                // out, is caught here and the event is ignored.
                runCatching {
                    // extend3 carries a JSON response that is parsed into the same model
                    // nostalgiaArticles returns.
                    val model: AbsBaseModel<SuyuanSecondFloorModel> = Gson().fromJson(
                        keyIDCommodity,
                        object : TypeToken<AbsBaseModel<SuyuanSecondFloorModel>>() {}.type
                    )
                    val recyclerView = binding.recyclerView
                    recyclerView.models?.map {
                        it as TwoFloorModel
                    }?.let { twoFloorModels ->
                        // Only the first item of type 1 holds the live rooms; rebuild its list and stop
                        for (position in twoFloorModels.indices) {
                            val bindingAdapter = twoFloorModels[position]
                            if (bindingAdapter.itemType == 1) {
                                    val layoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager
                                    val viewByPosition = layoutManager.findViewByPosition(position)
                                    val recyclerViewAccentInnerHorizontal =
                                        viewByPosition!!.findViewById<RecyclerView>(R.id.recycler_view)
                                    val einsteinList = bindingAdapter.einsteinList

                                    // Entries of itemType 1 are removed and the new room entries
                                    // are put in front, keeping the articles that follow.
                                    bindingAdapter.einsteinList = einsteinList.filter { it.itemType != 1 }

                                    model.content.run {
                                        if (!roomInfo.isNullOrEmpty()) {
                                            bindingAdapter.einsteinList = roomInfo.orEmpty() + bindingAdapter.einsteinList
                                        }
                                    }

                                    bindingAdapter.errorMessage = null

                                    // Rebinding the row pushes the new list into the carousel
                                    // through setupTypeXc.
                                    binding.recyclerView.bindingAdapter.notifyItemChanged(position)
                                    break
                            }
                        }
                    }
                }
            }
        }



        // After a login change every section's currentPageIndex goes back to 0, so the rebind
        // triggered here makes each section fetch again, and footprints restart from page 1.
        if (firstEvent.getmMsg() == LoginV2Activity.LOGIN_STATUS) {
            val recyclerView = binding.recyclerView
            recyclerView.models?.map {
                it as TwoFloorModel
            }?.forEach {
                it.currentPageIndex = 0
            }

            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
            binding.refreshLayout.index = 1
            getData()
        }
    }

    /**
     * Left without styling; the spacer row and status bar mask take care of the status bar area.
     */
    override fun initImmersionBar() {
    }
}
