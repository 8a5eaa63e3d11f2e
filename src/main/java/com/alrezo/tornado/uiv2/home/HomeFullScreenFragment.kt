/*
 * Hosts a home screen: a pager of industry tabs under a title bar whose background image, icon
 * tint and tab colors come from a server-fetched home profile, plus a share popup and a shortcut
 * popup. onCreate builds two presenters. onViewCreated registers with EventBus, builds the pager
 * and tab navigator in initView, then requests the goods system types; their success rebuilds the
 * parallel mTitles and fragments lists. onResume requests the profile; its success caches the
 * profile JSON in FengSettings and calls initBg. The navigator's title and indicator views re-read
 * that cache whenever they are rebuilt, so the cache must be written before the navigator is
 * refreshed, and onDestroyView unregisters and detaches both presenters.
 */
package com.alrezo.tornado.uiv2.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.moshi.fromJson
import com.lornera.myktx.TAG
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.databinding.FragmentFullScreenHomeBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.ChoiceMenuBean
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.HomeProfileModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter
import com.alrezo.tornado.presenter.HomeProfilePresenter
import com.alrezo.tornado.ui.base.BaseBroadcastImmersionBarFragment
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.main.commom.UserScoreActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.ui.zxing.QRCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.home.industry.AbsBackToTopFragment
import com.alrezo.tornado.uiv2.home.industry.HomeIndustryFragment
import com.alrezo.tornado.uiv2.home.industry.IndustryActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.copy
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.shareLinkToQQ
import com.alrezo.tornado.utils.shareLinkToWx
import com.alrezo.tornado.utils.shareSms
import com.alrezo.tornado.utils.shareTextWithNative
import com.alrezo.tornado.utils.shareToWxMini
import com.alrezo.tornado.utils.viewpager2.ViewPager2Helper
import com.alrezo.tornado.view.MyLoadingDialog
import com.alrezo.tornado.view.ScaleTransitionPagerTitleView
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu
import java.io.File
import jp.wasabeef.glide.transformations.CropTransformation
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 *
 */
class HomeFullScreenFragment :
    BaseBroadcastImmersionBarFragment<FragmentCallbacks>(R.layout.fragment_full_screen_home) {
    private val binding by binding<FragmentFullScreenHomeBinding>()
    private val viewModel: MyViewModel by viewModels<MyViewModel>()
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()

    private lateinit var commonNavigator: CommonNavigator
    private var locationDialog: MaterialDialog? = null
    private var mFragmentStatePagerAdapter: FragmentStateAdapter? = null
    private var mGoodsSystemTypePresenter: GoodsSystemTypePresenter? = null
    private var mHomeProfilePresenter: HomeProfilePresenter? = null
    /**
     * Tab titles and pager pages are parallel lists: mTitles[i] labels fragments[i]. This class
     * always puts the home entry, with system type 0, at index 0.
     */
    var mTitles: MutableList<String> = mutableListOf()
    var fragments: MutableList<AbsBackToTopFragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile JSON is cached before initBg runs because initBg refreshes the navigator,
        // whose title and indicator views take their colors from that cached copy.
        mHomeProfilePresenter = HomeProfilePresenter(this, object :
            AbstractBaseView<AbsBaseModel<HomeProfileModel>> {
            override fun onSuccess(model: AbsBaseModel<HomeProfileModel>) {
                FengSettings.setLocalLastHomeProfile(model.content.toJson())
                initBg(model.content)
            }

            override fun onFailure(error: String) {
                LLog.d(TAG, error)
            }
        })
        // On success the tab lists are rebuilt from scratch, so repeated responses replace the
        // tabs instead of appending duplicates.
        mGoodsSystemTypePresenter =
            GoodsSystemTypePresenter(this, object : AbstractBaseView<GoodsSystemModel> {
                override fun onSuccess(model: GoodsSystemModel) {
                    mTitles.clear()
                    fragments.clear()
                    // Position 0 is the fixed home tab with type 0, and each server type adds one
                    // tab; two types give three tabs, e.g. types 5 and 7 give pages for 0, 5 and
                    // 7.
                    mTitles.add("首页")
                    fragments.add(HomeIndustryFragment.newInstance(0))
                    for (bean in model.content) {
                        mTitles.add(bean.name)
                        fragments.add(HomeIndustryFragment.newInstance(bean.typeID))
                    }
                    // Both adapters must be told: the navigator redraws its titles from mTitles
                    // and the pager re-queries fragments. offscreenPageLimit is then raised to the
                    // tab count, e.g. 3 for three tabs, so every tab is kept alive.
                    commonNavigator.adapter.notifyDataSetChanged()
                    mFragmentStatePagerAdapter!!.notifyDataSetChanged()
                    binding.viewPager.offscreenPageLimit = fragments.size
                }

                // On failure the lists keep what they held, which is at least the home tab that
                // initView added.
                override fun onFailure(error: String) {
                    LLog.d(TAG, error)
                }
            })
    }

    /**
     * Applies a home profile to the title bar: icon tint, tab colors through the navigator
     * refresh, and a cropped background image. A null profile only resets the icons to the default
     * tint.
     */
    fun initBg(profileModel: HomeProfileModel?) {
        // Posts REFRESH_HOME_PROFILE_SUCCESS, a different string from the REFRESH_HOME_PROFILE
        // that notifyEvent handles, so this post does not trigger another profile request here.
        EventBus.getDefault().post(FirstEvent(REFRESH_HOME_PROFILE_SUCCESS))
        // Rebuilds the title and indicator views so they re-read the freshly cached profile
        // colors.
        commonNavigator.apply {
            notifyDataSetChanged()
        }

        binding?.apply {
            // Both icons are reset to the default tint first, so a profile without iconColor
            // clears any tint from an earlier profile.
            imageViewShoppingCart.setColorFilter(resources.getColor(R.color.black_v1))
            iviewRight.setColorFilter(resources.getColor(R.color.black_v1))
            profileModel?.apply {
                // If iconColor cannot be parsed, Color.parseColor throws and the catch also skips
                // the Glide load, leaving the icons black and the previous background in place.
                try {
                    if (!TextUtils.isEmpty(profileModel.iconColor)) {
                        imageViewShoppingCart.setColorFilter(Color.parseColor(iconColor))
                        iviewRight.setColorFilter(Color.parseColor(iconColor))
                    }

                    // The image is cropped to the screen width and to a height equal to the
                    // pager's top offset, so the background only fills the area above the pager.
                    Glide.with(requireContext())
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.bitmapTransform(
                                CropTransformation(
                                    ScreenUtils.getWidth(
                                        context
                                    ), viewPager.y.toInt(),
                                    if (gravity == 1) {
                                        // gravity 1 keeps the center of the image, gravity 2 keeps
                                        // the bottom, and any other value, such as 0 or 3, keeps
                                        // the top.
                                        CropTransformation.CropType.CENTER
                                    } else if (gravity == 2) {
                                        CropTransformation.CropType.BOTTOM
                                    } else {
                                        CropTransformation.CropType.TOP
                                    }
                                )
                            )
                        )
                        .into(imageViewBackground)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with the unregister in onDestroyView, so events are only handled
        // while this view exists.
        EventBus.getDefault().register(this)

        initView()
        // initView must run first: the success callback notifies commonNavigator and
        // mFragmentStatePagerAdapter, which initView creates, and it uses !! on the adapter.
        mGoodsSystemTypePresenter!!.getGoodsSystemType("3,4,5", "0", true)
    }

    override fun onResume() {
        super.onResume()
        // The profile is requested on every resume, so returning to the screen re-applies the
        // background and colors.
        mHomeProfilePresenter!!.homeProfile()
        initLogin()
    }


    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)

        // The title bar layout is handed to ImmersionBar so it sits below the status bar.
        // HOME_STATUS_TAG labels this configuration.
        mImmersionBar.titleBar(binding.linearLayoutTitleBar).autoDarkModeEnable(true)
            .statusBarColorTransformEnable(true).statusBarDarkFont(true, 0.2f)
            .transparentNavigationBar()
            .navigationBarDarkIcon(true).addTag(HOME_STATUS_TAG)
            .init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenters were created in onCreate and are detached here together with the view;
        // the !! calls rely on onCreate having run.
        EventBus.getDefault().unregister(this)
        mGoodsSystemTypePresenter!!.detachPresenter()
        mHomeProfilePresenter!!.detachPresenter()
    }

    /**
     * The offset is the status bar height plus 108dp in pixels; with a 72px status bar at density
     * 3 this is 72 + 324 = 396.
     */
    override fun getBroadcastOffsetY(): Int {
        return ImmersionBar.getStatusBarHeight(requireActivity()) + ScreenUtils.dpToPx(
            requireActivity(), 108f
        )
    }

    /**
     * Builds the pager, the tab navigator, the initial background and the click handlers. The two
     * lists persist with the fragment instance, so a recreated view reuses tabs that were already
     * loaded.
     */
    private fun initView() {
        // These guards ensure at least the home tab exists before the adapters first ask for a
        // count.
        if (mTitles.isEmpty()) {
            mTitles.add("首页")
        }
        if (fragments.isEmpty()) {
            fragments.add(HomeIndustryFragment.newInstance(0))
        }
        // The adapter returns the instances stored in fragments rather than creating new ones, so
        // a position must always match its entry in the list.
        mFragmentStatePagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        binding.viewPager.adapter = mFragmentStatePagerAdapter
        // This initial limit is replaced by the tab count once the types arrive.
        binding.viewPager.offscreenPageLimit = 3
        // At density 3, dp5 is 15px, so the navigator gets 30px of padding on each side and each
        // title gets 15px.
        val dp5 = ScreenUtils.dpToPx(requireContext(), 5f)
        commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isFollowTouch = false
        commonNavigator.isEnablePivotScroll = true
        commonNavigator.isIndicatorOnTop = false
        commonNavigator.leftPadding = dp5 * 2
        commonNavigator.rightPadding = dp5 * 2
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            // Builds one tab title. Colors come from the cached profile, parsed here with the
            // moshi fromJson, and fall back to the black_v1 and green_v2 resources.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var model: HomeProfileModel? = null
                val s = FengSettings.getLocalLastHomeProfile()
                if (s != null) {
                    model = s.fromJson<HomeProfileModel>()
                }
                val badgeView = BadgePagerTitleView(context)
                val scaleView = ScaleTransitionPagerTitleView(context)
                scaleView.text = mTitles[index]
                scaleView.textSize = 16f
                scaleView.minScale = 0.8f
                scaleView.normalColor = compatColor(R.color.black_v1)
                scaleView.selectedColor = compatColor(R.color.green_v2)

                // If normalColor fails to parse, the throw happens before selectedColor is
                // assigned, so both colors keep their resource defaults.
                if (model != null) {
                    try {
                        scaleView.normalColor =
                            if (!TextUtils.isEmpty(model.normalColor)) Color.parseColor(model.normalColor) else compatColor(
                                R.color.black_v1
                            )
                        scaleView.selectedColor =
                            if (!TextUtils.isEmpty(model.selectedColor)) Color.parseColor(model.selectedColor) else compatColor(
                                R.color.green_v2
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
                scaleView.setPadding(dp5, 0, dp5, 0)
                badgeView.innerPagerTitleView = scaleView
                // A tap jumps to the page without a scroll animation, then tells the navigator
                // directly and redraws the titles so the highlight moves at once. Tapping the
                // current tab does nothing.
                badgeView.setOnClickListener {
                    if (binding.viewPager.currentItem != index) {
                        binding.viewPager.setCurrentItem(index, false)
                        commonNavigator.onPageSelected(index)
                        commonNavigator.adapter.notifyDataSetChanged()
                    }

                }
                // Badges are not cleared automatically when their tab is selected.
                badgeView.isAutoCancelBadge = false
                return badgeView
            }

            // Builds the underline indicator. It reads the same cache with Gson; TextUtils.isEmpty
            // skips both a null and an empty cache.
            override fun getIndicator(context: Context): IPagerIndicator {
                var model: HomeProfileModel? = null
                val s = FengSettings.getLocalLastHomeProfile()
                if (!TextUtils.isEmpty(s)) {
                    model = Gson().fromJson(s, object : TypeToken<HomeProfileModel?>() {}.type)
                }
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.green_v2))
                if (model != null) {
                    try {
                        if (!TextUtils.isEmpty(model.selectedColor)) {
                            indicator.setColors(Color.parseColor(model.selectedColor))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // MODE_EXACTLY uses the fixed lineWidth of 24dp instead of matching the title
                // width. The line is 4dp high with its corners rounded by 4dp.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = ScreenUtils.dp2px(24f)
                indicator.lineHeight = ScreenUtils.dp2px(4f)
                indicator.roundRadius = ScreenUtils.dp2px(4f)
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Ties the indicator to the pager so page changes and tab selection stay in step.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
        // Posted to the pager's queue so it runs after the current layout work, when viewPager.y
        // gives the crop height the background needs.
        binding.viewPager.post(Runnable {
            var model: HomeProfileModel? = null
            val s = FengSettings.getLocalLastHomeProfile()
            // A cached profile is applied through initBg; without one, the bundled home_bg
            // drawable is cropped from the top to the same height.
            if (!TextUtils.isEmpty(s)) {
                model = Gson().fromJson(s, object : TypeToken<HomeProfileModel?>() {}.type)
                initBg(model)
                return@Runnable
            }

            Glide.with(requireContext())
                .load(R.drawable.home_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions.bitmapTransform(
                        CropTransformation(
                            ScreenUtils.getWidth(context), binding.viewPager.y.toInt(),
                            CropTransformation.CropType.TOP
                        )
                    )
                )
                .into(binding.imageViewBackground)
        })
        // Search opens with the system type of the current tab, which relies on fragments being
        // indexed like the pager.
        binding.txtSearch.setOnClickListener {
            startActivity(
                IndustryActivity.newIntent(
                    requireActivity(),
                    fragments[binding.viewPager.currentItem].getSystemType()
                )
            )
        }
        binding.imageViewShoppingCart.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    ShoppingCartActivity::class.java
                )
            )
        }


        // The share menu requires login. It requests a share QR value, fetches the launcher icon
        // file, and hands both to doShare along with the tapped position.
        binding.iviewRight.setOnClickListener { view ->
            val menu = RecyclerViewPopMenu(requireContext(), listOf(
                ChoiceMenuBean(0, "小程序卡片", R.drawable.share_minip),
                ChoiceMenuBean(1, "微信好友", R.drawable.share_wechat),
                ChoiceMenuBean(2, "朋友圈", R.drawable.share_moments),
                ChoiceMenuBean(4, "QQ好友", R.drawable.share_qq),
                ChoiceMenuBean(6, "短信", R.drawable.share_sms),
                ChoiceMenuBean(7, "复制链接", R.drawable.share_copy),
                ChoiceMenuBean(8, "App二维码", R.mipmap.ic_launcher_round),
                ChoiceMenuBean(99, "更多分享", R.drawable.icon_more),
            ), { popMenu, adapter, itemView, position ->
                waitLogin {
                    // The coroutine is started with lifeLaunch, so the QR request does not block
                    // the click handler.
                    lifeLaunch {
                        val agencyUUID = FengViewModel.userBean.agencyUUID
                        val result = fengViewModel.generateQRCode(ShareModel(13, agencyUUID))


                        // A failed QR request only shows its message; the image load and the share
                        // happen only on success.
                        result.onFailure { ToastUtil.showToast(it.message) }
                        if (result.isSuccess) {
                            val qr = result.getOrThrow()
                            // The icon request uses the same string for its disk cache key as
                            // onSuccess uses to open the snapshot, so these two strings must stay
                            // identical. The memory cache is disabled for this request.
                            val imageRequest =
                                ImageRequest.Builder(requireActivity())
                                    .data("https://cdn.example/ic_launcher.png")
                                    .diskCacheKey("https://cdn.example/ic_launcher.png")
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .target(
                                        onStart = { placeholder ->
                                        },
                                        onSuccess = { result ->
                                            // Share using the launcher icon file from the disk cache
                                            val file = SingletonImageLoader
                                                .get(requireActivity())
                                                .diskCache
                                                ?.openSnapshot("https://cdn.example/ic_launcher.png")?.data?.toFile()
                                            doShare(qr.toString(),position,file!!)
                                        },
                                        onError = { error ->
                                            ToastUtil.showToast("保存图片失败")

                                        }
                                    )
                                    .build()
                            // The share itself happens inside onSuccess; a failed icon load shows
                            // a toast and nothing is shared.
                            SingletonImageLoader.get(requireActivity()).enqueue(imageRequest)
                        }
                    }
                }
            })
            // Shifts the popup 8dp to the left of its anchor.
            menu.offsetX = ScreenUtils.dp2px(8f).toInt().unaryMinus()
            menu.showPopupWindow(view)

        }
        // The shortcut menu dispatches on the tapped position, not on the bean ids; every entry
        // goes through waitLogin before its screen opens.
        binding.imageViewMore.setOnClickListener { view ->
            val menu = RecyclerViewPopMenu(requireContext(), listOf(
                ChoiceMenuBean(0, "我的订单", R.drawable.order_img_white),
                ChoiceMenuBean(1, "退款/售后", R.drawable.tk).apply { padding = 1 },
                ChoiceMenuBean(2, "收藏夹", R.drawable.collection),
                ChoiceMenuBean(3, "我的足迹", R.drawable.footprint),
                ChoiceMenuBean(4, "我的积分", R.drawable.jifen).apply { padding = 2 },
            ), { popMenu, adapter, itemView, position ->
                when (position) {
                    0 -> {
                        waitLogin {
                            startActivity(BuyerOrderManagerActivity.newIntent(requireActivity()))
                        }

                    }
                    1 -> {
                        waitLogin {
                            startActivity(
                                BuyerShouhouActivity.newIntent(
                                    requireContext(),
                                    false
                                )
                            )
                        }
                    }

                    2 -> {

                        waitLogin {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    CollecteActivity::class.java
                                )
                            )
                        }
                    }

                    3 -> {
                        waitLogin {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    MyFootPrintActivity::class.java
                                )
                            )
                        }
                    }

                    // Points screen opened in its buyer mode through the "type_buyer" argument.
                    4 -> {
                        waitLogin {
                            UserScoreActivity.intentThere(
                                requireContext(),
                                "type_buyer"
                            )
                        }
                    }

                }
            })
            // Both menus use the same 8dp left shift; this one is anchored to the more icon.
            menu.offsetX = ScreenUtils.dp2px(8f).toInt().unaryMinus()
            menu.showPopupWindow(binding.imageViewMore)

        }
        initLogin()


    }

    /**
     * Shares the encoded QR value through the channel chosen by menu position. position is the
     * index in the share list, so 0 to 7 follow that list's order and not its bean ids.
     */
    fun doShare(qr: String, position: Int, file: File) {
        // isAgency equal to 1 marks an agency user, whose user name is prefixed to the invite
        // text.
        val isAgency = (FengViewModel.userBean.isAgency == 1)

        val s = if (isAgency) {
            FengViewModel.userBean.userName + "邀请你来体验农卷风哦"
        } else {
            "邀请你来体验农卷风哦"
        }
        // Both strings end with the share page link, whose s query parameter carries the
        // Base64-encoded QR value. shareTitle puts the invite text before the link, and
        // shareLinkTitle is the bare link.
        val shareTitle =
            "邀请你来体验农卷风哦" + "https://share.example/t.html?s=" + Base64Util.encodeData(qr)
        val shareLinkTitle = "https://share.example/t.html?s=" + Base64Util.encodeData(qr)
        var path: String? = null
        when (position) {
            0 -> {
                // The mini-program path is formatted from a string resource with an empty first
                // argument and the agencyUUID, or an empty string when that is empty.
                path = resources.getString(
                    R.string.mini_program_home_path,
                    "",
                    if (TextUtils.isEmpty(FengViewModel.userBean.agencyUUID)) "" else FengViewModel.userBean.agencyUUID
                )
                shareToWxMini(path, s, shareTitle, shareLinkTitle, file)
            }

            // Positions 1 and 2 call the same helper and differ only in the last argument, 0 or 1.
            1 -> shareLinkToWx(s, shareTitle, shareLinkTitle, file, 0)
            2 -> shareLinkToWx(s, shareTitle, shareLinkTitle, file,  1)

            3 -> shareLinkToQQ(requireActivity(), s, shareTitle, shareLinkTitle, file)

            // The SMS body is the invite text followed directly by the link.
            4 -> shareSms(s + shareLinkTitle)

            5 -> copy(requireContext(), shareLinkTitle)

            // Position 6 opens the QR screen with the same share link and the launcher icon URL.
            6 -> startActivity(
                QRCodeActivity.newIntent(
                    this@HomeFullScreenFragment.requireContext(),
                    "分享农卷风",
                    "https://share.example/t.html?s=" + Base64Util.encodeData(qr),
                    "https://cdn.example/ic_launcher.png"
                )
            )

            // Position 7 hands only the bare link to the native share sheet.
            7 -> shareTextWithNative(shareLinkTitle)


        }

    }

    /**
     * Runs on the main thread, since it may refresh views through initLogin or the presenter
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(firstEvent: FirstEvent) {
        // A network-available event refreshes both the profile and the tabs, but only once the
        // profile presenter exists.
        if (firstEvent.getmMsg() == "on_network_available") {
            if (mHomeProfilePresenter != null) {
                mHomeProfilePresenter!!.homeProfile()
                mGoodsSystemTypePresenter!!.getGoodsSystemType("3,4,5", "0", true)
            }
        }
        try {
            // Login changes and password changes both go to initLogin.
            if (firstEvent.getmMsg() == LoginV2Activity.LOGIN_STATUS || firstEvent.getmMsg() == "on_password_chaned") {
                initLogin()
            }
            // Any exception from these calls is caught below and only printed.
            if (firstEvent.getmMsg() == REFRESH_HOME_PROFILE) {
                mHomeProfilePresenter!!.homeProfile()
                mGoodsSystemTypePresenter!!.getGoodsSystemType("3,4,5", "0", true)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 处理没有客服在线请留言弹出框
     */
    private fun handleServiceOfflineDialog() {


        // Asks whether to leave a message when no agent is online.
        val mTipDialogFragment = TipDialogFragment("温馨提示", "没有客服在线，是否留言？")
        mTipDialogFragment.show(childFragmentManager, "mTipDialogFragment")
        // Confirming opens the feedback screen through the application context and then dismisses
        // the dialog.
        mTipDialogFragment.setDialogClickLisenter {
            startActivity(Intent(MyApplication.getInstance(), FeedbackActivity::class.java))
            mTipDialogFragment.dismiss()
        }


    }

    private fun initLogin() {
    }

    /**
     * Wraps two network calls in runCatching, so callers get a Result. Transport errors become
     * ApiException through ResponseError.handle, and every failure is printed before it is
     * returned.
     */
    class MyViewModel : ViewModel() {
        /**
         * Returns the response content as the success value, or a failure.
         */
        suspend fun hwLocationCityCode(
            longitude: Double? = null,
            latitude: Double? = null
        ) = runCatching {
            // The array is empty, so any "fail" result throws an ApiException carrying the
            // response's error.
            val errorCodeHandler = intArrayOf()
            try {
                fengAppService.hwLocationCityCode(longitude, latitude)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }.run {
                if (result == "fail" && !errorCodeHandler.contains(errCode)) throw ApiException(
                    error
                )
                content
            }
        }.onFailure { it.printStackTrace() }

        suspend fun weatherKitWeather(
            location: String
        ) = runCatching {
            val errorCodeHandler = intArrayOf()
            try {
                // The same wrapping, with the empty code array spread into passResponseModel to
                // validate the response.
                apiService.weatherKitWeather(location = location)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }.passResponseModel(*errorCodeHandler)
        }.onFailure { it.printStackTrace() }

    }

    /**
     * Keys shared with other classes: the ImmersionBar tag, the event that triggers a refresh, and
     * the event posted after a profile is applied.
     */
    companion object {
        const val HOME_STATUS_TAG = "home_status_tag"
        const val REFRESH_HOME_PROFILE = "refresh_home_profile"
        const val REFRESH_HOME_PROFILE_SUCCESS = "refresh_home_profile_success"

    }


}
