/*
 * Loads the next page of orders each time the trigger flow emits true, appending to Compose state
 * that the screen also reads. The loading, loadingMore and hasMore flags stop a trigger from
 * starting a load while one is marked in progress or the list is exhausted.
 */
package com.lornera.app.v3.chat

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import kotlinx.coroutines.flow.FlowCollector

/** 收到 true 且当前未在加载、仍有更多数据时加载下一页 */
internal class CardSelectPageCollector(
    private val loading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val page: MutableState<Int>,
    private val isAfterSale: Boolean,
    private val merchantId: Int,
    private val userId: Int,
    private val buyerOrSeller: Int,
    private val list: MutableState<List<OrderListContentDataModel>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value || loading.value || loadingMore.value || !hasMore.value) return
        loadingMore.value = true
        val next = page.value + 1
        val result = loadPage(
            isAfterSale = isAfterSale,
            merchantId = merchantId,
            userId = userId,
            buyerOrSeller = buyerOrSeller,
            page = next
        )
        // A null result leaves list, page and hasMore unchanged, so a later trigger retries the
        // same page.
        if (result != null) {
            list.value = list.value + result.data
            page.value = page.value + 1
            // With total 25: after 20 items hasMore stays true, and after 5 more it turns false
            // because 25 is not below 25. An empty page stops paging even without a total.
            hasMore.value = result.data.isNotEmpty() &&
                (result.total == null || list.value.size < result.total)
        }
        loadingMore.value = false
    }
}
