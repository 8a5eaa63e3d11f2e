/*
 * For each Pair from the flow, stores the second element as the article's fansStats, then emits
 * only that element downstream.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.EinsteinContentListModel

import kotlinx.coroutines.flow.FlowCollector

class UserInfoItemMapCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: ArticleDetailsViewModel,
    private val modelState: State<EinsteinContentListModel.ContentBean?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>
        // Reassigning article notifies observers; a null model leaves the article null.
        viewModel.article.value = modelState.value?.apply { fansStats = pair.second as Int? }
        collector.emit(pair.second as T)
    }
}
