/*
 * Loads toppings through xcGetTopping and maps the result onto a page state: a failure shows a
 * toast and sets ERROR with its message, while a success stores the list in toppings and sets
 * CONTENT, or EMPTY when the list is null or empty.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal suspend fun ArticleReleaseViewModel.refreshToppings(
    pageState: MutableState<PageStateData>
) {
    xcGetTopping().run {
        exceptionOrNull()?.run {
            ToastUtil.showToast(message)
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(message))
        }

        getOrNull()?.let {
            toppings.value = it
            pageState.value =
                if (!toppings.value.isNullOrEmpty()) obtain(PageState.CONTENT)
                else obtain(PageState.EMPTY)
        }
    }
}
