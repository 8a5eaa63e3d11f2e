/*
 * Maps each Pair to the goodNumber of its ContentBean and emits that count downstream.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemMap12<T>(
    private val collector: FlowCollector<Int>,
    private val modelState: MutableState<EinsteinContentListModel.ContentBean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Pair<*, EinsteinContentListModel.ContentBean>).also {
            // Stores the received bean in modelState before emitting, replacing the previous bean
            // entirely.
            modelState.value = it.second
            collector.emit(it.second.goodNumber)
        }
    }
}
