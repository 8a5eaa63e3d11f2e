/*
 * Adapts an Int collector to one that takes pairs: each pair's Int is dropped and its content's
 * goodNumber is forwarded downstream.
 */
package com.lornera.app.v3.wemedia.article

import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集点赞数。
 */
private class GoodNumberCollector<T : Pair<Int, ContentBean>>(private val downstream: FlowCollector<Int>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (_, content) = value
        downstream.emit(content.goodNumber)
    }
}
