/*
 * Adds the next fetched batch to goodsList and stops the load-more spinner on both failure and
 * success; an empty batch sets hasMore to false.
 */
package com.alrezo.tornado.compose.wemedia.release

import com.king.ultraswiperefresh.UltraSwipeRefreshState

suspend fun loadGoodsList(
    viewModel: PickGoodsLoadingViewModel,
    refreshState: UltraSwipeRefreshState
) {
    viewModel.findGoodsInfoListByType().apply {
        onFailure {
            refreshState.isLoading = false
        }
    }.onSuccess {
        refreshState.isLoading = false

        if (it.isEmpty()){
            viewModel.hasMore.value = false
        }

        // If goodsList is null, it stays null.
        viewModel.goodsList.value = viewModel.goodsList.value?.plus(it)
    }
}
