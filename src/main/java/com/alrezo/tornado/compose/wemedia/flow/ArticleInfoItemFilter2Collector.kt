package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Keeps only the pairs whose first value is the key ID of the current article.
fun <T> Flow<Pair<Int, T>>.toArticleInfoItemFilter2Collector(modelState: MutableState<EinsteinContentListModel.ContentBean>): Flow<Pair<Int, T>> {
    // The key ID is read per emission, not captured once, so a replaced model changes which pairs
    // pass.
    return filter { pair ->
        pair.first == modelState.value.detaisKeyID
    }
}
