/*
 * Values reach the wrapped collector only if they are a Pair whose first element, converted to
 * Int, equals the detaisKeyID in modelState.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemFilter12<T>(
    private val collector: FlowCollector<T>,
    private val modelState: MutableState<EinsteinContentListModel.ContentBean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>?
        if (pair != null && (pair.first as Number).toInt() == modelState.value.detaisKeyID)
            collector.emit(value)
    }
}
