/*
 * Serves as the swipe-to-refresh entry point of the videos screen, passing its refresh, list, page
 * and tip state straight to videosScreenLoadData.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.zj.statelayout.PageStateData

internal suspend fun loadVideosOnRefresh(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    availableList: State<List<Company_video>>,
    list: State<Collection<Int>>,
    listCopy: State<List<Company_video>>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
) {
    // Every argument is forwarded unchanged, so a refresh currently loads exactly like the retry
    // and tip entry points; refresh-only behaviour would have to be added before this call.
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
