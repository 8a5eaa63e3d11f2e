/*
 * Renders one article row in a lazy list. invoke takes the item at the given index, adds the lazy
 * item scope's placement animation, and passes it to BuildSingleArticle. It sends no year or day,
 * and is_first is always true.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.CoroutineScope

class ArticleItemContent(
    private val items: List<EinsteinContentListModel.ContentBean>,
    private val dest: XcMyArticlesDest,
    private val model: XcMyArticlesViewModel,
    private val composeScope: CoroutineScope,
    private val refreshData: suspend () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val modifier = with(scope) { Modifier.animateItem() }
        // Keying remember on composeScope and refreshData keeps the same refresh action across
        // recompositions. A new one is built only when either of them changes.
        val onRefreshData = remember(composeScope, refreshData) {
            MyArticleListRefreshAction(composeScope, refreshData)
        }
        BuildSingleArticle(
            modifier = modifier,
            year = null,
            day = null,
            bean = item,
            is_first = true,
            dest = dest,
            model = model,
            onRefreshData = onRefreshData
        )
    }
}
