/*
 * Shows the seller's goods for one listing state and lets the seller change the sale status of a
 * single item or of all items at once. The state code given to newInstance picks which list is
 * requested, which action buttons the adapter shows, and whether the floating button offers a bulk
 * stop or a bulk start of sales. Pull-to-refresh and load-more both go through getData, and the
 * list presenter's success callback replaces or appends rows according to page. After a status
 * change, EventBus events are posted, and refreshEvent reloads whichever fragment holds the
 * matching state. The presenters and the EventBus registration exist from onViewCreated to
 * onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.seller.commodityManager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.viewbinding.binding
import com.github.florent37.viewanimator.ViewAnimator
import com.rename.materialdialogs.DialogAction
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.CommodityManagerMergeAdapter
import com.alrezo.tornado.contract.GroupGoodsListView
import com.alrezo.tornado.contract.OutGoodsView
import com.alrezo.tornado.databinding.FragmentCommodityBinding
import com.alrezo.tornado.databinding.LayoutRecyclerViewHeaderBinding
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GroupGoodsListModel
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.presenter.GetGroupGoodsListPresenter
import com.alrezo.tornado.presenter.OutGoodsPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.RefreshBadgeCallbacks
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The host's callback object is cast to RefreshBadgeCallbacks and receives the content of every
 * successful list load, so the host's badges follow each reload.
 */
class CommodityManagerMergeFragment : BaseFragmentWithCallback<RefreshBadgeCallbacks<GroupGoodsListModel.ContentBean?>>(R.layout.fragment_commodity) {

    companion object {
        const val ARG_PAGE = "ARG_PAGE"

        /**
         * Event messages that name a list state to reload. refreshEvent maps them to state codes:
         * IN_REVIEW to 0, ON_OFFER to 1, REVIEW_FAIL to 2, REMOVE_STH to 3 and OFF_SALE to 5.
         */
        const val GET_DATA_IN_REVIEW_STATE = "GET_DATA_IN_REVIEW_STATE"
        const val GET_DATA_ON_OFFER_STATE = "GET_DATA_ON_OFFER_STATE"
        const val GET_DATA_REVIEW_FAIL_STATE = "GET_DATA_REVIEW_FAIL_STATE"
        const val GET_DATA_REMOVE_STH_STATE = "GET_DATA_REMOVE_STH_STATE"
        const val GET_DATA_OFF_SALE_STATE = "GET_DATA_OFF_SALE_STATE"

        /**
         *
         * @param state_param 状态，
         * NEW_SUBMITTED = 0
         * ON_OFFER = 1
         * AUDIT_FAILURE = 2
         * 已下架 3
         * SOLD_OUT = 5
         */
        fun newInstance(state_param: Int): CommodityManagerMergeFragment {
            // The state is kept in the arguments Bundle so that a recreated fragment reads the
            // same value back in onCreate.
            val fragment = CommodityManagerMergeFragment()
            val args = Bundle().apply {
                putInt(ARG_PAGE, state_param)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentCommodityBinding by binding()

    /**
     * Passed unchanged to every list request. setKeyword is its only writer.
     */
    private var _keyword: String? = null
    private var viewHeaderBinding: LayoutRecyclerViewHeaderBinding? = null

    private val loadingDialog by initLoadingDialog()
    private var mGetGroupGoodsListPresenter: GetGroupGoodsListPresenter? = null
    private var mOutGoodsPresenter: OutGoodsPresenter? = null
    /**
     * Stays -1 until onCreate reads the argument.
     */
    private var mStateParam = -1
    private var mAdapter: CommodityManagerMergeAdapter? = null
    /**
     * A 1-based page number that the refresh listener, the load-more listener and the success
     * callback all share.
     */
    private var page = 1
    /**
     * Adapter position of the last tapped child view. The out-goods success callback reads it to
     * drop that single row.
     */
    private var clickPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a default of 0, a fragment created without newInstance shows state 0.
        mStateParam = requireArguments().getInt(ARG_PAGE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenters are made with the view, since onDestroyView detaches them with it; a view
        // made again for the same page gets its own.
        mGetGroupGoodsListPresenter = GetGroupGoodsListPresenter(object : GroupGoodsListView {
            override fun onSuccess(model: GroupGoodsListModel) {
                (fragmentCallbacks as RefreshBadgeCallbacks<GroupGoodsListModel.ContentBean?>).onRefreshBadge(model.content)
                // The page number decides how rows are merged. After a refresh, page 1 replaces
                // the data; a later load-more with page 2 appends to it.
                if (page > 1) {
                    mAdapter!!.addData(model.content.goodsList)
                } else if (page == 1) {
                    mAdapter!!.setNewData(model.content.goodsList)
                    // An empty first page shows the header view as the empty view. Tapping its
                    // image starts a refresh, as wired below.
                    if (model.content.goodsList.size == 0) {
                        viewHeaderBinding!!.textViewHeader.text = "没有数据，点击再次加载"
                        mAdapter!!.setEmptyView(viewHeaderBinding!!.root)
                        binding.floatActionButton.visibility = View.GONE
                    } else {
                        // Only states 1 and 5 have a bulk action, so the button is shown again
                        // only for them.
                        if (mStateParam == 5 || mStateParam == 1) {
                            binding.floatActionButton.visibility = View.VISIBLE
                        }
                    }
                }
                // The second argument reports whether this page returned any goods.
                binding.recyclerView.loadMoreFinish(false, model.content.goodsList.isNotEmpty())
                binding.refreshLayout.finishRefresh(true)
                loadingDialog.closeDialog()
            }

            override fun onFailure(error: String) {
                ToastUtil.showToast(error)
                // A failed first page leaves page at 1, so the next refresh still starts from page
                // 1.
                if (page > 1) {
                    page--
                }
                binding.recyclerView.loadMoreError(0, error)
                binding.refreshLayout.finishRefresh(false)
                loadingDialog.closeDialog()
            }
        })

        mOutGoodsPresenter = OutGoodsPresenter(object : OutGoodsView {
            override fun onSuccess(model: BaseModel) {
                loadingDialog.closeDialog()
                ToastUtil.showToast("操作成功")
                // A blank ID string comes from the bulk actions, which pass null, and leads to a
                // full reload. A single ID without a comma removes only the row at clickPosition,
                // with no request. Several IDs also lead to a reload.
                if (!TextUtils.isEmpty(mOutGoodsPresenter!!.commodityDetailsKeyIDs)) {
                    val keyIDs = mOutGoodsPresenter!!.commodityDetailsKeyIDs
                    if (!keyIDs.contains(",")) {
                        //单选直接移除该项
                        mAdapter!!.remove(clickPosition)
                    } else {
                        //多选下架，一键下架，一键上架等
                        binding.refreshLayout.autoRefresh(0)
                    }
                } else {
                    binding.refreshLayout.autoRefresh(0)
                }
                // These are the same target codes this fragment passes to outGoods. Code 1
                // notifies the in-review and on-offer lists, 3 the removed list and 5 the off-sale
                // list, so those tabs reload their data.
                when (mOutGoodsPresenter!!.state) {
                    1 -> {
                        EventBus.getDefault().post(FirstEvent(GET_DATA_IN_REVIEW_STATE))
                        EventBus.getDefault().post(FirstEvent(GET_DATA_ON_OFFER_STATE))
                    }

                    3 -> EventBus.getDefault().post(FirstEvent(GET_DATA_REMOVE_STH_STATE))
                    5 -> EventBus.getDefault().post(FirstEvent(GET_DATA_OFF_SALE_STATE))
                }
            }

            override fun onFailure(error: String) {
                loadingDialog.closeDialog()
                ToastUtil.showToast(error)
            }
        })

        // The registration is paired with the unregister in onDestroyView, so events are handled
        // only while the view exists.
        EventBus.getDefault().register(this)
        binding.recyclerView.useDefaultLoadMore()
        binding.recyclerView.setAutoLoadMore(true)
        binding.recyclerView.setLoadMoreListener {
            // The page is incremented before loading. A failed load rolls it back, so the next
            // load-more asks for the same page again.
            page++
            getData(mStateParam, page)
        }
        //根据状态参数显示不同的选项
        val adapter = CommodityManagerMergeAdapter(mStateParam)
        mAdapter = adapter
        // Each action button opens a confirmation dialog. Its positive action shows the loading
        // dialog and calls outGoods with the row's key ID and a target code: cancel and offline
        // use 3, off-sale uses 5, offer and online use 1.
        adapter.setOnItemChildClickListener { _, view, position ->
            clickPosition = position
            when (view.id) {
                R.id.text_view_cancel -> {
                    MaterialDialog.Builder(requireContext())
                        .title("取消审核")
                        .content("取消审核该商品？可以在下架列表中找到该商品。")
                        .positiveText("确定")
                        .negativeText("再想想")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            loadingDialog.showDialog()
                            mOutGoodsPresenter!!.outGoods((mAdapter!!.data[position] as GroupGoodsListModel.ContentBean.GoodsListBean).commodityDetailsKeyID.toString(), 3)
                        }
                        .show()
                }

                R.id.text_view_off_sale ->                     //停售
                    MaterialDialog.Builder(requireContext())
                        .title("停售商品")
                        .content("确认停售该商品？\n\n下次开售无需审核")
                        .positiveText("停售")
                        .negativeText("取消")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            loadingDialog.showDialog()
                            mOutGoodsPresenter!!.outGoods((mAdapter!!.data[position] as GroupGoodsListModel.ContentBean.GoodsListBean).commodityDetailsKeyID.toString(), 5)
                        }
                        .show()


                R.id.text_view_offer -> {
                    MaterialDialog.Builder(requireContext())
                        .title("开售商品")
                        .content("确认开售该商品？\n\n无需审核直接出售")
                        .positiveText("开售")
                        .negativeText("取消")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            loadingDialog.showDialog()
                            mOutGoodsPresenter!!.outGoods((mAdapter!!.data[position] as GroupGoodsListModel.ContentBean.GoodsListBean).commodityDetailsKeyID.toString(), 1)
                        }.show()

                }


                R.id.text_view_offline ->                     //下架商品
                    MaterialDialog.Builder(requireContext())
                        .title("下架商品")
                        .content("确认下架该商品？\n\n下次开售需系统审核")
                        .positiveText("下架")
                        .negativeText("取消")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            loadingDialog.showDialog()
                            mOutGoodsPresenter!!.outGoods((mAdapter!!.data[position] as GroupGoodsListModel.ContentBean.GoodsListBean).commodityDetailsKeyID.toString(), 3)
                        }.show()

                R.id.text_view_online -> {
                    MaterialDialog.Builder(requireContext())
                        .title("上架商品")
                        .content("确认上架该商品？\n\n需系统审核")
                        .positiveText("上架")
                        .negativeText("取消")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            loadingDialog.showDialog()
                            // The header count is subtracted here to turn the adapter position
                            // into an index into data.
                            mOutGoodsPresenter!!.outGoods((mAdapter!!.data[position - mAdapter!!.headerLayoutCount] as GroupGoodsListModel.ContentBean.GoodsListBean).commodityDetailsKeyID.toString(), 1)
                        }
                        .show()
                }

            }
        }
        // The header binding is inflated against the list without being attached. It is used only
        // as the empty view when the first page comes back empty.
        adapter.bindToRecyclerView(binding.recyclerView)
        viewHeaderBinding =
            LayoutRecyclerViewHeaderBinding.inflate(layoutInflater, binding.recyclerView, false)
        viewHeaderBinding!!.imageViewHeader.setOnClickListener { v: View? -> binding.refreshLayout.autoRefresh(0) }
        // While the list is dragged or settling, the button slides right by its own width plus 16
        // dp converted to pixels. When the list goes idle it slides back to 0. Each animation
        // starts from the current translation, so one that was cut off carries on from where it
        // stopped.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> ViewAnimator
                            .animate(binding.floatActionButton)
                            .translationX(
                                binding.floatActionButton.translationX, 0f
                            )
                            .duration(300)
                            .decelerate()
                            .start()

                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> ViewAnimator
                            .animate(binding.floatActionButton)
                            .translationX(
                                binding.floatActionButton.translationX, binding.floatActionButton.width + ScreenUtils.dp2px(
                                    16f
                                ).toFloat()
                            )
                            .duration(300)
                            .accelerate()
                            .start()

                        else -> {}
                    }
                } catch (e: Exception) {
                    // Any exception from the animation is only printed, and scrolling carries on.
                    e.printStackTrace()
                }
            }
        })
        // Resetting page to 1 before loading makes the success callback replace the list instead
        // of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getData(mStateParam, page)
        }
        // Sets the bulk-action label for states 1 and 5 and hides the button for every other
        // state.
        when (mStateParam) {
            1 -> {
                binding.floatActionButton.text = "一键\n停售"
            }

            5 -> {
                binding.floatActionButton.text = "一键\n开售"
            }

            else -> binding.floatActionButton.visibility = View.GONE
        }


        // A bulk action passes null instead of IDs, with code 5 to stop all sales in state 1 and
        // code 1 to start all sales in state 5. The success path then sees an empty ID string and
        // reloads the list.
        binding.floatActionButton.setOnClickListener {
            when (mStateParam) {
                1 -> {
                    MaterialDialog.Builder(requireContext())
                        .title("停售所有商品？")
                        .content("确定停售所有出售中的商品吗？\n\n下次开售无需审核")
                        .positiveText("一键停售")
                        .onPositive { dialog, which ->
                            loadingDialog.showDialog()
                            val list = mutableListOf<Int>()
                            for (it in mAdapter!!.data) {
                                list.add(it.commodityDetailsKeyID)
                            }
                            mOutGoodsPresenter!!.outGoods(null , 5)
                        }
                        .show()

                }

                5 -> {
                    MaterialDialog.Builder(requireContext())
                        .title("开售所有商品？")
                        .content("确定开售所有已停售的商品吗？\n\n无需审核直接出售")
                        .positiveText("一键开售")
                        .onPositive { dialog, which ->
                            loadingDialog.showDialog()
                            val list = mutableListOf<Int>()
                            for (it in mAdapter!!.data) {
                                list.add(it.commodityDetailsKeyID)
                            }
                            mOutGoodsPresenter!!.outGoods(null , 1)
                        }
                        .show()

                }

            }
        }

        // The first load runs with the current value of page and the loading dialog showing. Both
        // callbacks close the dialog.
        loadingDialog.showDialog()
        getData(mStateParam, page)
    }

    /**
     * Results come back through the GroupGoodsListView callbacks set up in onViewCreated.
     */
    private fun getData(state_param: Int, page: Int) {
        mGetGroupGoodsListPresenter!!.getGroupList(state_param, page, _keyword)
    }


    /**
     * Undoes the registration and detaches the two presenters created in onViewCreated, so a new
     * view must create them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mGetGroupGoodsListPresenter!!.detachPresenter()
        mOutGoodsPresenter!!.detachPresenter()
    }

    /**
     * A keyword equal to the current one is ignored, so no reload happens. Otherwise autoRefresh
     * fires the refresh listener, which resets page to 1 and loads with the new keyword. The call
     * uses binding, so it needs a live view.
     */
    fun setKeyword(keyword: String?) {
        if (_keyword == keyword) {
            return
        }
        _keyword = keyword
        binding.refreshLayout.autoRefresh(0)
    }

    /**
     * Each message reloads only the fragment whose state matches it, and every other fragment
     * ignores it. For example, stopping the sale of an item in state 1 posts OFF_SALE, and only
     * the state-5 fragment refreshes.
     */
    @Subscribe
    fun refreshEvent(firstEvent: FirstEvent) {
        if (firstEvent.msg == GET_DATA_ON_OFFER_STATE) {
            //出售中
            if (mStateParam == 1) {
                binding.refreshLayout.autoRefresh(0)
            }
        }
        if (firstEvent.msg == GET_DATA_IN_REVIEW_STATE) {
            if (mStateParam == 0) {
                binding.refreshLayout.autoRefresh(0)
            }
        }
        if (firstEvent.msg == GET_DATA_REVIEW_FAIL_STATE) {
            if (mStateParam == 2) {
                binding.refreshLayout.autoRefresh(0)
            }
        }
        if (firstEvent.msg == GET_DATA_REMOVE_STH_STATE) {
            if (mStateParam == 3) {
                binding.refreshLayout.autoRefresh(0)
            }
        }

        if (firstEvent.msg == GET_DATA_OFF_SALE_STATE) {
            if (mStateParam == 5) {
                binding.refreshLayout.autoRefresh(0)
            }
        }
    }



}
