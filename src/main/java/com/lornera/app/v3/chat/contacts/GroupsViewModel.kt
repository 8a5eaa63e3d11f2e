/*
 * Loads the user's group chats in pages of 100 and runs a separate debounced keyword search,
 * exposing all UI state as MutableStateFlows. loadGroups restarts from the first page and
 * loadMoreGroups appends the page named by the stored cursor. Both share loadJob and
 * loadGeneration, so results from a superseded load are dropped. Each keyword change cancels the
 * pending search and schedules a new one. The first page is requested as soon as the model is
 * created.
 */
package com.lornera.app.v3.chat.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.jim.http.jimService
import com.lornera.jim.model.GroupItemData
import com.lornera.jim.model.SearchMyGroupsRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GroupsViewModel(
    val groups: MutableStateFlow<List<GroupItemData>> = MutableStateFlow(emptyList()),
    val searchKeyword: MutableStateFlow<String> = MutableStateFlow(""),
    val isSearchActive: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSearching: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSearchLoading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val searchResults: MutableStateFlow<List<GroupItemData>> = MutableStateFlow(emptyList()),
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isLoadingMore: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val error: MutableStateFlow<String?> = MutableStateFlow(null),
    val message: MutableStateFlow<String?> = MutableStateFlow(null)
) : ViewModel() {

    private var searchJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Incremented by every loadGroups call; a load coroutine writes results or clears its flag
     * only while its captured value still matches.
     */
    private var loadGeneration = 0
    /**
     * Cursor from the last successful page; loadMoreGroups sends it to fetch the following page.
     */
    private var nextOffset: String? = null

    companion object {
        const val PAGE_SIZE = 100
    }

    init {
        loadGroups()
    }

    fun loadGroups() {
        // Cancelling the previous job, possibly a load-more, and bumping the generation stops an
        // in-flight page from overwriting the fresh list.
        loadJob?.cancel()
        val generation = ++loadGeneration
        loadJob = viewModelScope.launch {
            isLoading.value = true
            // Reset here because a stale load-more never clears its own flag in its finally block.
            isLoadingMore.value = false
            error.value = null
            try {
                val response = jimService.getMyGroups(null, PAGE_SIZE)
                // Results of a load that has since been restarted are dropped
                if (generation != loadGeneration) return@launch
                if (response.isSuccess()) {
                    val data = response.data
                    groups.value = data?.items ?: emptyList()
                    nextOffset = data?.offset
                    // A missing or empty offset marks the last page: offset "" gives hasMore
                    // false, and loadMoreGroups then returns early.
                    hasMore.value = !data?.offset.isNullOrEmpty()
                } else {
                    error.value = "加载群聊失败"
                }
            } catch (e: Exception) {
                // Rethrown so a cancelled load ends as cancelled instead of showing an error.
                if (e is CancellationException) throw e
                if (generation == loadGeneration) {
                    error.value = "加载群聊失败"
                }
            } finally {
                // A stale load leaves isLoading alone, since the newer load owns that flag.
                if (generation == loadGeneration) {
                    isLoading.value = false
                }
            }
        }
    }

    fun loadMoreGroups() {
        // Keeps at most one page request running and blocks paging during a full reload or after
        // the last page.
        if (isLoading.value || isLoadingMore.value || !hasMore.value) return

        // Captured without incrementing, so a later loadGroups call invalidates this page.
        val generation = loadGeneration
        loadJob = viewModelScope.launch {
            isLoadingMore.value = true
            try {
                val response = jimService.getMyGroups(nextOffset, PAGE_SIZE)
                if (generation != loadGeneration) return@launch
                if (response.isSuccess()) {
                    val data = response.data
                    // On failure the list and cursor stay unchanged, so a retry asks for the same
                    // page.
                    groups.value = groups.value + (data?.items ?: emptyList())
                    nextOffset = data?.offset
                    hasMore.value = !data?.offset.isNullOrEmpty()
                } else {
                    message.value = "加载失败，请稍后重试"
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (generation == loadGeneration) {
                    message.value = "加载失败，请稍后重试"
                }
            } finally {
                if (generation == loadGeneration) {
                    isLoadingMore.value = false
                }
            }
        }
    }

    fun activateSearch() {
        isSearchActive.value = true
    }

    fun deactivateSearch() {
        isSearchActive.value = false
        updateSearchKeyword("")
    }

    fun updateSearchKeyword(keyword: String) {
        searchKeyword.value = keyword
        // Only the latest keyword can reach the service because each call cancels the previous
        // search.
        searchJob?.cancel()
        val trimmed = keyword.trim()
        // Whitespace-only input counts as empty: "  " clears results without a request.
        if (trimmed.isEmpty()) {
            isSearching.value = false
            isSearchLoading.value = false
            searchResults.value = emptyList()
            return
        }

        isSearching.value = true
        isSearchLoading.value = true

        searchJob = viewModelScope.launch {
            // Debounce: only search if the keyword is unchanged after the delay
            delay(300)
            // Trimmed forms are compared, so "abc " and "abc" count as the same keyword.
            if (trimmed != searchKeyword.value.trim()) return@launch
            // runCatching also catches cancellation, so onFailure rethrows it before the results
            // are touched.
            runCatching {
                jimService.searchMyGroups(SearchMyGroupsRequest(trimmed))
            }.onSuccess { response ->
                if (response.isSuccess()) {
                    searchResults.value = response.data?.items ?: emptyList()
                } else {
                    searchResults.value = emptyList()
                }
            }.onFailure {
                if (it is CancellationException) throw it
                searchResults.value = emptyList()
            }
            // Reached only when the search was not cancelled, so a superseded search leaves this
            // flag to the newer one.
            isSearchLoading.value = false
        }
    }

    fun clearSearch() {
        updateSearchKeyword("")
    }
}
