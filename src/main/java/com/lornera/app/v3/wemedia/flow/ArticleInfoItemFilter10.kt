/*
 * Passes a value to the wrapped collector only when it is a Pair whose first element, as an Int,
 * matches the current detaisKeyID.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemFilter10<T>(
    private val collector: FlowCollector<T>,
    private val modelState: MutableState<EinsteinContentListModel.ContentBean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>?
        if (pair != null && (pair.first as Number).toInt() == modelState.value.detaisKeyID)
            collector.emit(value)
    }
}
