/*
 * Fetches topping options through the view model, then sets the page state: a failure shows a
 * toast and the error state, and a success stores the list and picks content or empty.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshToppings(
    viewModel: ArticleReleaseViewModel,
    pageState: MutableState<PageStateData>,
){
    val result = viewModel.xcGetTopping()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
    }
    result.onSuccess {
        viewModel.toppings.value = it
        // A null list fails the == true check, so it shows the empty state just like an empty
        // list.
        if(viewModel.toppings.value?.isNotEmpty() == true){
            pageState.value = PageState.CONTENT.obtain()
        }else{
            pageState.value = PageState.EMPTY.obtain()
        }
    }
}
