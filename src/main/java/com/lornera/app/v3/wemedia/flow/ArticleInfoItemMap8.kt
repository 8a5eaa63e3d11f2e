/*
 * Emits the Int second element of each Pair after writing that number into fansStats of the bean
 * in modelState.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemMap8<T>(
    private val collector: FlowCollector<Int>,
    private val modelState: MutableState<EinsteinContentListModel.ContentBean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Pair<*, Int>).also {
            modelState.value.also { bean ->
                bean.fansStats = value.second
                // The bean was changed in place, and this assigns that same instance back to
                // modelState.
                modelState.value = bean
            }
            collector.emit(it.second)
        }
    }
}
