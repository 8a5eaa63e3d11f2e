package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Keeps only the pairs whose first value is the key ID of the current article.
fun <T> Flow<Pair<Int, T>>.toArticleInfoItemFilter3Collector(modelState: MutableState<EinsteinContentListModel.ContentBean>): Flow<Pair<Int, T>> {
    // Same check as the second filter. The state is read fresh on each pair, so later model
    // changes apply.
    return filter { pair ->
        pair.first == modelState.value.detaisKeyID
    }
}
