/*
 * Loads friend applications page by page from jimService into state flows, and lets an application
 * be agreed or rejected. loadFirstPage resets the paging cursor and bumps a generation counter so
 * that results from older loads are dropped. loadNextPage continues from nextStart, which
 * fetchPage sets to the applyTime of the last fetched item. A rise in jimViewModel's refresh token
 * triggers a reload. confirm patches the matching item's status in place instead of reloading.
 */
package com.lornera.app.v3.chat.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.v3.chat.jimViewModel
import com.lornera.jim.http.jimService
import com.lornera.jim.model.ConfirmFriendRequest
import com.lornera.jim.model.FriendApplicationItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FriendApplicationsViewModel : ViewModel() {
    companion object {
        private const val TAG = "FriendApplicationsVM"
        const val PAGE_SIZE = 20
        private const val FIRST_PAGE_START = 0L
        /**
         * Server code that confirm maps to STATUS_EXPIRED.
         */
        const val ERROR_APPLY_EXPIRED = 17103
        const val STATUS_PENDING = 0
        const val STATUS_AGREED = 1
        const val STATUS_REJECTED = 2
        const val STATUS_EXPIRED = 3
    }

    val items = MutableStateFlow<List<FriendApplicationItem>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val isLoadingMore = MutableStateFlow(false)
    val hasMore = MutableStateFlow(true)
    val error = MutableStateFlow<String?>(null)
    /**
     * applyTime of the application being confirmed, or null when none is.
     */
    val operatingApplyTime = MutableStateFlow<Long?>(null)
    val message = MutableStateFlow<String?>(null)
    /**
     * Paging cursor: the applyTime of the last item received, passed as start to the next fetch.
     */
    private var nextStart = FIRST_PAGE_START
    private var loadJob: Job? = null
    /**
     * Incremented only by loadFirstPage; a job whose captured value no longer matches discards its
     * result and leaves the loading flags alone.
     */
    private var loadGeneration = 0

    init {
        loadFirstPage()
        observeRealTimeApply()
    }

    private fun observeRealTimeApply() {
        viewModelScope.launch {
            // Records the value current at subscription, so collecting that same value does not
            // reload again after init's load.
            var lastToken = jimViewModel.friendApplyRefreshToken.value
            jimViewModel.friendApplyRefreshToken.collect { token ->
                if (token > lastToken) {
                    lastToken = token
                    loadFirstPage()
                }
            }
        }
    }

    fun loadFirstPage() {
        // loadJob may hold a next-page load, so that load is cancelled here too.
        loadJob?.cancel()
        val generation = ++loadGeneration
        loadJob = viewModelScope.launch {
            try {
                isLoading.value = true
                isLoadingMore.value = false
                error.value = null
                nextStart = FIRST_PAGE_START
                val page = fetchPage(FIRST_PAGE_START)
                // Results of a superseded load are dropped
                if (generation == loadGeneration) {
                    if (page != null) {
                        items.value = page.first
                        hasMore.value = page.second
                    } else {
                        error.value = "加载失败，请稍后重试"
                    }
                }
            } finally {
                // Without the check, a cancelled generation 1 job's finally would clear isLoading
                // while the generation 2 load is still running.
                if (generation == loadGeneration) isLoading.value = false
            }
        }
    }

    fun loadNextPage() {
        // Skips the call while any load runs or the last page came back short.
        if (isLoading.value || isLoadingMore.value || !hasMore.value) return
        // Captured without incrementing, so a first-page reload started meanwhile invalidates this
        // page's result.
        val generation = loadGeneration
        loadJob = viewModelScope.launch {
            try {
                isLoadingMore.value = true
                val page = fetchPage(nextStart)
                if (generation == loadGeneration) {
                    if (page != null) {
                        if (page.first.isNotEmpty()) items.value = items.value + page.first
                        hasMore.value = page.second
                    } else {
                        // Reported through message rather than error so the list already shown
                        // stays in place.
                        message.value = "加载失败，请稍后重试"
                    }
                }
            } finally {
                if (generation == loadGeneration) isLoadingMore.value = false
            }
        }
    }

    fun agree(apply: FriendApplicationItem) = confirm(apply, true)
    fun reject(apply: FriendApplicationItem) = confirm(apply, false)

    private fun confirm(apply: FriendApplicationItem, isAgree: Boolean) {
        viewModelScope.launch {
            // One slot only: a second confirm started before the first ends overwrites it, and the
            // first to finish clears it.
            operatingApplyTime.value = apply.applyTime
            try {
                val response = jimService.confirmFriend(ConfirmFriendRequest(apply.targetUser.userId, isAgree))
                if (response.isSuccess) {
                    updateStatus(apply, if (isAgree) STATUS_AGREED else STATUS_REJECTED)
                    message.value = if (isAgree) "已同意" else "已拒绝"
                } else {
                    if (response.code == ERROR_APPLY_EXPIRED) {
                        updateStatus(apply, STATUS_EXPIRED)
                        message.value = "申请已过期"
                    } else {
                        // Server text is used when non-empty, otherwise a generic failure text.
                        message.value = response.msg?.takeIf { it.isNotEmpty() } ?: "操作失败"
                    }
                }
            } catch (e: Exception) {
                message.value = "网络异常，请稍后重试"
            }
            // Runs after success, failure and caught exceptions alike.
            operatingApplyTime.value = null
        }
    }

    private fun updateStatus(apply: FriendApplicationItem, status: Int) {
        // applyTime serves as the identity, so every item sharing it gets the new status.
        items.value = items.value.map { item ->
            if (item.applyTime == apply.applyTime) item.copy(status = status) else item
        }
    }

    private suspend fun fetchPage(start: Long): Pair<List<FriendApplicationItem>, Boolean>? {
        return try {
            val response = jimService.getFriendApplications(start, PAGE_SIZE, 0)
            if (!response.isSuccess) return null
            val page = response.data?.items.orEmpty()
            // An empty page leaves the cursor unchanged, so a retry asks for the same start.
            if (page.isNotEmpty()) nextStart = page.last().applyTime
            // A full page means there may be more: 20 items gives true even if the next call
            // returns none, while 13 gives false.
            page to (page.size >= PAGE_SIZE)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled load stops instead of being reported as a failed fetch.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
