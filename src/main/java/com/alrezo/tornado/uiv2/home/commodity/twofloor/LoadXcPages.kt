/*
 * Loads one more page into a two-floor item's list. It reads the page from item.currentPageIndex,
 * fetches it from the view model by commodity key or by monitor key (both run when both keys are
 * positive), appends the results to einsteinList, and then closes the load-more state. A failed or
 * empty page moves currentPageIndex back by one.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import com.drake.brv.utils.bindingAdapter
import com.alrezo.tornado.databinding.LayoutTwoFloorTitleXcBinding
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun loadXcPages(fragment: TwoFloorFragment, item: TwoFloorModel, binding: LayoutTwoFloorTitleXcBinding) {
    val page = item.currentPageIndex
    if (fragment.mCommodityDetailsKeyID > 0) {
        fragment.viewModel.run {
            getTwoFloor(fragment.mCommodityDetailsKeyID, page).also {
                // A failed request rolls the page back, so a failed page 3 leaves currentPageIndex
                // at 2, and onSuccess below is skipped.
                if (it.isFailure) {
                    item.currentPageIndex = page - 1
                    binding.refreshLayout.finishLoadMore(false)
                }
            }.onSuccess { data ->
                if (data!!.content!!.isEmpty()) {
                    ToastUtil.showToast("暂时就这么多了")
                    item.currentPageIndex = page - 1
                } else {
                    item.errorMessage = null
                    item.einsteinList = item.einsteinList + data.content!!
                    binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                }
                // Load-more is finished as successful even for an empty page; only a failed
                // request passes false.
                binding.refreshLayout.finishLoadMore(true)
                fragment.showXcList(binding)
            }
        }
    }

    // This is not an else branch, so when both keys are positive, a second request for the same
    // page runs after the first.
    if (fragment.mMonitorKeyID > 0) {
        fragment.viewModel.run {
            nostalgiaArticles(
                fragment.mMonitorKeyID,
                fragment.mMerchantID,
                page
            ).also {
                if (it.isFailure) {
                    item.currentPageIndex = page - 1
                    binding.refreshLayout.finishLoadMore(false)
                }
            }.onSuccess { data ->
                if (data.articles != null && data.articles.isNotEmpty()) {
                    item.errorMessage = null
                    item.einsteinList = item.einsteinList + (data.articles ?: emptyList())
                    binding.recyclerView.bindingAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast("暂时就这么多了")
                    item.currentPageIndex = page - 1
                }
                binding.refreshLayout.finishLoadMore(true)
                fragment.showXcList(binding)
            }
        }
    }
}
