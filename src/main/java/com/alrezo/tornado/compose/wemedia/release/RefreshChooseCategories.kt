/*
 * Loads the category list into the view model and turns the outcome into a page state. A failure
 * sets an error state carrying its message; otherwise the state is content for a non-empty list
 * and empty for anything else.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

private suspend fun refreshChooseCategories(
    viewModel: ArticleReleaseViewModel,
    pageState: MutableState<PageStateData>
) {
    viewModel.xcGetCategory().onFailure { e ->
        ToastUtil.showToast(e.message)
        pageState.value = obtain<Unit>(PageState.ERROR, StateData.defaultErrorData(e.message))
    }.onSuccess { categories ->
        viewModel.categories.value = categories
        // Reads the stored value back, so a null or an empty list both give EMPTY.
        val hasCategories = viewModel.categories.value.isNullOrEmpty().not()
        pageState.value =
            if (hasCategories) obtain(PageState.CONTENT) else obtain(
                PageState.EMPTY
            )
    }
}
