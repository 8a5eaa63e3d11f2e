/*
 * Renders one article row without year or day values and always passes isAual = true, unlike the
 * indexed row. A click runs ItemRefresh with the given scope and refresh callback.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import kotlinx.coroutines.CoroutineScope

@Composable
private fun LazyItemScope.MyArticleListItem(
    index: Int,
    items: List<ContentBean>,
    dest: XcMyArticlesDest,
    subListViewModel: XcMyArticlesViewModel,
    scope: CoroutineScope,
    refreshData: suspend () -> Unit,
) {
    val articleBean = items[index]
    BuildSingleArticle(
        modifier = Modifier.animateItem(),
        null, null,
        articleBean = articleBean, isAual = true, dest = dest,
        model = subListViewModel,
        clickFun = {
            ItemRefresh(scope, refreshData)
        },
    )
}
