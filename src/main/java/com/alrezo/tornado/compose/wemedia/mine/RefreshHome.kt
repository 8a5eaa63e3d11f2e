/*
 * Reloads the mine home page by fetching the home content, updating the page state, stopping the
 * refresh indicator and storing the user info. It then fetches the status list and stores it on
 * success.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshHome(
    model: XcHomeMineViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    val result = model.xcDynamicHome()
    val error = result.exceptionOrNull()
    // A Result is either failure or success, so exactly one of these two blocks runs. On failure
    // the user info is cleared to null.
    if (error != null) {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
        refreshState.isRefreshing = false
        model.userInfo.value = null
    }
    if (result.isSuccess) {
        val content = result.getOrThrow()
        refreshState.isRefreshing = false
        pageState.value = PageState.CONTENT.obtain()
        model.userInfo.value = content
    }
    // ---- after above action finish, start fetching status list
    val xcLkid = -4
    // This runs whether or not the home request succeeded. If it fails, model.statusList keeps its
    // previous value and no error state is shown.
    val statusListResult = model.xcStatuslist(xcLkid)
    val statusListError = statusListResult.exceptionOrNull()

    if (statusListResult.isSuccess) {
        val statusList = statusListResult.getOrThrow()

        model.statusList.value = statusList
    }
}
