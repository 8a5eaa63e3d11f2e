/*
 * Stores each emitted pair's second value as fansStats on the current content bean, assigns that
 * bean to the view model's article, then re-emits that value downstream.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlowCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Int>,
    private val viewModel: ArticleDetailsViewModel,
    private val modelDelegate: State<EinsteinContentListModel.ContentBean?>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        // If the state holds no bean, article is set to null.
        viewModel.article.value = modelDelegate.value?.apply {
            fansStats = value.second
        }
        thisUnsafeFlow.emit(value.second)
    }
}
