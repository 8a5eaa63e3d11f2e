/*
 * Maps a GlobalPagingConfig field by field onto the Paging library's PagingConfig.
 */
package com.elvaza.compose.core.paginglist.pagerconfig

import androidx.paging.PagingConfig

@Suppress("unused")
fun GlobalPagingConfig.toPagingConfig(): PagingConfig {
    // Named arguments keep each value on its matching parameter.
    return PagingConfig(
        pageSize = pageSize,
        prefetchDistance = prefetchDistance,
        enablePlaceholders = enablePlaceholders,
        initialLoadSize = initialLoadSize,
        maxSize = maxSize
    )
}
