/*
 * Renders one article row of a lazy list through BuildSingleArticle, passing along the year and
 * day values and the destination and view model. Only the row at index 0 gets isAual = true. A
 * click hands the coroutine scope and the refresh callback to IndexedItemRefresh.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import kotlinx.coroutines.CoroutineScope

@Composable
private fun LazyItemScope.MyArticleListIndexedItem(
    index: Int,
    items: List<ContentBean>,
    year: XcUserHomeContents,
    day: XcUserHomeContents,
    dest: XcMyArticlesDest,
    subListViewModel: XcMyArticlesViewModel,
    scope: CoroutineScope,
    refreshData: suspend () -> Unit,
) {
    // The index must lie within items, so callers pass the lazy list's own item index.
    val articleBean = items[index]
    BuildSingleArticle(
        modifier = Modifier.animateItem(),
        year, day,
        articleBean, isAual = index == 0, dest, subListViewModel,
        clickFun = {
            IndexedItemRefresh(scope, refreshData)
        },
    )
}
