/*
 * Serves as the retry entry point of the videos screen, reloading through the shared
 * videosScreenLoadData routine with the caller's screen state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.zj.statelayout.PageStateData

internal suspend fun loadVideosOnRetry(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    availableList: State<List<Company_video>>,
    list: State<Collection<Int>>,
    listCopy: State<List<Company_video>>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
) {
    // Forwards all seven arguments untouched, so a retry follows the same path as refresh and tip;
    // retry-specific handling, such as resetting pageState first, would go here.
    videosScreenLoadData(
        refreshState = refreshState,
        viewModel = viewModel,
        availableList = availableList,
        list = list,
        listCopy = listCopy,
        pageState = pageState,
        showTip = showTip,
    )
}
