/*
 * Holds the blacklist screen's state as StateFlows and loads it page by page from jimService. The
 * first page starts in init, and later pages are appended using the cursor that fetchPage stores.
 * remove unblocks one user and drops that user's row locally. A generation counter lets a reload
 * ignore results from older requests, and removingUserId allows only one removal at a time.
 */
package com.lornera.app.v3.chat.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.jim.http.jimService
import com.lornera.jim.model.BlockUserData
import com.lornera.jim.model.BlockUsersRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 黑名单页面 ViewModel。
 *
 * 分页策略：
 *  - 用 offset 作为「上一页返回的 nextOffset」，第一次不传；请求下一页时带上它。
 *  - items.size < PAGE_SIZE 即视为最后一页。
 *  - 触底时由 UI 调用 [loadNextPage]，内部对 isLoading/isLoadingMore/hasMore 做了防护。
 */
class BlackListViewModel : ViewModel() {

    /** 黑名单列表（按服务端返回顺序）。 */
    val items = MutableStateFlow<List<BlockUserData>>(emptyList())

    /** 首屏加载中。 */
    val isLoading = MutableStateFlow(false)

    /** 触底分页加载中（避免重复触发）。 */
    val isLoadingMore = MutableStateFlow(false)

    /** 是否还有下一页。 */
    val hasMore = MutableStateFlow(true)

    /** 错误信息（首屏加载失败时展示占位）。 */
    val error = MutableStateFlow<String?>(null)

    /** 一次性提示（移除成功/失败、分页失败）。 */
    val message = MutableStateFlow<String?>(null)

    /** 当前正在执行移除的 userId（避免重复点击）。 */
    val removingUserId = MutableStateFlow<String?>(null)

    /** 下一页的分页游标。 */
    private var nextOffset: String? = null

    /** 用于在重新加载首屏前取消上一轮未完成的请求 */
    private var loadJob: Job? = null

    /** 加载轮次，用于丢弃过期请求的结果 */
    private var loadGeneration = 0

    init {
        loadFirstPage()
    }

    /** 首屏加载（init 调用）。 */
    fun loadFirstPage() {
        // Cancelling the last job and bumping the generation makes any request still running fail
        // the generation check, so it leaves items and flags alone.
        loadJob?.cancel()
        val myGeneration = ++loadGeneration
        loadJob = viewModelScope.launch {
            isLoading.value = true
            // Reset here because a superseded next-page job skips its own reset once the
            // generation has changed.
            isLoadingMore.value = false
            error.value = null
            nextOffset = null
            try {
                val result = fetchPage(null)
                // A newer loadFirstPage has started, so these rows are stale and are not shown.
                if (myGeneration != loadGeneration) return@launch
                if (result != null) {
                    items.value = result.first
                    hasMore.value = result.second
                } else {
                    error.value = "加载失败，请稍后重试"
                }
            } finally {
                if (myGeneration == loadGeneration) {
                    isLoading.value = false
                }
            }
        }
    }

    /** 触底加载下一页。 */
    fun loadNextPage() {
        // Does nothing while the first page loads, while another page loads, or after a short page
        // has ended the list.
        if (isLoading.value || isLoadingMore.value || !hasMore.value) return
        // Reads the generation without incrementing it, so this page belongs to the current round
        // and is dropped only if loadFirstPage runs meanwhile.
        val myGeneration = loadGeneration
        loadJob = viewModelScope.launch {
            isLoadingMore.value = true
            try {
                val pair = fetchPage(nextOffset)
                if (myGeneration != loadGeneration) return@launch
                if (pair != null) {
                    if (pair.first.isNotEmpty()) {
                        // Builds a new list so the StateFlow receives a changed value.
                        items.value = items.value + pair.first
                    }
                    hasMore.value = pair.second
                } else {
                    // Uses message instead of error so the rows already loaded stay on screen;
                    // hasMore stays true, so the next scroll to the bottom tries again.
                    message.value = "加载失败，请稍后重试"
                }
            } finally {
                if (myGeneration == loadGeneration) {
                    isLoadingMore.value = false
                }
            }
        }
    }

    /** 解封一个用户：调用 delBlockUsers，成功后本地移除该条。 */
    fun remove(user: BlockUserData) {
        // Taps made while a removal is running are ignored.
        if (removingUserId.value != null) return
        viewModelScope.launch {
            removingUserId.value = user.userId
            try {
                val resp = jimService.delBlockUsers(BlockUsersRequest(listOf(user.userId)))
                if (resp.isSuccess) {
                    items.value = items.value.filter { it.userId != user.userId }
                    message.value = "已移除黑名单"
                } else {
                    message.value = resp.msg?.takeIf { it.isNotEmpty() } ?: "操作失败"
                }
            } catch (e: Exception) {
                message.value = "网络异常，请稍后重试"
            }
            // Reached after success, server failure or exception, which allows removals again.
            removingUserId.value = null
        }
    }

    /** 拉取一页黑名单；返回 Pair<新数据, 是否还有下一页>，失败返回 null。 */
    private suspend fun fetchPage(offset: String?): Pair<List<BlockUserData>, Boolean>? {
        return try {
            val resp = jimService.getBlockUsers(size = PAGE_SIZE, offset = offset)
            if (!resp.isSuccess) return null
            val data = resp.data
            val items = data?.items.orEmpty()
            // Stores the server's cursor for the next loadNextPage call; if data is missing, the
            // cursor becomes null.
            nextOffset = data?.offset
            // With PAGE_SIZE 20, a page of 20 rows gives hasMore true and a page of 7 gives false,
            // so a full last page costs one extra request.
            Pair(items, items.size >= PAGE_SIZE)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TAG = "BlackListVM"

        /** 单页大小。 */
        private const val PAGE_SIZE = 20
    }
}
