package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Writes the received fans status back into the model and passes it on.
fun Flow<Pair<*, Int>>.toArticleInfoItemMap1Collector(modelState: MutableState<EinsteinContentListModel.ContentBean>): Flow<Int> {
    return map { pair ->
        val bean = modelState.value
        bean.fansStats = pair.second
        // The same bean object is assigned back; it was changed in place, so the write does not
        // create a new instance.
        modelState.value = bean
        pair.second
    }
}
