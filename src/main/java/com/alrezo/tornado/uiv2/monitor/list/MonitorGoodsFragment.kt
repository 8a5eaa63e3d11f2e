/*
 * Shows the monitor screen's goods list as a two-column staggered list with pull-to-refresh,
 * automatic load-more and an option bar for sorting, sale-type filtering and switching between
 * list and grid. Every query goes through getList. It picks the page and sends the presenter the
 * sort, order and sale type held in mOptionModel, plus the keyword, price range and filters read
 * from the parent's SubCallbacks. The presenter's onSuccess or onFailure then fills or appends the
 * adapter and closes the refresh, load-more and loading-dialog states. Option buttons change
 * mOptionModel, restyle the bar through initCommodityOption and start a fresh page-1 query. Until
 * setSubCallbacks is called, parent-supplied values are null and parent notifications are skipped.
 */
package com.alrezo.tornado.uiv2.monitor.list

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.old.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.Method
import com.dylanc.viewbinding.binding
import com.lornera.myktx.TAG
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.HomeFlowBRVAHAdapter
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.databinding.EmptyLayoutBinding
import com.alrezo.tornado.databinding.FragmentMonitorGoodsBinding
import com.alrezo.tornado.model.bean.ChoiceMenuBean
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.uiv2.monitor.MonitorFragment
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.view.popupwindow.CommonRecyclerViewPopMenu
import com.alrezo.tornado.view.popupwindow.adapter.SelectSaleTypePopMenuAdapter
import java.util.Arrays
import razerdp.basepopup.BasePopupWindow

/**
 * 监控列表-好货列表
 */
class MonitorGoodsFragment: SubFragment<FragmentCallbacks>(R.layout.fragment_monitor_goods) {

    /**
     * Kept so the scroll listener can read first visible positions and the grid toggle can force
     * span reassignment.
     */
    private var mStaggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    private var mHomeFlowBRVAHAdapter: HomeFlowBRVAHAdapter? = null
    /**
     * Holds the list's current sort field, order, sale type and grid flag; getOptionModel exposes
     * it to the parent, and most handlers dereference it with !!, relying on onCreate having set
     * it.
     */
    private var mOptionModel: HomeFlowModel? = null
    /**
     * Page most recently requested: 0 before any request, reset to 1 on refresh and raised by one
     * per load-more.
     */
    private var mPage = 0
    /**
     * Lets the very first refresh skip the loading dialog, since the empty view's progress bar is
     * already shown then.
     */
    private var isFirstLoading = true
    private val loadingDialog by initLoadingDialog()

    private val binding by binding<FragmentMonitorGoodsBinding>()
    /**
     * Inflated separately and installed as the adapter's empty view; the response callbacks switch
     * its progress bar off and its retry text on.
     */
    private val emptyLayoutBinding by binding<EmptyLayoutBinding>(Method.INFLATE)

    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null
    private var mSaleTypePopMenu: CommonRecyclerViewPopMenu<SelectSaleTypePopMenuAdapter>? = null

    /**
     * Parent hooks for keyword, filters, price range, sale-type changes and the back-to-top
     * button; every use is null-safe.
     */
    private var mSubCallbacks: MonitorFragment.SubCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFindGoodsInfoListByTypePresenter = FindGoodsInfoListByTypePresenter(activity,
            object : AbstractBaseView<GroupListModel> {
                // Each returned item is wrapped with the current grid flag, so new rows match the
                // list or grid mode already on screen.
                override fun onSuccess(model: GroupListModel) {
                    // Drops responses that arrive after the view is gone or the fragment is
                    // detached, so bindings are never touched then.
                    if (view == null || !isAdded) return
                    loadingDialog.closeDialog()
                    // 好货列表仅于前端显示平铺或宫格(-5 -6)
                    val mList: MutableList<HomeFlowModel> = mutableListOf()
                    for (item in model.content) {
                        mList.add(HomeFlowModel(item, mOptionModel!!.isLocalGrid, true))
                    }
                    // Pages above 1 are appended; page 1 replaces the data. Example: a load-more
                    // with 20 items on a 40-item list adds rows 40 to 59 and re-notifies row 39.
                    if (mPage > 1) {
                        val startPos = mHomeFlowBRVAHAdapter!!.data.size
                        mHomeFlowBRVAHAdapter!!.addData(mList)
                        // Wrapped so a failure in this single-row refresh cannot stop the
                        // load-more state from being finished below.
                        try {
                            mHomeFlowBRVAHAdapter!!.notifyItemChanged(startPos - 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The first flag is true when the page came back empty and the second only
                        // when it had items, so an empty page ends further load-more.
                        binding.recyclerView.loadMoreFinish(
                            model.content.size == 0,
                            model.content.size > 0
                        )
                    } else {
                        // 刷新
                        mHomeFlowBRVAHAdapter!!.setNewData(mList)
                        // After a refresh the second flag is always true, so load-more stays
                        // enabled even if the first page was short.
                        binding.recyclerView.loadMoreFinish(model.content.size == 0, true)
                        binding.refreshLayout.finishRefresh(true)
                    }
                    // The empty text names what to change. A non-empty keyword wins:
                    // "暂无数据，请调整搜索关键字重试". With no keyword and active filters it reads
                    // "暂无数据，请调整筛选条件重试"; otherwise it is just "暂无数据".
                    if (mHomeFlowBRVAHAdapter!!.data.size == 0) {
                        emptyLayoutBinding.processBar.visibility = View.GONE
                        emptyLayoutBinding.textViewOption.visibility = View.VISIBLE
                        emptyLayoutBinding.textViewTip.text = "暂无数据" + if (!TextUtils.isEmpty(
                                mSubCallbacks?.getKeyword()
                            )
                        ) {
                            "，请调整搜索关键字重试"
                        } else if (mSubCallbacks?.hasFilter() == true) {
                            "，请调整筛选条件重试"
                        } else {
                            ""
                        }
                    }
                }

                // Failure closes the dialog, the refresh and the load-more in one place, and shows
                // the error both as a toast and as the empty view's tip.
                override fun onFailure(error: String) {
                    if (view == null || !isAdded) return
                    LLog.d(TAG, error)
                    loadingDialog.closeDialog()
                    ToastUtil.showToastError(error)
                    // A failed load-more gives its page back, so the next scroll asks for it again.
                    if (mPage > 1) mPage--
                    binding.recyclerView.loadMoreError(0, error)
                    binding.refreshLayout.finishRefresh(false)
                    emptyLayoutBinding.processBar.visibility = View.GONE
                    emptyLayoutBinding.textViewOption.visibility = View.VISIBLE
                    emptyLayoutBinding.textViewTip.text = error
                }
            })
        // A default option model is created only when none exists, starting in list mode with no
        // sort or order.
        if (mOptionModel == null) {
            mOptionModel = HomeFlowModel(-8)
            mOptionModel!!.isLocalGrid = false // 默认列表
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A pull refresh always restarts from page 1 with the current options.
        binding.refreshLayout.setOnRefreshListener {
            getList(false)
        }
        mStaggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = mStaggeredGridLayoutManager
        binding.recyclerView.setAutoLoadMore(true)
        binding.recyclerView.useDefaultLoadMore()
        // Scrolling near the end calls getList(true), which requests the next page.
        binding.recyclerView.setLoadMoreListener { getList(true) }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                if (adapter != null) {
                    if (context == null) {
                        return
                    }
                    val position = parent.getChildAdapterPosition(view)
                    // Only view type -5 rows, the type the grid toggle assigns in grid mode, get a
                    // grey background and padding.
                    if (adapter.getItemViewType(position) == -5) {
                        view.setBackgroundColor(context!!.resources.getColor(R.color.grey_v2))
                        val layoutParams =
                            view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        // The left column gets an 8dp outer left edge and 1dp inner edge, and the
                        // right column mirrors that, leaving a 2dp gap between columns. Positions
                        // 0 and 1 get an 8dp top, and later rows 1dp.
                        if (layoutParams.spanIndex == 0) {
                            view.setPadding(
                                ScreenUtils.dpToPx(context, 8f),
                                ScreenUtils.dpToPx(context, if (position >= 2) 1f else 8f),
                                ScreenUtils.dpToPx(context, 1f),
                                ScreenUtils.dpToPx(context, 1f)
                            )
                        } else {
                            view.setPadding(
                                ScreenUtils.dpToPx(context, 1f),
                                ScreenUtils.dpToPx(context, if (position >= 2) 1f else 8f),
                                ScreenUtils.dpToPx(context, 8f),
                                ScreenUtils.dpToPx(context, 1f)
                            )
                        }
                    }
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    val mFirstVisibleItemPositions =
                        mStaggeredGridLayoutManager!!.findFirstVisibleItemPositions(
                            IntArray(
                                mStaggeredGridLayoutManager!!.spanCount
                            )
                        )
                    if (mHomeFlowBRVAHAdapter!!.data.size > 0 && mFirstVisibleItemPositions[0] >= 0) {
                        if (mHomeFlowBRVAHAdapter!!.data[mFirstVisibleItemPositions[0]].itemType == -5) {
                        } else {
                            mHomeFlowBRVAHAdapter!!.data[mFirstVisibleItemPositions[0]].itemType == -6
                        }
                    }

                }

                // 高度超过一屏则显示回顶
                if (binding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(
                        context
                    )
                ) {
                    mSubCallbacks?.showBackButton(true)
                } else {
                    // 顶部不显示
                    mSubCallbacks?.showBackButton(false)
                }
            }
        })
        mHomeFlowBRVAHAdapter = HomeFlowBRVAHAdapter(arrayListOf(), { activity })
        mHomeFlowBRVAHAdapter!!.setRefreshClickedItem(true)
        mHomeFlowBRVAHAdapter!!.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        binding.recyclerView.adapter = mHomeFlowBRVAHAdapter
        if (binding.recyclerView.itemAnimator != null) {
            (binding.recyclerView.itemAnimator!!).changeDuration = 0
        }
        val emptyView: View = LayoutInflater.from(context)
            .inflate(R.layout.empty_layout, binding.root.findViewById<ViewGroup>(android.R.id.content), false)
        emptyView.findViewById<View>(R.id.process_bar)!!.visibility = View.GONE
        val optionTextView = emptyView.findViewById<View>(R.id.text_view_option)!!
        optionTextView.visibility = View.VISIBLE
        optionTextView.setOnClickListener { }
        emptyLayoutBinding.processBar.visibility = View.VISIBLE
        // Tapping the empty view's option text triggers an auto refresh, which goes through the
        // refresh listener into getList(false).
        emptyLayoutBinding.textViewOption.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }
        // The adapter shows this view whenever its data is empty.
        mHomeFlowBRVAHAdapter!!.setEmptyView(emptyLayoutBinding.root)

        // 筛选按钮
        binding.include.linearLayoutFilter.setOnClickListener {
            mSubCallbacks?.openNavFilter()
        }
        // 商品列表基础排序--综合
        binding.include.optionTextViewSortNormal.setOnClickListener { view: View? ->
            // 初始状态,不需要执行刷新
            if (TextUtils.isEmpty(
                    mOptionModel!!.localSort
                )
            ) {
                return@setOnClickListener
            }
            mOptionModel!!.localSort = ""
            mOptionModel!!.localOrder = null
            initCommodityOption()
            getList(false)
        }
        // 销量
        binding.include.optionTextViewSortSales.setOnClickListener { view: View? ->

            // 初始状态,不需要执行刷新
            if ("salesVolume" == mOptionModel!!.localSort) {
                return@setOnClickListener
            }
            mOptionModel!!.localSort = "salesVolume"
            mOptionModel!!.localOrder = null
            initCommodityOption()
            getList(false)
        }
        // 价格
        binding.include.optionLinearLayoutPrice.setOnClickListener { view: View? ->
            mOptionModel!!.localSort = "minPrice"
            if ("asc" == mOptionModel!!.localOrder) {
                mOptionModel!!.localOrder = "desc"
            } else {
                mOptionModel!!.localOrder = "asc"
            }
            initCommodityOption()
            getList(false)
        }
        // 筛选销售方式
        binding.include.optionLinearLayoutSaleType.setOnClickListener { v: View ->
            val listCTM: List<ChoiceMenuBean> = Arrays.asList(
                ChoiceMenuBean(-1, false),
                ChoiceMenuBean(0, mOptionModel!!.localSaleType == 0),
                ChoiceMenuBean(1, mOptionModel!!.localSaleType == 1),
                ChoiceMenuBean(2, mOptionModel!!.localSaleType == 2),
                ChoiceMenuBean(3, mOptionModel!!.localSaleType == 3),
                ChoiceMenuBean(4, mOptionModel!!.localSaleType == 4)
            )
            val adapter = SelectSaleTypePopMenuAdapter(listCTM)
            adapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View, position: Int ->
                    when (view.id) {
                        R.id.linear_layout_sale_type -> {
                            // Picking the type that is already active does nothing and leaves the
                            // menu open.
                            if ((adapter.data[position] as ChoiceMenuBean).type != mOptionModel!!.localSaleType) {
                                // 刷新列表
                                setSaleType((adapter.data[position] as ChoiceMenuBean).type)
                                // 回调上层修改销售类型
                                mSubCallbacks?.onModifySaleType((adapter.data[position] as ChoiceMenuBean).type)
                                // 更新筛选标记
                                hasFilter(mSubCallbacks?.hasFilter() ?: false)
                                // 关闭菜单
                                mSaleTypePopMenu!!.dismiss()
                            }
                        }
                        R.id.linear_layout_title -> {
                            // 关闭菜单
                            mSaleTypePopMenu!!.dismiss()
                        }
                    }
                }
            // A new popup is built per tap and stored so the item handler above can dismiss it.
            mSaleTypePopMenu = CommonRecyclerViewPopMenu(context, adapter)
            mSaleTypePopMenu!!.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            mSaleTypePopMenu!!.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
            // The -8dp offset raises the menu slightly toward its anchor.
            mSaleTypePopMenu!!.setOffsetY(-ScreenUtils.dp2px(8f).toFloat().toInt())
            mSaleTypePopMenu!!.setBackgroundColor(resources.getColor(R.color.transparency_40))
            mSaleTypePopMenu!!.showPopupWindow(v)
        }
        // 列表/宫格切换
        binding.include.optionImageView.setOnClickListener { v: View? ->
            if (mHomeFlowBRVAHAdapter!!.data.size == 0) {
                return@setOnClickListener
            }
            if (!mOptionModel!!.isLocalGrid) {
                mOptionModel!!.isLocalGrid = true
            } else {
                mOptionModel!!.isLocalGrid = false
            }
            // Rewrites the type of every grid or list row in place: -5 in grid mode and -6
            // otherwise.
            val mArrayList: MutableList<HomeFlowModel> = mHomeFlowBRVAHAdapter!!.data
            for (mHomeFlowModel in mArrayList) {
                if (mHomeFlowModel.itemType == -5 || mHomeFlowModel.itemType == -6) {
                    mHomeFlowModel.homeType = if (mOptionModel!!.isLocalGrid) -5 else -6
                }
            }
            mHomeFlowBRVAHAdapter!!.notifyDataSetChanged()
            // The staggered layout caches span positions, so it must recompute them after row
            // types change or items can stay in their old columns.
            mStaggeredGridLayoutManager!!.invalidateSpanAssignments()
            initCommodityOption()
        }
        // Initial load, page 1; any exception thrown while starting the request is swallowed here.
        try {
            getList(false)
        } catch (_: Exception) {
        }
    }

    /**
     * 刷新菜单栏显示信息
     */
    private fun initCommodityOption() {
        // Restyles the option bar from mOptionModel: the active choice is green and bold, the
        // others grey and normal.
        binding.include.linearLayoutFilter.visibility = View.VISIBLE
        // The layout icon reflects the grid flag and is swapped on each toggle.
        Glide.with(this)
            .load(if (mOptionModel!!.isLocalGrid) R.drawable.lb_001 else R.drawable.pb_002)
            .into(binding.include.optionImageView)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val normalSpan = StyleSpan(Typeface.NORMAL)
        // 综合
        binding.include.optionTextViewSortNormal.setTextColor(
            if (TextUtils.isEmpty(
                    mOptionModel!!.localSort
                )
            ) resources.getColor(R.color.green_v6) else resources.getColor(R.color.grey_v1)
        )
        var spannableString = SpannableString("综合")
        spannableString.setSpan(
            if (TextUtils.isEmpty(mOptionModel!!.localSort)) boldSpan else normalSpan,
            0,
            spannableString.length,
            Spanned.SPAN_COMPOSING
        )
        binding.include.optionTextViewSortNormal.text = spannableString
        // 销量
        binding.include.optionTextViewSortSales.setTextColor(
            if ("salesVolume" == mOptionModel!!.localSort) resources.getColor(R.color.green_v6) else resources.getColor(
                R.color.grey_v1
            )
        )
        spannableString = SpannableString("销量")
        spannableString.setSpan(
            if ("salesVolume" == mOptionModel!!.localSort) boldSpan else normalSpan,
            0,
            spannableString.length,
            Spanned.SPAN_COMPOSING
        )
        binding.include.optionTextViewSortSales.text = spannableString
        // 价格
        binding.include.optionTextViewSortPrice.setTextColor(
            if ("minPrice" == mOptionModel!!.localSort) resources.getColor(R.color.green_v6) else resources.getColor(
                R.color.grey_v1
            )
        )
        spannableString = SpannableString("价格")
        spannableString.setSpan(
            if ("minPrice" == mOptionModel!!.localSort) boldSpan else normalSpan,
            0,
            spannableString.length,
            Spanned.SPAN_COMPOSING
        )
        binding.include.optionTextViewSortPrice.text = spannableString
        // The price arrow points down for "desc" and up for any other order while the price sort
        // is active, and shows a neutral icon when it is not.
        binding.include.optionTextViewSortPriceArrow.setImageResource(if ("minPrice" == mOptionModel!!.localSort) if ("desc" == mOptionModel!!.localOrder) R.drawable.ic_arrow_bottom else R.drawable.ic_arrow_top else R.drawable.ic_arrow_vertical_out)
        binding.include.optionTextViewSortPriceArrow.setColorFilter(
            if ("minPrice" == mOptionModel!!.localSort) resources.getColor(R.color.green_v6) else resources.getColor(
                R.color.grey_v1
            )
        )
        // 销售方式
        FengUtils.setSaleTypeStyle(binding.include.optionTextViewSaleType, mOptionModel!!.localSaleType, 0)
    }

    /**
     * 获取好货列表
     * @param loadMore 是否加载更多数据
     */
    override fun getList(loadMore: Boolean) {
        // Before onCreate has built the presenter, requests are skipped entirely.
        if (mFindGoodsInfoListByTypePresenter ==  null) return
        // Example: a load-more after page 2 requests page 3. A refresh first adds one, then resets
        // the page to 1, so any refresh, including the very first one from 0, asks for page 1.
        mPage++
        if (!loadMore) {
            mPage = 1
            // A refresh jumps to the top so the replaced data is seen from its start.
            binding.recyclerView.scrollToPosition(0)
            if (!isFirstLoading) {
                loadingDialog.showDialog(0L)
            }
            isFirstLoading = false
        }
        // The price range is handed to the presenter here and is also passed again in the query
        // arguments below.
        mFindGoodsInfoListByTypePresenter!!.setWho1(mSubCallbacks?.getMinPrice())
        mFindGoodsInfoListByTypePresenter!!.setWho2(mSubCallbacks?.getMaxPrice())
        // Sort, order and sale type come from mOptionModel; the keyword, sub type, price range,
        // shop and view properties and area codes come from the parent, and are null when no
        // callbacks are set.
        mFindGoodsInfoListByTypePresenter!!.findGoodsInfoListByType(
            0,
            0,
            0,
            mOptionModel!!.localSort,
            mOptionModel!!.localSaleType,
            mSubCallbacks?.getKeyword(),
            mSubCallbacks?.getSubType(),
            "",
            mOptionModel!!.localOrder,
            mPage,
            mSubCallbacks?.getMinPrice(),
            mSubCallbacks?.getMaxPrice(),
            mSubCallbacks?.getShopProperty(),
            mSubCallbacks?.getViewProperty(),
            mSubCallbacks?.getAreaCodes(),
            0
        )
    }

    /**
     * 当存在过滤参数时
     */
    override fun hasFilter(hasFilter: Boolean) {
        // Marks the 筛选 label as active by making its text, and tinting its icon, green and bold,
        // or grey and normal when no filter is set.
        val boldSpan = StyleSpan(Typeface.BOLD)
        val normalSpan = StyleSpan(Typeface.NORMAL)
        val spannableString = SpannableString("筛选")
        spannableString.setSpan(
            if (hasFilter) boldSpan else normalSpan,
            0,
            spannableString.length,
            Spanned.SPAN_COMPOSING
        )
        binding.include.textViewFilter.text = spannableString
        binding.include.textViewFilter.setTextColor(resources.getColor(if (hasFilter) R.color.green_v6 else R.color.grey_v1))
        binding.include.imageViewFilter.setColorFilter(
            resources.getColor(if (hasFilter) R.color.green_v6 else R.color.grey_v1)
        )
    }

    /**
     * 回到列表顶部
     */
    override fun backToTop() {
        // Jumps straight to the first item without animation.
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * 是否展示回顶按钮
     */
    override fun showBackButton(): Boolean {
        // Lets the parent ask whether the back-to-top button should show, using the same
        // one-screen-height threshold as the scroll listener.
        return binding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(context)
    }

    /**
     * 设置销售类型
     *
     * @param saleType 销售类型
     */
    override fun setSaleType(saleType: Int) {
        // The same sale type is ignored, so repeat calls from the parent or the menu send no
        // duplicate query.
        if (saleType == mOptionModel!!.localSaleType) return
        mOptionModel!!.localSaleType = saleType
        // Restyles the bar, then reloads page 1 with the new type.
        initCommodityOption()
        getList(false)
    }

    /**
     * 获取当前排序、销售类型、宫格分组
     */
    override fun getOptionModel(): HomeFlowModel {
        // Throws if called before onCreate has created the model.
        return mOptionModel!!
    }

    companion object {
        /**
         * 获取一个 [MonitorGoodsFragment] 实例
         */
        @JvmStatic
        fun newInstance(): MonitorGoodsFragment {
            // The arguments bundle is empty; all setup comes from onCreate and setSubCallbacks.
            val args = Bundle()
            return MonitorGoodsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance. Passing null turns the parent
     * notifications off.
     */
    fun setSubCallbacks(mSubCallbacks: MonitorFragment.SubCallbacks?): MonitorGoodsFragment {
        this.mSubCallbacks = mSubCallbacks
        return this
    }
}
