package com.lornera.app.v3.wemedia.article

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

/** Maps each (key, article) pair to the article's good status. */
class GoodStatusMapCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a non-null Pair whose second element is the article; anything else
        // throws.
        val goodStatus = with((value as Pair<Int, EinsteinContentListModel.ContentBean>).second) { goodStatus }
        collector.emit(goodStatus)
    }
}
