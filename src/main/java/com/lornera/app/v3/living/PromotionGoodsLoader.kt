/*
 * Loads the next page of promotion goods for the room's merchant, using a loading flag to stop
 * overlapping requests.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class PromotionGoodsLoader(
    private val loadingMore: MutableState<Boolean>,
    private val viewModel: LiveRoomViewModel,
    private val shouldLoadMore: State<Boolean>,
) {
    suspend operator fun invoke() {
        // Skips when no more pages are wanted or a load is already running.
        if (!shouldLoadMore.value || loadingMore.value) return
        loadingMore.value = true
        // A missing room model falls back to merchant id 0; a failure is only printed.
        viewModel.loadPromotionGoods(
            viewModel.roomModel.value?.getMerchantID() ?: 0,
            refresh = false,
        ).onFailure { it.printStackTrace() }
        loadingMore.value = false
    }
}
