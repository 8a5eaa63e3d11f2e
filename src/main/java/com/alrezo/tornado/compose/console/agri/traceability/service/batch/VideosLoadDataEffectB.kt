/*
 * Bundles the refresh state, view model and list and page states so a video grid load can run
 * later as one suspend call.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.zj.statelayout.PageStateData

class VideosLoadDataEffectB(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceDataViewModel,
    private val availableList: State<List<Company_video>>,
    private val list: State<Collection<Int>>,
    private val listCopy: State<List<Company_video>>,
    private val pageState: MutableState<PageStateData>,
    private val showTip: MutableState<Boolean>
) {
    /**
     * Being suspend, it must run inside a coroutine; the State holders themselves are passed, so
     * loadVideoLazyGridData reads their current values.
     */
    suspend operator fun invoke() {
        loadVideoLazyGridData(refreshState, viewModel, availableList, list, listCopy, pageState, showTip)
    }
}
