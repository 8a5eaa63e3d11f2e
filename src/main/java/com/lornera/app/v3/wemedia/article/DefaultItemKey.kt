/*
 * Key function that returns null for every item.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 用于[androidx.compose.foundation.lazy.grid.LazyGridScope.items]的默认key
 */
class DefaultItemKey: (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
