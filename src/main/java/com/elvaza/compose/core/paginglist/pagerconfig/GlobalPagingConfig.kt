/*
 * Holds page size, prefetch and placeholder settings that toPagingConfig copies into PagingConfig.
 */
package com.elvaza.compose.core.paginglist.pagerconfig

@Suppress("MemberVisibilityCanBePrivate")
data class GlobalPagingConfig(
    val pageSize: Int = 10,
    val initialLoadSize: Int = 10,
    val prefetchDistance: Int = 1,
    val maxSize: Int = Int.MAX_VALUE,
    val enablePlaceholders: Boolean = false
)
