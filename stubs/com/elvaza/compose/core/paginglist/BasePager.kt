// Stand-in for the pagers of the paging-list Compose library (com.elvaza.compose.core.paginglist, not served):
// a Pager of androidx.paging whose source loads each page through the given block; a refresh starts again at the
// first key.
package com.elvaza.compose.core.paginglist

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elvaza.compose.core.paginglist.pagerconfig.GlobalPagingConfig
import com.elvaza.compose.core.paginglist.pagerconfig.PagingListWrapper
import com.elvaza.compose.core.paginglist.pagerconfig.toPagingConfig
import kotlinx.coroutines.flow.Flow

fun <K : Any, V : Any> basePager(
    pagerConfig: GlobalPagingConfig,
    initialKey: K,
    loadData: suspend (PagingSource.LoadParams<K>) -> PagingSource.LoadResult<K, V>,
): Flow<PagingData<V>> = Pager(pagerConfig.toPagingConfig(), initialKey) {
    object : PagingSource<K, V>() {
        override fun getRefreshKey(state: PagingState<K, V>): K? = null

        override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = loadData(params)
    }
}.flow

/** Pages numbered from 0: [loadData] gets the page number and tells whether another page follows. */
fun <V : Any> easyPager(
    pagerConfig: GlobalPagingConfig = GlobalPagingConfig(),
    loadData: suspend (Int) -> PagingListWrapper<V>,
): Flow<PagingData<V>> = basePager(pagerConfig, 0) { params ->
    val page = params.key ?: 0
    try {
        val wrapper = loadData(page)
        // an empty page or one without more after it ends the list
        PagingSource.LoadResult.Page(wrapper.list, null, if (wrapper.list.isEmpty() || !wrapper.hasMore) null else page + 1)
    } catch (e: Exception) {
        PagingSource.LoadResult.Error(e)
    }
}
