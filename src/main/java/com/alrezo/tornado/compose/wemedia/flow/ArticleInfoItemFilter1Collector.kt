package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Keeps only the pairs whose first value is the user ID of the current article.
fun <T> Flow<Pair<Int, T>>.toArticleInfoItemFilter1Collector(modelState: MutableState<EinsteinContentListModel.ContentBean>): Flow<Pair<Int, T>> {
    // The state is read on every emission, so a model swapped after collection starts is matched
    // against its current user ID.
    return filter { pair ->
        pair.first == modelState.value.userID
    }
}
