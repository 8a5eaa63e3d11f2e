/*
 * Hosts two swipeable list pages with a tab indicator, a shared keyword bar, a floating
 * back-to-top button and a right-side drawer holding a separate filter list for each page. Each
 * page reads its query parameters (keyword, checked sub types, area codes, price and shop filters)
 * from this fragment through a SubCallbacks object, so the drawer models stay the single source of
 * filter state. Filter data loads in a chain: initNavFilter builds both adapters, then requests
 * goods type lists 1 and 2; each success fills its adapter and requests the area list, whose
 * result is inserted as an area item. The "more" sheet offers messages and contacting the
 * platform, and sends the user through login first when needed, finishing the action in
 * onActivityResult.
 */
package com.alrezo.tornado.uiv2.monitor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.lornera.myktx.TAG
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.NavFilterBRVAHAdapter
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.contract.GoodsTypeListView
import com.alrezo.tornado.contract.ServiceInfosView
import com.alrezo.tornado.databinding.EmptyLayoutBinding
import com.alrezo.tornado.databinding.FragmentMonitorBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel
import com.alrezo.tornado.model.bean.SearchRecordBean
import com.alrezo.tornado.model.bean.SuyuanAreaListModel
import com.alrezo.tornado.model.bean.service.ServiceModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.model.bean.v2.home.NavFilterModel
import com.alrezo.tornado.presenter.GetSuyuanAreaListPresenter
import com.alrezo.tornado.presenter.GoodsTypeListPresenter
import com.alrezo.tornado.presenter.ServiceInfosPresneter
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.commomview.ServiceChatActivity
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.home.industry.CommonSearchFragment
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.list.MonitorGoodsFragment
import com.alrezo.tornado.uiv2.monitor.list.MonitorListFragment
import com.alrezo.tornado.uiv2.monitor.list.SubFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.viewpager2.ViewPager2Helper
import com.alrezo.tornado.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Screen fragment whose pages, drawer adapters and presenters all reach each other through the
 * fields below.
 */
class MonitorFragment : BaseFragment(R.layout.fragment_monitor) {

    /**
     * View binding tied to the fragment's view; it is only valid between view creation and
     * destruction, and the presenter callbacks in onCreate read it when responses arrive.
     */
    private val binding: FragmentMonitorBinding by binding()
    private val loadingDialog by initLoadingDialog()

    /**
     * Exactly two pages once initView has run: index 0 is the list page driven by
     * mNavFilterBRVAHAdapter and index 1 is the goods page driven by mNavCategoryBRVAHAdapter.
     * Many callbacks index this list directly with 0, 1 or the pager's current item.
     */
    internal val mFragment: MutableList<SubFragment<*>> = mutableListOf()
    /**
     * At most one of mUpAnimator and mDownAnimator runs at a time; a non-null value means that
     * slide is still running, and onStop resets it to null.
     */
    private var mUpAnimator: ViewAnimator? = null
    private var mDownAnimator: ViewAnimator? = null
    /**
     * Tab titles in the same order as mFragment, so tab index i selects page i.
     */
    private val mTitles = listOf("农业产地", "溯源产品")
    private var mCommonNavigator: CommonNavigator? = null

    /**
     * Presenters are created once in onCreate and outlive view recreation; their callbacks reach
     * the current binding and adapters.
     */
    private var mServiceInfosPresneter: ServiceInfosPresneter? = null
    private var mGoodsTypeListPresenter: GoodsTypeListPresenter? = null
    private var mGetSuyuanAreaListPresenter: GetSuyuanAreaListPresenter? = null
    /**
     * Drawer adapter for page 0; created in initNavFilter and then dereferenced with !! by the
     * presenter callbacks, so goods type requests must not start before it exists.
     */
    private var mNavFilterBRVAHAdapter: NavFilterBRVAHAdapter? = null
    /**
     * Drawer adapter for page 1, holding header, sale mode, price range, shop type, goods type and
     * area items.
     */
    private var mNavCategoryBRVAHAdapter: NavFilterBRVAHAdapter? = null
    /**
     * Holds the last "more" sheet built in initView; a new one replaces it on every tap of the
     * more button.
     */
    internal var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null

    /**
     * Only builds the three presenters; no request is made here, since the requests are issued
     * from initNavFilter after the adapters exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fetchType tells which drawer a goods type response belongs to: 1 fills the page 0
        // drawer, 2 fills the page 1 drawer.
        mGoodsTypeListPresenter = GoodsTypeListPresenter(object : GoodsTypeListView {
            override fun getGoodsTypeListSuccess(goodsTypeListModel: GoodsTypeListModel) {
                // Page 0 drawer is rebuilt from scratch: its data is cleared, a type 0 header
                // carrying the status bar height is put first, then one type 1 item per goods type
                // follows.
                if (goodsTypeListModel.fetchType == 1) {
                    binding.apply {
                        linearLayoutNavBottom.isVisible = true
                        val navFilterModels = mNavFilterBRVAHAdapter!!.data
                        NavFilterModel(0).run {
                            // The header needs the status bar height so its content starts below
                            // the translucent status bar.
                            statusBarHeight = ImmersionBar.getStatusBarHeight(activity as Activity)
                            navFilterModels.clear()
                            navFilterModels += this
                        }
                        // Each goods type becomes a collapsible type 1 item holding its sub list;
                        // e.g. a response with 3 types gives data [header, t1, t1, t1].
                        val list: List<NavFilterModel> = goodsTypeListModel.content.map {
                            NavFilterModel(1).also { m ->
                                m.goodsSystemContents = it.subList
                                m.systemTypeId = it.typeID
                                m.title = it.name
                                m.isShowMore = false
                                m.isCanCollapse = true
                            }
                        }
                        navFilterModels.addAll(list)
                        // setNewData is handed the adapter's own list back, so the rebuilt list is
                        // what the adapter shows.
                        mNavFilterBRVAHAdapter!!.setNewData(navFilterModels)
                        // Area list request 0 is tagged for page 0; onSuccess below reads that tag
                        // back as searchType.
                        mGetSuyuanAreaListPresenter!!.getSuyuanAreaList(0)
                    }
                }
                // Page 1 drawer is not cleared: header, sale mode, price range and shop type items
                // are added only when missing, then the goods type items are appended after them.
                if (goodsTypeListModel.fetchType == 2) {
                    val navFilterModels = mNavCategoryBRVAHAdapter!!.data
                    // Each find-or-add keeps at most one item per fixed type, so a list refreshed
                    // through refreshNavData keeps its header and filter entries.
                    if (navFilterModels.find { it.type == 0 } == null) {
                        NavFilterModel(0).run {
                            statusBarHeight = ImmersionBar.getStatusBarHeight(activity as Activity)
                            navFilterModels += this
                        }
                    }
                    if (navFilterModels.find { it.type == 2 } == null) {
                        NavFilterModel(2).also {
                            it.title = "销售模式"
                            navFilterModels += it
                        }
                    }
                    if (navFilterModels.find { it.type == 3 } == null) {
                        NavFilterModel(3).also {
                            it.title = "价格区间"
                            navFilterModels += it
                        }
                    }
                    if (navFilterModels.find { it.type == 4 } == null) {
                        NavFilterModel(4).also {
                            it.title = "店铺类型"
                            navFilterModels += it
                        }
                    }
                    val list: List<NavFilterModel> = goodsTypeListModel.content.map {
                        NavFilterModel(1).also { m ->
                            m.goodsSystemContents = it.subList
                            m.systemTypeId = it.typeID
                            m.title = it.name
                            m.isShowMore = false
                            m.isCanCollapse = true
                        }
                    }
                    navFilterModels.addAll(list)
                    mNavCategoryBRVAHAdapter!!.setNewData(navFilterModels)
                    // Area list request 1 is tagged for page 1.
                    mGetSuyuanAreaListPresenter!!.getSuyuanAreaList(1)
                }
            }

            override fun getMyTopeListSuccess(goodsTypeListModel: GoodsTypeListModel) {

            }

            override fun getGoodsTypeListFail(error: String) {
                LLog.d(TAG, error)
            }
        })
        mServiceInfosPresneter = ServiceInfosPresneter(object : ServiceInfosView {
            override fun getServiceInfosSuccess(serviceModel: ServiceModel) {
                loadingDialog.closeDialog()
                ServiceChatActivity.intentThere(context, serviceModel)
            }

            override fun getServiceInfosFail(error: String) {
                loadingDialog.closeDialog()
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog()
                } else {
                    ToastUtil.showToast(error)
                }
            }
        })
        // The area presenter is bound to this fragment as well as to the view callback below.
        mGetSuyuanAreaListPresenter =
            GetSuyuanAreaListPresenter(this, object : AbstractBaseView<AbsBaseModel<List<SuyuanAreaListModel>>> {
                override fun onSuccess(model: AbsBaseModel<List<SuyuanAreaListModel>>) {
                    val localParams = model.localParams
                    // The tag comes back in the response's local params; the cast throws if the
                    // key is absent or holds a non-Int.
                    val searchType = localParams["searchType"] as Int
                    // The area item (type 6) is inserted just before the first itemType 1 entry,
                    // so it lands between the fixed filters and the goods types. With page 0 data
                    // [header, t1, t1], position becomes 1; if no itemType 1 exists, the default 1
                    // places it right after the header.
                    if (searchType == 0 && mNavFilterBRVAHAdapter != null) {
                        val newModel = NavFilterModel(6)
                        newModel.suyuanAreaListModels = model.content
                        var position = 1
                        for (i in 0 until mNavFilterBRVAHAdapter!!.data.size) {
                            if (mNavFilterBRVAHAdapter!!.data[i].itemType == 1) {
                                position = i
                                break
                            }
                        }
                        // addData inserts one row without rebuilding the whole list, so checked
                        // flags already on other items remain.
                        mNavFilterBRVAHAdapter!!.addData(position, newModel)
                    }
                    // Same placement for page 1: with [header, t2, t3, t4, t1, t1] the first
                    // itemType 1 is at index 4, so the area item goes to index 4.
                    if (searchType == 1 && mNavCategoryBRVAHAdapter != null) {
                        val newModel = NavFilterModel(6)
                        newModel.suyuanAreaListModels = model.content
                        var position = 1
                        for (i in 0 until mNavCategoryBRVAHAdapter!!.data.size) {
                            if (mNavCategoryBRVAHAdapter!!.data[i].itemType ==
                                1
                            ) {
                                position = i
                                break
                            }
                        }
                        mNavCategoryBRVAHAdapter!!.addData(position, newModel)
                    }
                }

                // Failures are only logged; the drawer then simply lacks an area item.
                override fun onFailure(error: String) {
                    LLog.d(TAG, error)
                }
            })
    }

    /**
     * initView needs the view, so it runs here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Wires the title bar, pager, tabs, keyword bar, more sheet and back-to-top button, then
     * builds the drawers; initNavFilter is called last so the pages exist before drawer callbacks
     * can reach mFragment.
     */
    private fun initView() {
        binding.let { binding ->
            binding.imageViewLogo.setImageResource(R.drawable.suyuan_20210812_a)
            // Top padding equal to the status bar height keeps the title row below the status bar.
            binding.linearLayoutTitle.setPadding(
                0, ImmersionBar.getStatusBarHeight(this), 0, 0
            )
            binding.titleImageViewBack.setOnClickListener { requireActivity().finish() }

            // The fragments are built only once. When the view is recreated, the existing
            // instances and their callbacks are reused rather than added again, which would double
            // the pages. When the whole screen is made again, the pages the child fragment manager
            // restored (the adapter's tags "f0" and "f1") are taken and given their callbacks, so
            // mFragment holds the pages shown.
            if (mFragment.isEmpty()) {
                // Callbacks for page 0: every filter value is read live from
                // mNavFilterBRVAHAdapter each time the page asks, so the page always queries with
                // the drawer's current state.
                val callback = object : SubCallbacks {
                    override fun openNavFilter() {
                        binding.drawerLayout.openDrawer(Gravity.END)
                    }

                    override fun getKeyword(): String {
                        // Empty or null hint text becomes "", so the page never receives null.
                        return if (TextUtils.isEmpty(binding.titleTextViewHint.text)) "" else binding.titleTextViewHint.text.toString()
                    }

                    override fun getSubType(): String {
                        return this@MonitorFragment.getSubType()
                    }

                    // Collects the codes of every checked entry in the type 6 area item's nested
                    // lists, joined by commas; e.g. two checked entries with codes 110000 and
                    // 120000 give "110000,120000". The ?: fallback to a fresh type 6 model keeps
                    // the chain going before the area list has arrived.
                    override fun getAreaCodes(): String? {
                        return (mNavFilterBRVAHAdapter!!.data.find { it.itemType == 6 }
                            ?: NavFilterModel(6)).suyuanAreaListModels?.map {
                            it.list
                        }?.flatten()
                            ?.filter { it.isLocalChecked }
                            ?.joinToString(",") { it.code.toString() }
                    }

                    // Page 0 has no shop or price filters, so these always report null.
                    override fun getShopProperty(): String? = null

                    override fun getMinPrice(): String? = null

                    override fun getMaxPrice(): String? = null

                    // Returns the viewProperty of the first type 5 item, or null when there is
                    // none or the adapter is not built yet.
                    override fun getViewProperty(): String? {
                        mNavFilterBRVAHAdapter?.let {
                            it.data.forEach { model ->
                                if (model.type == 5) {
                                    return model.viewProperty
                                }
                            }
                        }
                        return null
                    }

                    override fun hasFilter(): Boolean {
                        return suyuanHasFilter()
                    }

                    override fun showBackButton(show: Boolean) {
                        this@MonitorFragment.show(show)
                    }

                    override fun onModifySaleType(saleType: Int) {

                    }

                }
                // Returns null-safe lookups: a page restored under tag "f0" is reused, otherwise a
                // new one is made; setSubCallbacks returns the page so it can be added directly.
                mFragment += (childFragmentManager.findFragmentByTag("f0") as? MonitorListFragment ?: MonitorListFragment.newInstance()).setSubCallbacks(callback).apply {
                    setCallbacks(object : FragmentCallbacks {
                        override fun finishActivity() {
                            requireActivity().finish()
                        }
                    })
                }
                // Page 1 gets its own callbacks that read every filter from
                // mNavCategoryBRVAHAdapter.
                mFragment += (childFragmentManager.findFragmentByTag("f1") as? MonitorGoodsFragment ?: MonitorGoodsFragment.newInstance()).setSubCallbacks(object : SubCallbacks {
                    override fun openNavFilter() {
                        binding.drawerLayout.openDrawer(Gravity.END)
                    }

                    override fun getKeyword(): String {
                        return if (TextUtils.isEmpty(binding.titleTextViewHint.text)) "" else binding.titleTextViewHint.text.toString()
                    }

                    override fun getSubType(): String {
                        return getGoodsSubType()
                    }

                    // Same comma-joined checked area codes as page 0, read from the page 1 drawer.
                    override fun getAreaCodes(): String? {
                        return (mNavCategoryBRVAHAdapter!!.data.find { it.itemType == 6 }
                            ?: NavFilterModel(6)).suyuanAreaListModels?.map {
                            it.list
                        }?.flatten()
                            ?.filter { it.isLocalChecked }
                            ?.joinToString(",") { it.code.toString() }
                    }

                    override fun getShopProperty(): String? {
                        return if (mNavFilterBRVAHAdapter != null) {
                            mNavCategoryBRVAHAdapter!!.data.find { it.type == 4 }
                                ?.shopProperty
                        } else null
                    }

                    // Price bounds come from the type 3 item; both return null when that item is
                    // missing, and whatever string the item holds otherwise.
                    override fun getMinPrice(): String? {
                        return if (mNavCategoryBRVAHAdapter != null) {
                            mNavCategoryBRVAHAdapter!!.data.find { it.type == 3 }
                                ?.minPrice
                        } else null
                    }

                    override fun getMaxPrice(): String? {
                        return if (mNavCategoryBRVAHAdapter != null) {
                            mNavCategoryBRVAHAdapter!!.data.find { it.type == 3 }
                                ?.maxPrice
                        } else null
                    }

                    // The goods page always queries with view property "1".
                    override fun getViewProperty(): String? {
                        return "1"
                    }

                    override fun hasFilter(): Boolean {
                        return categoryHasFilter()
                    }

                    override fun showBackButton(show: Boolean) {
                        this@MonitorFragment.show(show)
                    }

                    // A sale type change made by the page itself redraws the page 1 drawer without
                    // resetting any filter.
                    override fun onModifySaleType(saleType: Int) {
                        refreshNavData(false)
                    }

                }).apply {
                    setCallbacks(object : FragmentCallbacks {
                        override fun finishActivity() {
                            requireActivity().finish()
                        }
                    })
                }
            }
            // createFragment returns the prebuilt instances instead of new ones, so the pager
            // shows exactly the objects that hold the callbacks set above; item count follows
            // mFragment, which is 2 here.
            val pagerAdapter = object : FragmentStateAdapter(this@MonitorFragment) {
                override fun getItemCount(): Int = mFragment.size

                override fun createFragment(position: Int): Fragment = mFragment[position] as Fragment
            }
            binding.viewPager.adapter = pagerAdapter
            // A limit of 2 keeps both pages attached, so switching tabs keeps each page's list and
            // scroll position.
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each page decides whether the back-to-top button should show for its own
                    // scroll state; any exception from that query is swallowed so a page change
                    // never crashes.
                    runCatching {
                        show(mFragment[position].showBackButton())
                    }

                    // Only the drawer list belonging to the selected page is visible, so one
                    // drawer serves both pages.
                    binding.recyclerViewFilter.isVisible = position == 0
                    binding.recyclerViewCategory.isVisible = position == 1
                }
            })


            // Adjust mode spreads the two titles evenly across the indicator width.
            mCommonNavigator = CommonNavigator(context)
            mCommonNavigator!!.isAdjustMode = true

            mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)

                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    // Titles are bold and scale between 0.8 and 1, changing colour between the
                    // normal and selected shades.
                    simplePagerTitleView.text =
                        Spanny(mTitles[index], StyleSpan(Typeface.BOLD))
                    simplePagerTitleView.textSize = 16f
                    simplePagerTitleView.minScale = 0.8f
                    simplePagerTitleView.normalColor =
                        context.resources.getColor(R.color.black_v1)
                    simplePagerTitleView.selectedColor =
                        context.resources.getColor(R.color.green_v2)
                    simplePagerTitleView.setPadding(0, 0, 0, 0)
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    // A tab tap moves the pager with animation and also pushes the selection into
                    // the navigator and redraws its titles, so the highlight updates at once.
                    badgePagerTitleView.setOnClickListener {
                        binding.viewPager.setCurrentItem(index, true)
                        mCommonNavigator!!.onPageSelected(index)
                        mCommonNavigator!!.adapter.notifyDataSetChanged()
                    }
                    // Badges are not cleared automatically when the tab is selected.
                    badgePagerTitleView.isAutoCancelBadge = false
                    badgePagerTitleView.setBackgroundResource(R.drawable.ripple_borderless)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.setColors(context.resources.getColor(R.color.green_v2))
                    // MODE_EXACTLY gives a fixed 32dp wide, 4dp high underline with 4dp round
                    // ends, whatever the title width.
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.lineWidth = ScreenUtils.dp2px(32f).toFloat()
                    linePagerIndicator.lineHeight = ScreenUtils.dp2px(4f).toFloat()
                    linePagerIndicator.roundRadius = ScreenUtils.dp2px(4f).toFloat()
                    return linePagerIndicator
                }
            }
            binding.magicIndicator.navigator = mCommonNavigator

            // Keeps the indicator and the pager in step when the user swipes pages.
            ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)

            binding.titleTextViewHint.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // While a keyword is present the tabs are hidden and swiping is disabled, so the
                // search result stays on the page it was run from; clearing the text restores tabs
                // and swiping.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        binding.imageViewKeywordClear.isVisible = true
                        binding.linearLayoutSearch.isVisible = true
                        binding.magicIndicator.isVisible = false
                        binding.viewPager.isUserInputEnabled = false
                    } else {
                        binding.imageViewKeywordClear.isVisible = false
                        binding.linearLayoutSearch.isVisible = false
                        binding.magicIndicator.isVisible = true
                        binding.viewPager.isUserInputEnabled = true
                    }
                }
            })

            // Setting empty text fires the watcher above, which restores the tabs; the current
            // page then reloads with no keyword.
            binding.imageViewKeywordClear.setOnClickListener {
                binding.let {
                    it.titleTextViewHint.text = ""
                    mFragment[it.viewPager.currentItem].getList(false)
                }
            }

            binding.linearLayoutSearch.setOnClickListener { openSearchView() }

            binding.imageViewSearch.setOnClickListener { openSearchView() }

            // Builds a fresh bottom sheet on every tap with two menu entries whose types 1 and 2
            // pick messages or contacting the platform.
            binding.imageViewMore.setOnClickListener {
                val menuItems: MutableList<IndustryModel> = mutableListOf()
                menuItems.add(
                    IndustryModel(
                        1, "信息",
                        R.drawable.message_un_icon,
                        resources.getColor(R.color.black_v1)
                    )
                )
                menuItems.add(
                    IndustryModel(
                        2, "联系平台",
                        R.drawable.custom_icon, resources.getColor(R.color.black_v1)
                    )
                )
                shareBottomSheetDialog =
                    ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                        .setTitle("更多")
                        .setPlatforms(generatePlatform(true, true))
                        .setMenus(menuItems)
                        .setShareImageWithPlay(true)
                        .setOnGetParamsListener(MonitorShareParamsListener(this))
                        .setOnShareItemClickListener(MonitorShareClickListener(this))
                        .setOnMenuItemClickListener { dialog, _, position ->
                            when (menuItems[position].type?.toInt()) {
                                1 -> {
                                    // A logged out user is sent to login with the entry type;
                                    // onActivityResult reads extra_type_int from the result and
                                    // repeats the same branch once the login returns RESULT_OK.
                                    if (!FengSettings.isLogin()) {
                                        startActivityForResult(
                                            LoginV2Activity.newIntent(
                                                requireContext(),
                                                1
                                            ),
                                            REQUEST_CODE_LOGIN
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                MessageManagerActivity::class.java
                                            )
                                        )
                                    }
                                }
                                2 -> {
                                    if (!FengSettings.isLogin()) {
                                        startActivityForResult(
                                            LoginV2Activity.newIntent(
                                                requireContext(),
                                                2
                                            ),
                                            REQUEST_CODE_LOGIN
                                        )
                                    } else {
                                        // Requests service info for the current user id; success
                                        // opens the chat screen, failure either offers a message
                                        // or shows a toast.
                                        mServiceInfosPresneter!!.getServiceInfos((FengViewModel.userBean.userID).toString() + "")
                                    }
                                }
                            }
                            // The sheet is dismissed after any menu choice, including one that
                            // starts login.
                            dialog.dismiss()
                        }
                        .setHomeButtonVisible(View.VISIBLE)
                        .build()
                shareBottomSheetDialog?.run {
                    // An exception from show is printed and the sheet is simply not displayed.
                    try {
                        show(
                            this@MonitorFragment.childFragmentManager,
                            "BottomMenuSheetDialog"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Asks the current page to scroll its list back to the top.
            binding.floatActionButtonBackTop.setOnClickListener {
                mFragment[binding.viewPager.currentItem].backToTop()
            }

            // Must follow the page setup, because the drawer callbacks index mFragment.
            initNavFilter()
        }
    }

    /**
     * 调整返回顶部显隐
     */
    private fun show(show: Boolean) {
        // Shows or hides the back-to-top button by sliding it between translationY 0 (shown,
        // opaque) and 98dp (hidden, transparent) over 300 ms.
        binding.apply {
            if (show) {
                // A call while the same slide is running is ignored; a call in the other direction
                // cancels the running slide and starts from the button's current offset and alpha,
                // e.g. hiding at 40dp goes from 40dp to 98dp.
                if (mUpAnimator == null) {
                    mDownAnimator?.run {
                        cancel()
                        mDownAnimator = null
                    }
                    // Nothing is started when the button already sits at 0, so repeated show(true)
                    // calls cost nothing.
                    if (floatActionButtonBackTop.translationY > 0f) {
                        mUpAnimator = ViewAnimator.animate(floatActionButtonBackTop)
                            .translationY(floatActionButtonBackTop.translationY, 0f)
                            .alpha(floatActionButtonBackTop.alpha, 1f)
                            .duration(300L)
                            .accelerate()
                            .onStop { mUpAnimator = null }
                        mUpAnimator?.start()
                    }
                }
            } else {
                if (mDownAnimator == null) {
                    mUpAnimator?.run {
                        cancel()
                        mUpAnimator = null
                    }
                    // Likewise no hide slide starts once the button has reached 98dp.
                    if (floatActionButtonBackTop.translationY < ScreenUtils.dp2px(98f)) {
                        mDownAnimator = ViewAnimator.animate(floatActionButtonBackTop)
                            .translationY(
                                floatActionButtonBackTop.translationY,
                                ScreenUtils.dp2px(98f)
                            )
                            .alpha(floatActionButtonBackTop.alpha, 0f)
                            .duration(300L)
                            .decelerate()
                            .onStop { mDownAnimator = null }
                        mDownAnimator?.start()
                    }
                }
            }
        }

    }

    /**
     * Builds both drawer lists, the reset and confirm buttons and the drawer listener, then
     * requests the goods type lists that fill them.
     */
    private fun initNavFilter() {
        // The drawer cannot be swiped open; it opens only through openNavFilter from a page.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)

        binding.recyclerViewFilter.run {
            layoutManager = LinearLayoutManager(this@MonitorFragment.context)
            // A change duration of 0 avoids cross-fade flicker when items are rebound after a
            // check changes.
            if (itemAnimator != null) {
                itemAnimator!!.changeDuration = 0L
            }
            // Page 0 starts with an empty list; the fetchType 1 response fills it.
            mNavFilterBRVAHAdapter = NavFilterBRVAHAdapter(mutableListOf())
            mNavFilterBRVAHAdapter!!.setCallbacks(object :
                NavFilterBRVAHAdapter.Callbacks {
                // Every filter change in the page 0 drawer reloads page 0 immediately.
                override fun onCheckSubClass(navFilterModel: NavFilterModel, subClass: GoodsSystemModel.ContentBean) {
                    mFragment[0].getList(false)
                }

                override fun onClearSubClass(navFilterModel: NavFilterModel) {
                    mFragment[0].getList(false)
                }

                override fun onModifySaleType(navFilterModel: NavFilterModel) {
                    mFragment[0].getList(false)
                }

                override fun onModifyViewProperty(navFilterModel: NavFilterModel) {
                    mFragment[0].getList(false)
                }

                override fun onModifyShopProperty(navFilterModel: NavFilterModel) {
                    mFragment[0].getList(false)
                }

                override fun onCheckAreaClass(
                    navFilterModel: NavFilterModel,
                    bean: GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean
                ) {
                    mFragment[0].getList(false)
                }

            })

            // set empty view
            val emptyLayoutBinding =
                EmptyLayoutBinding.inflate(layoutInflater, binding.recyclerViewFilter, false)
            // While the list is empty the empty view shows progress and an image; the retry option
            // is hidden for page 0.
            emptyLayoutBinding.processBar.isVisible = true
            emptyLayoutBinding.imageViewEmpty.isVisible = true
            emptyLayoutBinding.textViewOption.isVisible = false
            // The retry option re-requests goods type list 1.
            emptyLayoutBinding.textViewOption.setOnClickListener {
                mGoodsTypeListPresenter!!.getGoodsTypeList(1)
            }

            mNavFilterBRVAHAdapter!!.setEmptyView(emptyLayoutBinding.root)


            adapter = mNavFilterBRVAHAdapter
        }
        binding.recyclerViewCategory.run {
            layoutManager = LinearLayoutManager(this@MonitorFragment.context)
            if (itemAnimator != null) {
                itemAnimator!!.changeDuration = 0L
            }
            // Page 1 starts empty as well; the fetchType 2 response fills it.
            mNavCategoryBRVAHAdapter = NavFilterBRVAHAdapter(mutableListOf())
            mNavCategoryBRVAHAdapter!!.setCallbacks(object :
                NavFilterBRVAHAdapter.Callbacks {
                override fun onCheckSubClass(navFilterModel: NavFilterModel, subClass: GoodsSystemModel.ContentBean) {
                    mFragment[1].getList(false)
                }

                override fun onClearSubClass(navFilterModel: NavFilterModel) {
                    mFragment[1].getList(false)
                }

                override fun onModifySaleType(navFilterModel: NavFilterModel) {
                    // A sale mode change is handed to page 1 via setSaleType instead of a direct
                    // reload.
                    mFragment[1].setSaleType(navFilterModel.saleType)
                }

                override fun onModifyViewProperty(navFilterModel: NavFilterModel) {
                    mFragment[1].getList(false)
                }

                override fun onModifyShopProperty(navFilterModel: NavFilterModel) {
                    mFragment[1].getList(false)
                }

                override fun onCheckAreaClass(
                    navFilterModel: NavFilterModel,
                    bean: GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean
                ) {
                    mFragment[1].getList(false)
                }

            })

            // set empty view
            val emptyLayoutBinding =
                EmptyLayoutBinding.inflate(layoutInflater, binding.recyclerViewFilter, false)
            emptyLayoutBinding.processBar.isVisible = true
            emptyLayoutBinding.imageViewEmpty.isVisible = true
            // The retry option re-requests goods type list 2; here it stays visible.
            emptyLayoutBinding.textViewOption.setOnClickListener {
                mGoodsTypeListPresenter!!.getGoodsTypeList(2)
            }

            mNavCategoryBRVAHAdapter!!.setEmptyView(emptyLayoutBinding.root)

            adapter = mNavCategoryBRVAHAdapter
        }

        // Reset works on the visible page: page 0 clears every checked flag in place, page 1 goes
        // through refreshNavData(true), which also clears sale mode, prices and shop type. The
        // current page is then reloaded.
        binding.buttonReset.setOnClickListener {
            when (binding.viewPager.currentItem) {
                0 -> {
                    // Both the area entries and the goods sub type entries are unchecked, so
                    // getSubType and getAreaCodes then return empty results.
                    mNavFilterBRVAHAdapter!!.data.onEach { model ->
                        model.suyuanAreaListModels?.onEach { suyuanAreaListModel ->
                            suyuanAreaListModel.list?.onEach { contentBean -> contentBean.isLocalChecked = false }
                        }
                        model.goodsSystemContents?.onEach { contentBean -> contentBean.isLocalChecked = false }
                    }
                    mNavFilterBRVAHAdapter!!.notifyDataSetChanged()
                }
                1 -> {
                    refreshNavData(true)
                }
            }
            mFragment[binding.viewPager.currentItem].getList(false)
        }
        // Confirm closes the drawer and reloads the current page with the drawer's current values.
        binding.buttonConfirm.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
            mFragment[binding.viewPager.currentItem].getList(false)
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                // While the drawer is open, a back press closes it instead of leaving the screen.
                addBackFragment { binding.drawerLayout.closeDrawer(Gravity.END) }
            }

            override fun onDrawerClosed(drawerView: View) {
                // Closing undoes the back handler, hides the keyboard (the price fields may have
                // had focus), then tells the current page whether any filter is active so it can
                // mark its filter entry.
                removeBackFragment()
                (activity as BaseActivity).apply { hideSoftKeyBoard() }

                binding.apply {
                    when (binding.viewPager.currentItem) {
                        0 -> {
                            val hasFilter = suyuanHasFilter()
                            mFragment[viewPager.currentItem].hasFilter(hasFilter)
                        }
                        1 -> {
                            val hasFilter = categoryHasFilter()
                            mFragment[viewPager.currentItem].hasFilter(hasFilter)
                        }
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        // Fetch Data
        mGoodsTypeListPresenter!!.getGoodsTypeList(1)
        mGoodsTypeListPresenter!!.getGoodsTypeList(2)
    }

    /**
     * Makes sure the page 1 drawer has its header, sale mode, price range and shop type items,
     * appending any that are missing. With reset true it also clears sale mode to 0 (and tells
     * page 1), both prices, shop type and every checked flag, then reloads page 1; with reset
     * false it only redraws the list.
     */
    private fun refreshNavData(reset: Boolean) {
        val navFilterModels = mNavCategoryBRVAHAdapter!!.data
        // Each find-or-create reuses navFilterModel for the item just ensured, so the reset lines
        // that follow act on that item.
        var navFilterModel = (navFilterModels
            .find { it.type == 0 })
            ?: NavFilterModel(0)
            .also {
                it.statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity())
                navFilterModels += it
            }
        navFilterModel = (navFilterModels
            .find { it.type == 2 })
            ?: NavFilterModel(2)
                .also {
                    it.title = "销售模式"
                    navFilterModels += it
                }
        if (reset) {
            navFilterModel.saleType = 0
            mFragment[1].setSaleType(0)
        }
        navFilterModel = (navFilterModels
            .find { it.type == 3 })
            ?: NavFilterModel(3)
                .also {
                    it.title = "价格区间"
                    navFilterModels += it
                }
        if (reset) {
            navFilterModel.minPrice = ""
            navFilterModel.maxPrice = ""
        }
        navFilterModel = (navFilterModels
            .find { it.type == 4 })
            ?: NavFilterModel(4)
                .also {
                    it.title = "店铺类型"
                    navFilterModels += it
                }
        if (reset) {
            navFilterModel.shopProperty = ""
        }
        if (reset) {
            mNavCategoryBRVAHAdapter!!.data.onEach { model ->
                model.suyuanAreaListModels?.onEach { suyuanAreaListModel ->
                    suyuanAreaListModel.list?.onEach { contentBean -> contentBean.isLocalChecked = false }
                }
                model.goodsSystemContents?.onEach { contentBean -> contentBean.isLocalChecked = false }
            }
        }

        navFilterModels.filter { it.type == 1 }.run {
            if (isNotEmpty() && reset) {
                onEach { navFilterModel ->
                    navFilterModel.goodsSystemContents.onEach { contentBean -> contentBean.isLocalChecked = false }
                }
            }
        }

        // setNewData gets the adapter's own list back and redraws every row with the cleared
        // values.
        mNavCategoryBRVAHAdapter!!.setNewData(navFilterModels)
        if (reset) {
            mFragment[1].getList(false)
        }
    }

    /**
     * Joins the typeIDs of every checked sub type in the page 1 drawer's type 1 items.
     * contentToString gives e.g. "[3, 7]", and the regex strips brackets, '|', '*' and whitespace,
     * leaving "3,7"; nothing checked gives "[]" and so "".
     */
    private fun getGoodsSubType(): String {
        val choosed: MutableList<Int> = mutableListOf()
        mNavCategoryBRVAHAdapter?.run {
            this.data.forEach { navFilterModel ->
                if (navFilterModel.type == 1) {
                    navFilterModel.goodsSystemContents.forEach { contentBean ->
                        if (contentBean.isLocalChecked) {
                            choosed += contentBean.typeID
                        }
                    }
                }
            }
        }
        return choosed.toTypedArray().contentToString().replace("[\\[|\\]\\s*]".toRegex(), "")
    }

    /**
     * Same as getGoodsSubType but read from the page 0 drawer; it returns "" when the adapter is
     * not built yet.
     */
    private fun getSubType(): String {
        val choosed: MutableList<Int> = mutableListOf()
        mNavFilterBRVAHAdapter?.run {
            this.data.forEach { navFilterModel ->
                if (navFilterModel.type == 1) {
                    navFilterModel.goodsSystemContents.forEach { contentBean ->
                        if (contentBean.isLocalChecked) {
                            choosed += contentBean.typeID
                        }
                    }
                }
            }
        }
        return choosed.toTypedArray().contentToString().replace("[\\[|\\]\\s*]".toRegex(), "")
    }

    /**
     * Page 0 counts as filtered if a type 5 item has a view property, or any sub type is checked,
     * or any area entry is checked; each later test runs only when the earlier ones found nothing.
     */
    private fun suyuanHasFilter(): Boolean {
        var hasFilter = mNavFilterBRVAHAdapter!!.data.any {
            it.type == 5 && !TextUtils.isEmpty(it.viewProperty)
        }
        if (!hasFilter) {
            hasFilter = !TextUtils.isEmpty(getSubType())
        }
        if (!hasFilter) {
            (mNavFilterBRVAHAdapter!!.data.find { it.itemType ==
                    6 } ?:
            NavFilterModel(6)).suyuanAreaListModels?.run {
                hasFilter = map { it.list }.flatten()
                    .filter { it.isLocalChecked }
                    .map { it.code }.isNotEmpty()
            }
        }
        return hasFilter
    }

    /**
     * Page 1 counts as filtered if sale mode is above 0, either price bound is set, a shop type or
     * view property is set, or else any sub type or area entry is checked. E.g. only a minimum
     * price of "10" gives true from the type 3 case.
     */
    private fun categoryHasFilter(): Boolean {
        var hasFilter = mNavCategoryBRVAHAdapter?.data?.any {
            when (it.type) {
                2 -> it.saleType > 0
                3 -> !(TextUtils.isEmpty(
                    it.minPrice
                ) && TextUtils.isEmpty(it.maxPrice))
                4 -> !TextUtils.isEmpty(it.shopProperty)
                5 -> !TextUtils.isEmpty(it.viewProperty)
                else -> false
            }
        } ?: false

        if (!hasFilter) {
            hasFilter = !TextUtils.isEmpty(getGoodsSubType())
        }
        if (!hasFilter) {
            (mNavCategoryBRVAHAdapter!!.data.find { it.itemType ==
                    6 } ?:
            NavFilterModel(6)).suyuanAreaListModels?.run {
                hasFilter = map { it.list }.flatten()
                    .filter { it.isLocalChecked }
                    .map { it.code }.isNotEmpty()
            }
        }
        return hasFilter
    }

    /**
     * Opens the search screen on top of the activity's content, prefilled with the current keyword
     * and the saved search history.
     */
    private fun openSearchView() {
        val list = ArrayList<String>()
        // History is stored as a SearchRecordBean under a fixed key; nothing is added when none is
        // saved or its list is empty.
        if (LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null) {
            val bean = LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") as SearchRecordBean
            if (bean.recordList.size > 0) {
                list.addAll(bean.recordList)
            }
        }

        val searchFragment = CommonSearchFragment.newInstance(
            if (TextUtils.isEmpty(
                    binding.titleTextViewHint.text
                )
            ) "" else binding.titleTextViewHint.text.toString(), list, null, -1
        )
        searchFragment.setCallbacks(object : CommonSearchFragment.Callbacks {
            // The search fragment is popped first, then a non-empty keyword scrolls the page to
            // the top and is written into the keyword bar, whose watcher hides the tabs. The
            // current page reloads even for an empty keyword, keeping the earlier text.
            override fun onSearch(keyword: String, resetSystemType: Boolean) {
                requireActivity().supportFragmentManager.popBackStack()
                if (!TextUtils.isEmpty(keyword)) {
                    binding.floatActionButtonBackTop.callOnClick()
                    binding.linearLayoutSearch.isVisible = true
                    binding.titleTextViewHint.text = keyword
                }

                mFragment[binding.viewPager.currentItem].getList(false)
            }

            override fun onClear(index: Int) {
            }

            // Clearing all history overwrites the stored bean with an empty list.
            override fun onClearAll() {
                val recordBean = SearchRecordBean()
                recordBean.recordList = ArrayList()
                LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", recordBean)
            }

        })
        // The search screen is added to the back stack so a back press or the popBackStack in
        // onSearch removes it; commitAllowingStateLoss lets the commit go through even after the
        // activity state was saved.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, searchFragment, searchFragment.javaClass.simpleName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Running slides are cancelled so they stop touching the button of a destroyed view, and the
     * service presenter is detached before the view goes away.
     */
    override fun onDestroyView() {
        mUpAnimator?.run {
            cancel()
            mUpAnimator = null
        }
        mDownAnimator?.run {
            cancel()
            mDownAnimator = null
        }

        mServiceInfosPresneter!!.detachPresenter()
        super.onDestroyView()
    }


    /**
     * 客服不在线时提示留言
     */
    private fun handleServiceOfflineDialog() {
        // 没客服在线的话，留言
        val fragment = TipDialogFragment("温馨提示", "没有客服在线，是否留言？")
        // The dialog's click opens the feedback screen and then dismisses the dialog.
        fragment.show(this.childFragmentManager, "mTipDialogFragment")
        fragment.setDialogClickLisenter {
            startActivity(
                Intent(
                    MyApplication.instance, FeedbackActivity::class.java
                )
            )
            fragment.dismiss()
        }
    }

    /**
     * Only a RESULT_OK login result is handled; the returned type repeats the menu action that
     * needed login, and data!! throws if an OK result carries no intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_LOGIN -> {
                    when (data!!.getIntExtra("extra_type_int", 0)) {
                        1 -> {
                            // If the user is still not logged in, login is started again for the
                            // same action.
                            if (!FengSettings.isLogin()) {
                                startActivityForResult(
                                    LoginV2Activity.newIntent(
                                        requireContext(),
                                        1
                                    ),
                                    REQUEST_CODE_LOGIN
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MessageManagerActivity::class.java
                                    )
                                )
                            }
                        }
                        2 -> {
                            if (!FengSettings.isLogin()) {
                                startActivityForResult(
                                    LoginV2Activity.newIntent(
                                        requireContext(),
                                        2
                                    ),
                                    REQUEST_CODE_LOGIN
                                )
                            } else {
                                mServiceInfosPresneter!!.getServiceInfos((FengViewModel.userBean.userID).toString() + "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Contract each page uses to read the drawer and keyword state from this fragment and to ask
     * it to open the drawer or toggle the back-to-top button.
     */
    interface SubCallbacks {
        fun openNavFilter()
        fun getKeyword(): String
        fun getSubType(): String
        fun getAreaCodes(): String?
        fun getShopProperty(): String?
        fun getMinPrice(): String?
        fun getMaxPrice(): String?
        fun getViewProperty(): String?
        fun hasFilter(): Boolean
        fun showBackButton(show: Boolean)
        fun onModifySaleType(saleType: Int)
    }

    companion object {

        /**
         * Request code shared by both login launches and matched in onActivityResult.
         */
        private const val REQUEST_CODE_LOGIN = 1024

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() = MonitorFragment().apply {
            arguments = Bundle()
        }
    }
}
