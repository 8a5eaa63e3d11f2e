/*
 * Shows a paged, two-column staggered list of rooms and keeps the live figures in that list up to
 * date. The list is either the attention list or a room list that can be filtered, searched and
 * sorted. The presenters built in onCreate feed the adapter. List results replace the rows on page
 * 1 and append them on later pages, ad results insert a banner at position 0, and online-list
 * results update liveStatus, jiFen, pageviews and viewNum in place. getList pages through mPage
 * and reads the filter and keyword values from mSubCallbacks, which stay null unless
 * setSubCallbacks was called. A main-looper handler asks for the online list once a minute, and
 * the sort headers change mSort and mOrder and reload from page 1.
 */
package com.alrezo.tornado.uiv2.monitor.list

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dylanc.viewbinding.Method
import com.dylanc.viewbinding.binding
import com.lornera.myktx.getTAG
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.AdInfosView
import com.alrezo.tornado.databinding.EmptyLayoutBinding
import com.alrezo.tornado.databinding.FragmentMonitorListBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel
import com.alrezo.tornado.model.bean.dingchuanglist.DingchuangListModel
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel
import com.alrezo.tornado.presenter.AdInfosPresenter
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog

class MonitorListFragment : SubFragment<FragmentCallbacks>(R.layout.fragment_monitor_list) {
    companion object {
        /**
         * One minute in milliseconds (1000 × 60 = 60000), used as the delay between online-status
         * polls and converted to Long at each send.
         */
        private const val DELAY_REFRESH_TIME = 1000 * 60
        private const val ARGS_IS_ATTENTION = "args_is_attention"

        /**
         * 创建实例
         *
         * @param isAttention 是否是关注页
         * @return 实例
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(isAttention: Boolean = false): MonitorListFragment {
            // The flag travels in the arguments bundle so it survives fragment recreation, and
            // onCreate reads it back with a default of false.
            return MonitorListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_ATTENTION, isAttention)
                }
            }
        }
    }

    override fun getOptionModel(): HomeFlowModel? {
        return null
    }

    /**
     * Latest ad content from the ad presenter; it is null until the first success, and addbanner
     * does nothing while it is null.
     */
    private var mAdInfosModelContent: List<com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel>? = null
    private lateinit var mAdInfosPresenter: com.alrezo.tornado.presenter.AdInfosPresenter
    private lateinit var mSuYuanPresenter: com.alrezo.tornado.presenter.SuYuanPresenter

    private lateinit var mGetLiveOnlineListPresenter: com.alrezo.tornado.presenter.GetDescribeLiveStreamOnlineListPresenter

    private lateinit var mMonitorListAdapter: com.alrezo.tornado.adapter.uiv2.MonitorListAdapter
    private var mSubCallbacks: com.alrezo.tornado.uiv2.monitor.MonitorFragment.SubCallbacks? = null
    /**
     * Page number of the last list request, 0 before any load; getList raises it for load-more and
     * resets it to 1 for a refresh, and onFail steps it back.
     */
    private var mPage = 0
    /**
     * Sort field sent to getRoomList; the click handlers only ever assign viewNum or jiFen, while
     * mOrder below only holds desc or asc.
     */
    private var mSort = "viewNum"
    private var mOrder = "desc"

    private val loadingDialog by initLoadingDialog()
    private var mIsAttention = false
    private val binding by binding<FragmentMonitorListBinding>()

    /**
     * Empty view inflated on its own and handed to the adapter in initView, where it is reused for
     * the loading, empty and error states.
     */
    private val emptyLayoutBinding by binding<EmptyLayoutBinding>(Method.INFLATE)

    /**
     * Runs on the main looper so the adapter reads and presenter calls stay on the UI thread.
     * Message 1024 is the only one handled: with rows present it requests online data for every
     * keyID joined by commas (for example "a,b,c"), and with no rows it only schedules itself
     * again a minute later.
     */
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1024) {
                    if (mMonitorListAdapter.data.size > 0) {
                        val ids = TextUtils.join(",", mMonitorListAdapter.data.map { it.keyID })
                        mGetLiveOnlineListPresenter.getDescribeLiveStreamOnlineList(ids, 1)
                    } else {
                        sendEmptyMessageDelayed(1024, DELAY_REFRESH_TIME.toLong())
                    }
                }
            }
        }

    //第一次加载数据
    private var isFirstLoading = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments bundle, so instances must
        // come from newInstance.
        mIsAttention = requireArguments().getBoolean(ARGS_IS_ATTENTION, false)
        mAdInfosPresenter = AdInfosPresenter(object : AdInfosView {
            override fun getAdInfosSuccess(adInfosModel: AdInfosModel) {
                mAdInfosModelContent = adInfosModel.content
                // addbanner reads mMonitorListAdapter, which only initView assigns; any exception
                // it raises, including one for the adapter not yet being initialized, is swallowed
                // here.
                try {
                    addbanner()
                } catch (e: Exception) {
                }
            }

            override fun getAdInfosFail(error: String) {
                LLog.d(this.getTAG(), error)
            }
        })
        mSuYuanPresenter = com.alrezo.tornado.presenter.SuYuanPresenter(object : com.alrezo.tornado.contract.AllDingchuangListView {
            override fun onSuccess(dingchuangListModel: DingchuangListModel) {
                // Page 1 is a fresh load, so the poll timer restarts from zero, the rows are
                // replaced and the banner is re-inserted because clearing removed it.
                if (mPage == 1) {
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.sendEmptyMessageDelayed(1024, DELAY_REFRESH_TIME.toLong())
                    binding.refreshLayout.finishRefresh()
                    mMonitorListAdapter.data.clear()
                    mMonitorListAdapter.addData(dingchuangListModel.content)
                    addbanner()
                    binding.recyclerView
                        .loadMoreFinish(dingchuangListModel.content.size == 0, true)
                } else {
                    // Later pages are only appended; the banner and the poll timer are left as
                    // they are.
                    mMonitorListAdapter.addData(dingchuangListModel.content)
                    binding.recyclerView
                        .loadMoreFinish(
                            dingchuangListModel.content.size == 0,
                            dingchuangListModel.content.size > 0
                        )
                }
                // The empty text depends on the cause: a non-empty keyword gets the keyword hint,
                // otherwise an active filter gets the filter hint, otherwise only the base message
                // is shown.
                if (mMonitorListAdapter.data.size == 0) {
                    emptyLayoutBinding.processBar.setVisibility(View.GONE)
                    emptyLayoutBinding.textViewOption.setVisibility(View.VISIBLE)
                    emptyLayoutBinding.textViewTip.setText(
                        "暂无数据" + if (!TextUtils.isEmpty(mSubCallbacks?.getKeyword())) "，请调整搜索关键字重试" else if (mSubCallbacks?.hasFilter() == true) "，请调整筛选条件重试" else ""
                    )
                }
                loadingDialog.closeDialog()
            }

            override fun onFail(error: String) {
                // Undoes the increment made in getList so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (mPage > 1) mPage--
                loadingDialog.closeDialog()
                LLog.d(this.getTAG(), error)
                ToastUtil.showToast(error)
                binding.refreshLayout.finishRefresh(false)
                binding.recyclerView.loadMoreError(0, error)
                emptyLayoutBinding.processBar.setVisibility(View.GONE)
                emptyLayoutBinding.textViewOption.setVisibility(View.VISIBLE)
                emptyLayoutBinding.textViewTip.setText(error)
            }
        })

        mGetLiveOnlineListPresenter = com.alrezo.tornado.presenter.GetDescribeLiveStreamOnlineListPresenter(this,
            object : com.alrezo.tornado.contract.AbstractBaseView<AbsBaseModel<List<DingchuangDetailContentModel>>> {
                override fun onSuccess(model: AbsBaseModel<List<DingchuangDetailContentModel>>) {
                    // The next poll is scheduled before anything else so polling continues even
                    // when the list is empty.
                    mHandler.sendEmptyMessageDelayed(1024, DELAY_REFRESH_TIME.toLong())
                    if (mMonitorListAdapter.data.size > 0) {
                        for (origin in mMonitorListAdapter.data) {
                            // Each row takes the first response entry with the same keyID (break
                            // stops the scan), and rows missing from the response keep their old
                            // values.
                            for (new in model.content) {
                                if (origin.keyID == new.keyID) {
                                    origin.liveStatus = new.liveStatus
                                    origin.jiFen = new.jiFen
                                    origin.pageviews = new.pageviews
                                    origin.viewNum = new.viewNum
                                    break
                                }
                            }
                        }
                        // A full refresh is used because any number of rows may have changed.
                        mMonitorListAdapter.notifyDataSetChanged()
                    }
                }

                // A failure only logs and schedules no new poll, so polling resumes only after the
                // next successful page-1 load.
                override fun onFailure(error: String) {
                    LLog.d(this.getTAG(), error)
                }
            }
        )
    }

    private fun addbanner() {
        // The banner needs ads loaded, an empty or null keyword and no active filter. It is
        // inserted only into a non-empty list whose first row is not already a banner, so calls
        // from both the ad and list callbacks add at most one. For example, if ads arrive before
        // page 1, the list is still empty and nothing is added; the page-1 success then calls this
        // again and inserts the banner.
        if (mAdInfosModelContent != null && !TextUtils.isEmpty(mSubCallbacks?.getKeyword()) == false && mSubCallbacks?.hasFilter() != true) {
            val model = DingchuangDetailContentModel()
            model.adInfoModels = mAdInfosModelContent
            if (mMonitorListAdapter.data.size > 0) {
                // item type 1 is the banner item
                if (mMonitorListAdapter.data[0].itemType != 1) {
                    mMonitorListAdapter.addData(0, model)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The attention list hides the sort and filter bar and never requests ads.
        if (mIsAttention) {
            binding.relativeLayoutOption.setVisibility(View.GONE)
        } else {
            mAdInfosPresenter.getAdInfos(10)
        }
        // Starts the first page-1 load; isFirstLoading makes this the dialog-driven first load
        // handled in getList.
        getList(false)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.setAutoLoadMore(true)
        binding.recyclerView.useDefaultLoadMore()
        // Passing true makes getList keep and advance mPage instead of resetting it to 1.
        binding.recyclerView.setLoadMoreListener {
            getList(
                true
            )
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemAdapter = parent.adapter!!
                val viewType = itemAdapter.getItemViewType(parent.getChildAdapterPosition(view))
                // 1365 is the adapter's empty view type
                if (viewType == 1365) {
                    return
                }

                // spanIndex 0 is the left column, which gets 16dp outer left and 4dp inner right
                // padding; the right column mirrors this. Both columns get 8dp top and 4dp bottom
                // padding, applied to the view itself rather than to outRect.
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val position = params.spanIndex
                if (position == 0) view.setPadding(
                    ScreenUtils.dpToPx(context, 16f),
                    ScreenUtils.dpToPx(context, 8f),
                    ScreenUtils.dpToPx(context, 4f),
                    ScreenUtils.dpToPx(context, 4f)
                ) else view.setPadding(
                    ScreenUtils.dpToPx(context, 4f),
                    ScreenUtils.dpToPx(context, 8f),
                    ScreenUtils.dpToPx(context, 16f),
                    ScreenUtils.dpToPx(context, 4f)
                )
            }
        })
        binding.recyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    try {
                        // The back button appears once the list has scrolled more than one screen
                        // height; backToTop and showBackButton use the same threshold.
                        if (binding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(
                                context
                            )
                        ) {
                            mSubCallbacks?.showBackButton(true)
                        } else {
                            mSubCallbacks?.showBackButton(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        binding.optionImageView.setOnClickListener { v: View? -> }

        binding.linearLayoutRenqi.setOnClickListener { v: View? ->
            if ("viewNum" == mSort) {
                mOrder = if ("desc" == mOrder) "asc" else "desc"
            } else {
                mSort = "viewNum"
                mOrder = "desc"
            }
            refreshSort()
            getList(false)
        }
        binding.linearLayoutJifen.setOnClickListener { v: View? ->
            if ("jiFen" == mSort) {
                mOrder = if ("desc" == mOrder) "asc" else "desc"
            } else {
                mSort = "jiFen"
                mOrder = "desc"
            }
            refreshSort()
            getList(false)
        }
        binding.linearLayoutFilter.setOnClickListener { v: View? -> mSubCallbacks?.openNavFilter() }
        mMonitorListAdapter = com.alrezo.tornado.adapter.uiv2.MonitorListAdapter()
        mMonitorListAdapter.setCallbacks { activity }
        mMonitorListAdapter.bindToRecyclerView(binding.recyclerView as RecyclerView)
        emptyLayoutBinding.processBar.setVisibility(View.VISIBLE)
        // The retry button triggers the refresh layout's auto refresh, which runs the refresh
        // listener set below.
        emptyLayoutBinding.textViewOption.setOnClickListener { binding.refreshLayout.autoRefresh() }
        mMonitorListAdapter.setEmptyView(emptyLayoutBinding.root)
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the ads as well, except on the attention list, then reloads
            // page 1.
            if (!mIsAttention) mAdInfosPresenter.getAdInfos(10)
            getList(false)
        }
    }

    private fun refreshSort() {
        // The active sort label is bold and green with a down arrow for desc and an up arrow for
        // asc; the inactive label is normal and grey with the vertical arrow icon.
        val boldStyle = StyleSpan(Typeface.BOLD)
        val boldStyleNoraml = StyleSpan(Typeface.NORMAL)
        val renqi = SpannableString("人气排序")
        renqi.setSpan(
            if ("viewNum" == mSort) boldStyle else boldStyleNoraml,
            0,
            renqi.length,
            Spanned.SPAN_COMPOSING
        )
        val jifen = SpannableString("积分排序")
        jifen.setSpan(
            if ("jiFen" == mSort) boldStyle else boldStyleNoraml,
            0,
            jifen.length,
            Spanned.SPAN_COMPOSING
        )
        binding.textViewRenqi.text = renqi
        binding.textViewRenqi
            .setTextColor(resources.getColor(if ("viewNum" == mSort) R.color.green_v6 else R.color.grey_v1))
        binding.imageViewRenqi
            .setImageResource(
                if ("viewNum" == mSort) if ("desc" == mOrder) R.drawable.ic_arrow_bottom else R.drawable.ic_arrow_top else R.drawable.ic_arrow_vertical_out
            )
        binding.imageViewRenqi
            .setColorFilter(resources.getColor(if ("viewNum" == mSort) R.color.green_v6 else R.color.grey_v1))
        binding.textViewJifen.text = jifen
        binding.textViewJifen
            .setTextColor(resources.getColor(if ("jiFen" == mSort) R.color.green_v6 else R.color.grey_v1))
        binding.imageViewJifen
            .setImageResource(
                if ("jiFen" == mSort) if ("desc" == mOrder) R.drawable.ic_arrow_bottom else R.drawable.ic_arrow_top else R.drawable.ic_arrow_vertical_out
            )
        binding.imageViewJifen
            .setColorFilter(resources.getColor(if ("jiFen" == mSort) R.color.green_v6 else R.color.grey_v1))
    }

    override fun getList(loadMore: Boolean) {
        // For a refresh this increment is overwritten with 1 just below, so only load-more
        // actually advances the page.
        mPage++

        if (!loadMore) {
            mPage = 1

            loadingDialog.showDialog(if (isFirstLoading) 2000 else 0)
            // On the very first load only, the listener fires once the dialog shows. It closes the
            // dialog, clears itself so it cannot fire again, then repeats the page-1 request. So
            // the first load requests page 1 twice, once now and once after the dialog appears.
            if (isFirstLoading) {
                isFirstLoading = false
                loadingDialog.setOnShowListener {
                    loadingDialog.closeDialog()
                    loadingDialog.setOnShowListener(null)
                    getList(false)
                }
            }
        }

        try {
            // Both branches report back to the same mSuYuanPresenter callbacks, so the page-1 and
            // append handling is shared.
            if (mIsAttention) {
                mSuYuanPresenter.getAttention(mPage)
            } else {
                // These values are read on every call, so filter changes take effect on the next
                // request; they are null when no sub callbacks are set.
                val viewProperty = mSubCallbacks?.getViewProperty()
                val areaCodes = mSubCallbacks?.getAreaCodes()
                val subType = mSubCallbacks?.getSubType()
                mSuYuanPresenter.getRoomList(
                    viewProperty,
                    areaCodes,
                    subType,
                    mSubCallbacks?.getKeyword(),
                    mOrder,
                    mSort,
                    mPage
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only restyles the filter label and icon; reloading is left to the caller.
     */
    override fun hasFilter(hasFilter: Boolean) {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val boldStyleNoraml = StyleSpan(Typeface.NORMAL)
        val filter = SpannableString("筛选")
        filter.setSpan(
            if (hasFilter) boldStyle else boldStyleNoraml,
            0,
            filter.length,
            Spanned.SPAN_COMPOSING
        )
        binding.textViewFilter.text = filter
        binding.textViewFilter
            .setTextColor(resources.getColor(if (hasFilter) R.color.green_v6 else R.color.grey_v1))
        binding.imageViewFilter
            .setColorFilter(resources.getColor(if (hasFilter) R.color.green_v6 else R.color.grey_v1))
    }

    override fun backToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun showBackButton(): Boolean {
        return binding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(context)
    }

    override fun onDestroyView() {
        // Pending poll messages are removed so the handler does not run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        mAdInfosPresenter.detachPresenter()
        mSuYuanPresenter.detachPresenter()
        super.onDestroyView()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setSubCallbacks(subCallbacks: com.alrezo.tornado.uiv2.monitor.MonitorFragment.SubCallbacks?): MonitorListFragment {
        mSubCallbacks = subCallbacks
        return this
    }

    override fun setSaleType(saleType: Int) {}
}
