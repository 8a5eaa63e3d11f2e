/*
 * Fetches categories through the view model, stores them in its categories state and sets the page
 * state to empty, content or error, so the layout shows the matching view.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * 刷新类目列表方法
 */
internal suspend fun refreshChooseCategories(
    viewModel: ArticleReleaseViewModel,
    pageState: MutableState<PageStateData>
) {

    viewModel.xcGetCategory().onSuccess {
        viewModel.categories.value = it
        // Checks the stored value rather than the response, so a null list and an empty list both
        // show the empty page.
        if (viewModel.categories.value.isNullOrEmpty()) {
            pageState.value = obtain(PageState.EMPTY)
        } else {
            pageState.value = obtain(PageState.CONTENT)
        }
    }.onFailure {
        ToastUtil.showToast(it.message)
        pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
    }
}
