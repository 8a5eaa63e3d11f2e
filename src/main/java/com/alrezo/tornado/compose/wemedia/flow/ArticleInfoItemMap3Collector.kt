package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Replaces the model with the received bean and passes on its like count.
fun Flow<Pair<*, EinsteinContentListModel.ContentBean>>.toArticleInfoItemMap3Collector(modelState: MutableState<EinsteinContentListModel.ContentBean>): Flow<Int> {
    return map { pair ->
        modelState.value = pair.second
        pair.second.goodNumber
    }
}
