package com.lornera.app.v3.chat

import com.lornera.app.v3.chat.friends.FriendApplicationsViewModel
import com.lornera.jim.http.jimService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The IM state that the chat screens share for the whole app: the signals that the friend list or the friend
 * applications changed (screens reload when the token grows), and the count of applications waiting for an answer.
 */
class JimViewModel {
    /**
     * Results are written on the main thread. SupervisorJob keeps one failed load from cancelling
     * the scope for later loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var applicationsJob: Job? = null

    val friendListRefreshToken = MutableStateFlow(0)
    val friendApplyRefreshToken = MutableStateFlow(0)
    val pendingFriendApplyCount = MutableStateFlow(0)

    /** Reloads the pending count from the first page of applications; a failed load keeps the last count. */
    fun refreshFriendApplications() {
        // Cancels a load still in flight, so an older response cannot overwrite the count after a
        // newer one.
        applicationsJob?.cancel()
        applicationsJob = scope.launch {
            // Only the first page is read, so pending applications beyond it are not counted. A
            // thrown error or a cancel becomes null and leaves the count unchanged.
            val response = runCatching { jimService.getFriendApplications(0, FriendApplicationsViewModel.PAGE_SIZE, 0) }.getOrNull()
            if (response?.isSuccess == true) {
                // Counts items whose isSponsor is false and whose status is STATUS_PENDING. A null
                // item list counts as 0.
                pendingFriendApplyCount.value = response.data?.items.orEmpty()
                    .count { !it.isSponsor && it.status == FriendApplicationsViewModel.STATUS_PENDING }
            }
        }
    }
}

/**
 * One instance shared by the whole app. Its scope is never cancelled.
 */
val jimViewModel = JimViewModel()
