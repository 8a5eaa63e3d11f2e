/*
 * Reloads goods from the first page: it shows the loading state and fetches, then shows an error
 * with the exception message on failure, or on success replaces goodsList and shows content or
 * empty.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.StateData
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshGoodsData(viewModel: PickGoodsLoadingViewModel, pageState: MutableState<PageStateData>) {
    pageState.value = PageState.LOADING.obtain()
    // The page is reset before the fetch so that the fetch requests the first page.
    viewModel.page = 1

    viewModel.findGoodsInfoListByType().apply {
        onFailure {
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
    }.onSuccess {
        viewModel.goodsList.value = it
        pageState.value =
            if (viewModel.goodsList.value?.isNotEmpty() == true) {
                PageState.CONTENT.obtain()
            } else {
                PageState.EMPTY.obtain()
            }
    }
}
