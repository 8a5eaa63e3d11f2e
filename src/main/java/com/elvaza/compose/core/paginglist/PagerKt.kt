package com.elvaza.compose.core.paginglist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.elvaza.compose.core.paginglist.pagerconfig.GlobalPagingConfig
import com.elvaza.compose.core.paginglist.pagerconfig.IHasMoreListVO
import kotlinx.coroutines.flow.Flow

/**
 * Constructs a paging flow that starts at [initialKey] and loads each page with [loadData].
 *
 * @param pagerConfig A [GlobalPagingConfig] to control content loading behavior.
 * @param initialKey The key of the first page to load.
 * @param loadData Loads the page for the given key; a failed [Result] or a thrown exception
 * is reported as a load error.
 * @return A [Flow] of [PagingData]
 */
@Suppress("unused")
fun <K : Any, V : Any> pager(
    pagerConfig: GlobalPagingConfig = GlobalPagingConfig(),
    initialKey: K,
    loadData: suspend (K) -> Result<IHasMoreListVO<K, V>>,
) = basePager(pagerConfig, initialKey) { params ->
    val key =
        params.key ?: return@basePager PagingSource.LoadResult.Error(NullPointerException("Null Key"))
    // Exceptions thrown by loadData are turned into a load error here, so a failing loader never
    // escapes into the paging machinery.
    val result: Result<IHasMoreListVO<K, V>> = try {
        loadData(key)
    } catch (e: Exception) {
        return@basePager PagingSource.LoadResult.Error(e)
    }
    // A failed Result is reported the same way as a thrown exception, carrying its own throwable.
    result.exceptionOrNull()?.run {
        return@basePager PagingSource.LoadResult.Error(this)
    }
    // An empty page or hasMore() false yields a null next key, which ends appending even if
    // nextKey is set.
    result.getOrNull()?.run {
        // A success holding null becomes an empty terminal page with no keys in either direction.
        PagingSource.LoadResult.Page(list, preKey, if (list.isEmpty() || hasMore().not()) null else nextKey)
    } ?: PagingSource.LoadResult.Page(listOf(), null, null)
}

/**
 * Constructs a paging flow like [pager] and caches it in [viewModelScope].
 *
 * @param pagerConfig A [GlobalPagingConfig] to control content loading behavior.
 * @param initialKey The key of the first page to load.
 * @param loadData Loads the page for the given key.
 * @return A [Flow] of [PagingData] cached in [viewModelScope]
 * @see cachedIn
 */
fun <K : Any, V : Any> ViewModel.pager(
    pagerConfig: GlobalPagingConfig = GlobalPagingConfig(),
    initialKey: K,
    loadData: suspend (K) -> Result<IHasMoreListVO<K, V>>,
) = pager(pagerConfig, initialKey, loadData).cachedIn(viewModelScope)
