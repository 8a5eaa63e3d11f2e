package com.lornera.app.v3.wemedia.release

import com.king.ultraswiperefresh.UltraSwipeRefreshState

// Appends the loaded goods to the current list; an empty result means there is nothing more to load.
suspend fun refreshGoodsList(
    viewModel: PickGoodsLoadingViewModel,
    refreshState: UltraSwipeRefreshState
) {
    val result = viewModel.findGoodsInfoListByType()
    // On failure only the loading indicator is stopped; the list and hasMore stay unchanged.
    result.exceptionOrNull()?.let {
        refreshState.isLoading = false
    }
    if (result.isSuccess) {
        val list = result.getOrThrow()
        refreshState.isLoading = false
        if (list.isEmpty()) {
            viewModel.hasMore.value = false
        }
        // If goodsList holds null, it stays null and the loaded page is dropped.
        viewModel.goodsList.value = viewModel.goodsList.value?.plus(list)
    }
}
