package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.EinsteinContentListModel

/**
 * Per-item composable for the articles section of the search results;
 * renders each article with [BuildArticleTinyItem].
 */
class BuildSearchInfoArticleItem(
    private val articles: List<EinsteinContentListModel.ContentBean>,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be below articles.size; an out-of-range
        // index throws here.
        BuildArticleTinyItem(content = articles[index])
    }
}
