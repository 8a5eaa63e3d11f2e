/*
 * Describes one loaded page; pager stops paging when hasMore is false or list is empty.
 */
package com.elvaza.compose.core.paginglist.pagerconfig

interface IHasMoreListVO<K, V> {
    val list: List<V> get() = listOf()
    fun hasMore(): Boolean = false
    val nextKey: K? get() = null
    val preKey: K? get() = null
}
