package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the pairs whose key matches the current article's key. */
class KeyFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val modelDelegate: State<EinsteinContentListModel.ContentBean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value, or a model with no value, compares as null; null equals null, so it is
        // passed on.
        if ((value as Pair<*, *>?)?.first as Int? == modelDelegate.value?.detaisKeyID) {
            // Only values whose first element is an Int matching the article key reach the
            // downstream collector.
            collector.emit(value)
        }
    }
}
