/*
 * Maps each incoming Pair to the goodStatus of the ContentBean in its second element and emits
 * that Int downstream.
 */
package com.lornera.app.v3.wemedia.flow

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.FlowCollector

class ArticleInfoItemMap10<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Pair<*, EinsteinContentListModel.ContentBean>).also {
            collector.emit(it.second.goodStatus)
        }
    }
}
