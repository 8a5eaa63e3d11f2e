/*
 * Acts as the tip entry point of the videos screen, reloading data through videosScreenLoadData
 * with the same state the other loaders pass.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.zj.statelayout.PageStateData

internal suspend fun loadVideosOnTip(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    availableList: State<List<Company_video>>,
    list: State<Collection<Int>>,
    listCopy: State<List<Company_video>>,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>,
) {
    // The call passes its parameters through as they are, so acting on the tip gives the same load
    // as refresh or retry, including updates to showTip.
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
