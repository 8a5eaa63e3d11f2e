package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.content.Intent
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addType
import com.drake.brv.utils.divider
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lornera.myktx.GONE
import com.lornera.myktx.VISIBLE
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemCommendityRecommendBinding
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleAndListBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.FengUtils

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {
    private var mCommodityDetailsKeyID = 0

    interface Callbacks : FragmentCallbacks {
        fun onGetCommodityInfo():
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean?

        fun onBack()
    }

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
        // The login button is shown only to logged-out users; its click below does nothing once
        // the user has logged in.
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
                startActivity(MonitorRoomActivity.newIntent(requireContext(), 1))
            }
        }
        binding.recyclerView.run {
            // The holder's RecyclerView is reused across binds; adding the divider only when none
            // exists keeps spacing from stacking up on each rebind.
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
                        // Each card is 29% of the screen's shorter side, so the width stays the
                        // same in portrait and landscape; e.g. 1080 x 2340 gives 313 px.
                        width = (minOf(mRealWidth, mRealHeight) * 0.29).toInt()
                    }
                    itemCommendityRecommendBinding.imageView.load(goodsContentModel.goodsImg)

                    itemCommendityRecommendBinding.textViewName.text = Spanny().apply {
                        // The event label image goes before the name, anchored on a single space.
                        if (!goodsContentModel.specialEventLabel.isNullOrEmpty()) {
                            append(" ", FengUtils.getNetworkImageSpan(requireContext(), itemCommendityRecommendBinding.textViewName, goodsContentModel.specialEventLabel))
                        }
                        append(goodsContentModel.goodsName, ForegroundColorSpan(requireContext().compatColor(R.color.black_v1)))
                    }
                    itemCommendityRecommendBinding.flowLayoutSalesType.visibility = View.VISIBLE
                    // A nonzero collectValid marks the collected goods as no longer valid and
                    // shows the invalid overlay.
                    itemCommendityRecommendBinding.imageViewInvalid.visibility = VISIBLE(goodsContentModel.collectValid != 0)
                    itemCommendityRecommendBinding.textViewPrice.visibility = View.GONE
                    // The position is taken modulo the model count and shown 1-based; with 5
                    // models, position 7 shows "3".
                    itemCommendityRecommendBinding.textViewIndex.text = "${adapterPosition % modelCount + 1}"
                    // selectTypeList holds sale-type codes "1" to "4"; each code present shows its
                    // own tag, so several tags can show at once.
                    itemCommendityRecommendBinding.textViewSaleNow.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("1"))
                    itemCommendityRecommendBinding.textViewSalePre.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("2"))
                    itemCommendityRecommendBinding.textViewSaleGroup.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("3"))
                    itemCommendityRecommendBinding.textViewSaleActivity.visibility = VISIBLE(goodsContentModel.selectTypeList.contains("4"))
                    itemCommendityRecommendBinding.textViewContainWholesale.visibility = VISIBLE(goodsContentModel.isContainsWholesale == 1)

                    itemCommendityRecommendBinding.relativeLayout.setOnClickListener {
                        startActivity(CommodityDetailsMergeActivity.newIntent(requireContext(), 0, goodsContentModel.commodityDetailsKeyID, goodsContentModel.goodsImg, "", goodsContentModel.goodsName))
                    }
                }
            }.models = item.collectGoodsList
        }
        // Pulling to load more ends the load at once and opens the full collection page instead of
        // paging inside this list.
        binding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(0)
            waitLogin {
                startActivity(Intent(requireContext(), CollecteActivity::class.java))
            }
        }
        binding.recyclerView.requestLayout()
        // Fetch the first page of collected goods only once
        if (item.currentPageIndex == 0) {
            item.currentPageIndex++
            if (mCommodityDetailsKeyID > 0) {

                lifeLaunch {
                    // On failure only errorMessage changes and the views are not touched here, so
                    // the new text appears on the next bind of this item.
                    viewModel.getCollect(1).onFailure {
                        // A "无权访问" failure is shown as a login prompt; any other failure shows the
                        // server message as is.
                        item.errorMessage = if (it.message?.contains("无权访问") == true) {
                            "登录以查看历史足迹"
                        } else {
                            it.message
                        }
                    }.onSuccess {
                        item.errorMessage = null
                        // The result is stored on the item as well as on the list, so later
                        // rebinds draw from the cached list and do not refetch.
                        item.collectGoodsList = it
                        binding.recyclerView.models = it
                        binding.linearLayoutList.visibility = VISIBLE(item.collectGoodsList.isNotEmpty())
                        // After a successful load the empty tip never asks the user to log in,
                        // whatever was shown before.
                        binding.includeEmptyLayout.textViewEmptyTip.text = "没有更多收藏商品"
                        binding.includeEmptyLayout.root.visibility = VISIBLE(item.collectGoodsList.isEmpty())
                        binding.includeEmptyLayout.textViewEmptyTip.requestLayout()
                    }
                }
            }
        }
    }
}
