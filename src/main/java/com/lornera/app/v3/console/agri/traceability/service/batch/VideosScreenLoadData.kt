/*
 * Loads the available videos for the video tab and derives the edit list, the change flag and the
 * page state from them. loadData is the suspending core: it shows the refresh indicator and asks
 * the view model for the available videos. On success it writes availableVideos and videosForEdit,
 * recomputes isVideosChanged and picks EMPTY or CONTENT. videosScreenUpdate starts the same load
 * from a callback that cannot suspend.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Marks the videos as changed when the selected ids differ from the ids of the given videos.
internal fun computeVideosChanged(
    mData: TraceDataViewModel,
    selectedIds: State<Collection<Int>>,
    videos: State<List<Company_video>>,
) {
    // The comparison is order-sensitive, since ids are joined as text: selected [2, 1] against
    // video ids [1, 2] gives "2, 1" versus "1, 2", so it counts as changed. Two empty lists both
    // give "" and count as unchanged.
    mData.isVideosChanged.value =
        selectedIds.value.joinToString() != videos.value.joinToString { it.id.toString() }
}

/**
 * Result.onSuccess is inline, which is why delay can be called inside its lambda. loadData returns
 * only after the request and that delay are done.
 */
internal suspend fun loadData(
    refreshState: UltraSwipeRefreshState,
    mData: TraceDataViewModel,
    editVideos: State<List<Company_video>?>,
    selectedIds: State<Collection<Int>>,
    videos: State<List<Company_video>>,
    pageState: MutableState<PageStateData>,
    isLoading: MutableState<Boolean>,
) {
    // Set before the request so the indicator shows even when the load comes from the screen's
    // first entry rather than a pull.
    refreshState.isRefreshing = true

    mData
        .traceManageAvailableVideos()
        .onFailure {
            // On failure, the refresh indicator is cleared and the page state is left as it was.
            refreshState.isRefreshing = false
        }.onSuccess { list ->
            mData.availableVideos.value = list

            // The edit list, the change flag, the page state and the refresh flag are updated only
            // when the available videos are present, even if that list is empty.
            // The list just loaded: the screen's collected state shows it only after the next frame.
            if (mData.availableVideos.value != null) {
                // Keep only the edited videos whose id is still selected
                mData.videosForEdit.value =
                    mData.availableVideos.value?.filter { video ->
                        selectedIds.value.find { it == video.id } != null
                    } ?: emptyList()

                // filter keeps the available list's order, not the selection's. Selected [2, 1]
                // against available ids 1, 2, 3 gives edit ids [1, 2], which computeVideosChanged
                // then sees as changed. The fresh list is wrapped in a new state only because that
                // function takes State.
                computeVideosChanged(mData, selectedIds, mutableStateOf(mData.videosForEdit.value))

                pageState.value =
                    if (mData.videosForEdit.value.isEmpty()) {
                        // Shows the empty page when none of the edited videos is still selected.
                        obtain(PageState.EMPTY)
                    } else {
                        obtain(PageState.CONTENT)
                    }

                // Keep the loading flag on for a second before ending the refresh
                isLoading.value = true
                // If the coroutine is cancelled during this delay, the three lines below do not
                // run.
                delay(1.toDuration(DurationUnit.SECONDS))
                isLoading.value = false
                refreshState.isRefreshing = false
            }
        }
}

/**
 * Returns as soon as the load is launched, before it finishes.
 */
internal fun videosScreenUpdate(
    scope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    mData: TraceDataViewModel,
    editVideos: State<List<Company_video>?>,
    selectedIds: State<Collection<Int>>,
    videos: State<List<Company_video>>,
    pageState: MutableState<PageStateData>,
    isLoading: MutableState<Boolean>,
    data: PageStateData,
) {
    // The load runs in the given scope, so it is cancelled along with that scope.
    scope.launch {
        loadData(
            refreshState,
            mData,
            editVideos,
            selectedIds,
            videos,
            pageState,
            isLoading,
        )
    }
}
