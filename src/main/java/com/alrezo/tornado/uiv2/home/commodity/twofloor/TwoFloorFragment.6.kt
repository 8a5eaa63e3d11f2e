package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.LinearLayout
import carbon.widget.RelativeLayout
import coil3.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.leochuan.CarouselLayoutManager
import com.leochuan.CenterSnapHelper
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.dp2px
import com.lornera.myktx.lifeLaunch
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleXcBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.ScreenUtils
import kotlin.jvm.internal.Ref
import kotlin.math.min

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {
    companion object {
        private const val KEY_COMMODITY_DETAILS_KEY_ID = "args_commodity_key_id"
        private const val KEY_MONITOR_KEY_ID = "args_key_id"
        private const val KEY_MERCHANT_ID = "args_merchant_id"

        /**
         * 获取Commodity二楼实例
         */
        @JvmStatic
        fun newInstance4Commodity(commodityDetailsKeyID: Int): TwoFloorFragment {
            // The IDs travel in the arguments bundle, so they are restored along with the
            // fragment.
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
            // Room mode stores the monitor key and merchant ID. Having both lets later requests
            // load articles for that merchant's room.
            val args = Bundle()
            args.putInt(KEY_MONITOR_KEY_ID, keyID)
            args.putInt(KEY_MERCHANT_ID, merchantId)
            val fragment = TwoFloorFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * 关联的商品Key ID
     */
    private var mCommodityDetailsKeyID = 0

    /**
     * 关联的监控Key ID
     */
    private var mMonitorKeyID = 0

    /**
     * 关联的商家ID
     */
    private var mMerchantID = 0
    private val centerSnapHelper = CenterSnapHelper()
    interface Callbacks : FragmentCallbacks {
        /**
         * 返回
         */
        fun onBack()

        /**
         * 获取当前商品信息
         */
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?
    }

    private fun setupTypeXc(holder: BindingAdapter.BindingViewHolder, item: TwoFloorModel) {
        val bind: LayoutTwoFloorTitleXcBinding = holder.getBinding<LayoutTwoFloorTitleXcBinding>()

        // A monitor ID of 0 means the fragment was built for a commodity. That mode shrinks the
        // logo to 20 dp instead of loading a remote one.
        if (mMonitorKeyID == 0) {
            val layoutParams = bind.imageViewLogo.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = 20.dp2px.toInt()
            bind.imageViewLogo.layoutParams = layoutParams
        } else {
            bind.imageViewLogo.load("https://images.example/logo_lite_intelli2.png")
        }

        val layoutParams = bind.linearLayoutList.layoutParams as RelativeLayout.LayoutParams
        // The list fits the shorter screen side, minus 108 dp. For example, 1080 × 2340 px at
        // density 3 gives 1080 − 324 = 756 px.
        val smartSize = min(mRealWidth, mRealHeight)
        layoutParams.height = smartSize - ScreenUtils.dp2px(108f).toInt()
        bind.linearLayoutList.layoutParams = layoutParams

        // 空布局
        bind.includeEmptyLayout.textViewEmptyTip.text =
            if (TextUtils.isEmpty(item.errorMessage)) "这也找不到，那也找不到" else item.errorMessage
        // Start with the empty view shown and the list hidden. The posted runnable swaps them once
        // the list content is known.
        bind.includeEmptyLayout.relativeLayoutEnterEmpty.visibility = View.VISIBLE
        // The button tip on the empty view shows only in commodity mode.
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
        // Reuse the layout manager from an earlier bind. The Ref gives the scroll listener the
        // same instance that this method may create.
        carouselRef.element = bind.recyclerView.layoutManager as? CarouselLayoutManager
        if (carouselRef.element == null) {
            // 卡片间距取列表高度的一部分
            carouselRef.element = CarouselLayoutManager(
                requireContext(),
                (bind.linearLayoutList.layoutParams.height * 0.6875 * 0.5).toInt()
            )
            // Cards away from the center shrink down to 80% of full size.
            carouselRef.element!!.setMinScale(0.8f)
            bind.recyclerView.layoutManager = carouselRef.element
        }
        bind.recyclerView.setup {
            addType<EinsteinContentListModel.ContentBean>(R.layout.list_item_einstein)
            onBind {
                val model = _data as EinsteinContentListModel.ContentBean
                if (context is Activity) {
                    val remotePicHeight = _data as EinsteinContentListModel.ContentBean
                    findViewById<PorterShapeImageView>(R.id.imageView) loadImage
                            getFitImageUrl(
                                remotePicHeight.pictureListModel.getFitImageUrl(
                                    layoutPosition
                                ), itemView.width.toFloat(), itemView.height.toFloat()
                            )
                    model.getCommentNum(findViewById(R.id.textViewViewCount))
                    findViewById<ImageTextView>(R.id.textViewTitle).text = model.title
                    // With fewer than two pictures the count badge is hidden. It is made invisible
                    // rather than gone, so the card layout keeps its space.
                    if (model.pictureCount < 2) {
                        findViewById<View>(R.id.textViewCount).invisible()
                        findViewById<View>(R.id.imageView2).invisible()
                    } else {
                        findViewById<View>(R.id.textViewCount).visible()
                        findViewById<View>(R.id.imageView2).visible()
                        (findViewById<View>(R.id.textViewCount) as TextView).text =
                            model.pictureCount.toString() + ""
                    }
                    // Reset the opacity, since a recycled view may still be dimmed from an earlier
                    // drag.
                    itemView.alpha = 1f
                } else {
                    val remotePicHeight = _data as EinsteinContentListModel.ContentBean
                    findViewById<PorterShapeImageView>(R.id.imageView) loadImage
                            getFitImageUrl(
                                remotePicHeight.pictureListModel.getFitImageUrl(
                                    layoutPosition
                                ), itemView.width.toFloat(), itemView.height.toFloat()
                            )
                    model.getCommentNum(findViewById(R.id.textViewViewCount))
                    findViewById<ImageTextView>(R.id.textViewTitle).text = model.title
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
                // Each card is 0.6875 / 2 of the list height, for example 137 px for a 400 px
                // list. This matches the carousel spacing.
                itemView.layoutParams.height =
                    (bind.linearLayoutList.height * 0.6875 / 2).toInt()
            }
        }.models = item.einsteinList

        showXcList(bind)
        // Snaps the nearest card to the center when a fling ends.
        centerSnapHelper.attachToRecyclerView(bind.recyclerView)

        // Bind can run more than once on the same view. Clearing first keeps the scroll listeners
        // from stacking up.
        bind.recyclerView.clearOnScrollListeners()
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Holds the previous scroll state, so each branch fires only on a change into that
            // state.
            var newTatState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // At the start of a drag, the cards on either side of the current one are dimmed
                // to 0.4.
                if (newTatState != newState && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition + 1
                    )?.itemView?.alpha = 0.4f
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition - 1
                    )?.itemView?.alpha = 0.4f
                }
                // When scrolling settles, the card now at the center returns to full opacity.
                if (newTatState != newState && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.findViewHolderForAdapterPosition(
                        carouselRef.element!!.currentPosition
                    )?.itemView?.alpha = 1f
                }
                newTatState = newState
            }
        })

        // Posted so it runs after layout, when the list height is known. It decides between list
        // and empty view, and applies the first selection only once per item. For example, 5
        // entries select index 2, the middle card.
        bind.recyclerView.post(Runnable kt@{
            if (item.einsteinList.isEmpty()) {
                bind.linearLayoutList.visibility = View.GONE
                bind.includeEmptyLayout.root.visibility = View.VISIBLE
            } else {
                bind.linearLayoutList.visibility = View.VISIBLE
                bind.includeEmptyLayout.root.visibility = View.GONE
            }
            if (!item.isSetSelection && item.einsteinList.isNotEmpty()) {
                (bind.recyclerView.layoutManager as CarouselLayoutManager?)!!.selectedPosition =
                    item.einsteinList.size / 2
                item.isSetSelection = true
            }
            // Shifts the list by a fixed offset so the carousel sits partly off-screen. A vertical
            // carousel moves on y using a value scaled from the screen height; otherwise the list
            // moves 40 dp left.
            if (bind.recyclerView.layoutManager is VerticalCarouselLayoutManager) {
                bind.linearLayoutList.y =
                    -(mScreenHeight * 1.61f / 20f - 40f).dp2px
            } else {
                bind.linearLayoutList.x = -40f.dp2px
            }
        })

        if (bind.refreshLayout.refreshFooter != null) {
            // The footer's colors are set only when its view is a MaterialHeader.
            if (bind.refreshLayout.refreshFooter!!.view is MaterialHeader) {
                (bind.refreshLayout.refreshFooter!!.view as MaterialHeader)
                    .setColorSchemeResources(R.color.green_v3, R.color.green_v4)
            }
        }

        // Load-more pre-increments the page. If the first load never succeeded and the index is
        // still 0, it is raised to 1 first, so the request asks for page 2.
        bind.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (item.currentPageIndex == 0) {
                item.currentPageIndex++
            }
            lifeLaunch {
                if (mCommodityDetailsKeyID > 0) {
                    viewModel.getTwoFloor(mCommodityDetailsKeyID, ++item.currentPageIndex).run {
                        // A failed request steps the page back, so the next load-more asks for the
                        // same page again.
                        if (isFailure) {
                            item.currentPageIndex--
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            // An empty page also steps the index back, so a later load-more
                            // retries that page instead of skipping past it.
                            if (data.content.isEmpty()) --item.currentPageIndex
                            // 追加新的数据
                            item.einsteinList = item.einsteinList + data.content
                            bind.recyclerView.models = item.einsteinList
                            // Once data has arrived, pull-to-refresh is turned off and only
                            // load-more stays active.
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
                            // A successful reply clears any earlier error text, so the empty view
                            // falls back to the default tip.
                            item.errorMessage = null

                            // Give the adapter an empty model list before it is assigned the real
                            // one when it has none yet.
                            if (bind.recyclerView.models == null) {
                                bind.recyclerView.models = emptyList()
                            }
                            // In monitor mode the list is replaced, not appended: room info first,
                            // then articles, with null parts treated as empty.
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

        // A page index of 0 means nothing has loaded yet. The first load raises it to 1 and
        // requests page 1; a rebind with an index above 0 skips the request and keeps the list
        // already held on the item.
        if (item.currentPageIndex == 0) {
            item.currentPageIndex++
            item.currentPageIndex
            lifeLaunch {
                if (mCommodityDetailsKeyID > 0) {
                    // 获取电商商品
                    viewModel.getTwoFloor(
                        mCommodityDetailsKeyID,
                        item.currentPageIndex
                    ).run {
                        // Step the page back to 0 so the next bind runs the first load again.
                        if (isFailure) {
                            // 还原页码号，下次重新加载
                            item.currentPageIndex -= 1
                            item.currentPageIndex
                        }
                        if (isSuccess) {
                            val data = getOrThrow()
                            if (data.content.isEmpty()) --item.currentPageIndex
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
                        item.currentPageIndex
                    ).run {
                        if (isFailure) {
                            item.currentPageIndex -= 1
                            item.currentPageIndex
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

}
