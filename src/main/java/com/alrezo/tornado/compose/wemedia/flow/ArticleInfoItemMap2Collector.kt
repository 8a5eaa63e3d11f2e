/*
 * Maps each pair to its bean's goodStatus, dropping the first value and leaving any model state
 * unchanged.
 */
package com.alrezo.tornado.compose.wemedia.flow

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<Pair<*, EinsteinContentListModel.ContentBean>>.toArticleInfoItemMap2Collector(): Flow<Int> {
    return map { pair ->
        pair.second.goodStatus
    }
}
