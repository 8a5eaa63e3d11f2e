/*
 * Reloads goods with page reset to 1, moving the page state from loading to error, empty or
 * content depending on the result.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshGoodsData(viewModel: PickGoodsLoadingViewModel, pageState: MutableState<PageStateData>) {
    pageState.value = PageState.LOADING.obtain()
    viewModel.page = 1
    val result = viewModel.findGoodsInfoListByType()
    result.exceptionOrNull()?.let {
        // On failure goodsList keeps its previous value.
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
    if (result.isSuccess) {
        val list = result.getOrThrow()
        viewModel.goodsList.value = list
        // A null list and an empty list both show the empty state.
        pageState.value = if (viewModel.goodsList.value.isNullOrEmpty()) {
            PageState.EMPTY.obtain()
        } else {
            PageState.CONTENT.obtain()
        }
    }
}
