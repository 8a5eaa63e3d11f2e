/*
 * Loads the next collected-goods page each time the flow emits true and appends it to shared
 * Compose state. Emissions are dropped while loading or loadingMore is set, or once hasMore is
 * false.
 */
package com.lornera.app.v3.chat

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel

import kotlinx.coroutines.flow.FlowCollector

private class CollectTabCollector(
    private val loading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val page: MutableState<Int>,
    private val list: MutableState<List<GoodsContentModel>>,
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
        if (!value || loading.value || loadingMore.value || !hasMore.value) return
        loadingMore.value = true
        val nextPage = page.value + 1
        val result = loadCollectPage(nextPage)
        // On a null result, page and hasMore stay unchanged, so the next true emission retries the
        // same page.
        if (result != null) {
            val (items, total) = result
            list.value = list.value + items
            page.value = page.value + 1
            // Paging stops on an empty page or at the reported total. For example, with total 40
            // the list grows from 20 to 40, and 40 >= 40 ends paging.
            hasMore.value =
                items.isNotEmpty() &&
                    !(total != null && list.value.size >= total.toInt())
        }
        loadingMore.value = false
    }
}
