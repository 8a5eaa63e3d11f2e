/*
 * Renders one article row in a lazy list. invoke takes the item at the given index, adds the
 * scope's placement animation, and passes it to BuildSingleArticle. It also passes the shared year
 * and day values and a refresh action built from composeScope and refreshData.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import kotlinx.coroutines.CoroutineScope

class IndexedArticleItemContent(
    private val items: List<EinsteinContentListModel.ContentBean>,
    private val year: XcUserHomeContents?,
    private val day: XcUserHomeContents?,
    private val dest: XcMyArticlesDest,
    private val model: XcMyArticlesViewModel,
    private val composeScope: CoroutineScope,
    private val refreshData: suspend () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val modifier = with(scope) { Modifier.animateItem() }
        // Keyed on composeScope and refreshData, so the action survives recomposition until one of
        // them changes.
        val onRefreshData = remember(composeScope, refreshData) {
            IndexedMyArticleListRefreshAction(composeScope, refreshData)
        }
        // Only index 0 sets is_first to true: index 0 gives true and index 3 gives false. Every
        // row receives the same year and day.
        BuildSingleArticle(
            modifier = modifier,
            year = year,
            day = day,
            bean = item,
            is_first = index == 0,
            dest = dest,
            model = model,
            onRefreshData = onRefreshData
        )
    }
}
