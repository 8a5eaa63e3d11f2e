/*
 * Fetches the categories. On failure it sets the page state to an error carrying the failure
 * message; on success it shows the content and publishes the list on the model.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun loadCategories(
    model: ArticleHomeViewModel,
    pageState: MutableState<PageStateData>
) {
    val result = model.xcGetCategory()
    result.onFailure {
        // The message may be null and is passed on unchanged.
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }.onSuccess {
        val categories = it
        pageState.value = PageState.CONTENT.obtain()
        model.categories.value = categories
    }
}
