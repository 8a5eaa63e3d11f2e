/*
 * Narrows flow values to Pairs whose first element, as an Int, equals the userID of the bean held
 * in modelState.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemFilter8<T>(
    private val collector: FlowCollector<T>,
    private val modelState: MutableState<EinsteinContentListModel.ContentBean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>?
        if (pair != null && (pair.first as Number).toInt() == modelState.value.userID)
            collector.emit(value)
    }
}
