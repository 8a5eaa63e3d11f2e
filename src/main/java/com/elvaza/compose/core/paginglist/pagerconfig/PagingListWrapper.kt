/*
 * Pairs a mutable list of items with a flag saying whether more exist.
 */
package com.elvaza.compose.core.paginglist.pagerconfig

data class PagingListWrapper<T>(
    var list: List<T>,
    var hasMore: Boolean
)
