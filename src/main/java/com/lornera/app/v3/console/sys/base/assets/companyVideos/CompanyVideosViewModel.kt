/*
 * Backs a company-video list screen: it loads pages through agriService, changes a video's status,
 * and holds the shown list in a shared flow. Each request runs inside runCatching, turns transport
 * errors into ApiException, prints any failure and returns a Result to the caller. Whenever list
 * changes outside search mode and holds items, the init collector copies it into listTemp along
 * with the current page and sets hasMore back to true.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.sys.inflateState
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CompanyVideosViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Company_video>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),

    var list: MutableStateFlow<List<Company_video>?> = MutableStateFlow(null),
) : ViewModel() {

    init {
        viewModelScope.launch {
            // The collector runs for the ViewModel's lifetime. A null or empty emission, or any
            // emission while showSearch is true, leaves listTemp and pageTemp unchanged, so a
            // search result never overwrites the saved copy.
            list.collect {
                if (!showSearch.value) {
                    if (!it.isNullOrEmpty()) {
                        listTemp.value =  it
                        // The saved page is whatever the page field holds when the list is
                        // emitted, not the page the request used.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * Default arguments are evaluated on each call, so an empty keyword is sent as null and the
     * current page field is used; this method does not advance page.
     */
    suspend fun baseCompanyVideos(
        valid: Int? = null,
        keyword: String? = this.keyword.value.ifEmpty { null },
        page: Int = this.page,
    ) = runCatching {
        val response = runCatching {
            agriService.baseCompanyVideos(
                valid,
                keyword,
                page = page,
            )
        }
        // Request failures are rethrown as ApiException with a readable message
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun baseCompanyVideosStatus(id: Int, action: Int) = runCatching {
        val response = runCatching {
            agriService.baseCompanyVideosStatus(id, action)
        }
        // The outer runCatching captures this ApiException, so the caller gets a failed Result
        // instead of an exception.
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel<Company_video>()
    }.onFailure { it.printStackTrace() }

    /**
     * Deletes by setting the video's status to 0; on success the item is dropped from the shown
     * list, on failure the message is toasted.
     */
    suspend fun delete(video: Company_video): Boolean = baseCompanyVideosStatus(video.id, 0)
        .onFailure { ToastUtil.showToast(it.message) }
        .onSuccess { list.value = list.value?.minus(video) }
        .isSuccess

    /**
     * Reloads the first page (no status filter, the current keyword) into the shared list, so the
     * list screen shows a saved change on return.
     */
    suspend fun refresh() {
        // Page and hasMore are reset before the request, so they stay reset even if the request
        // fails.
        page = 1
        hasMore.value = true
        baseCompanyVideos().onSuccess {
            it?.inflateState()
            // Assigning list re-triggers the init collector, which copies a non-empty result into
            // listTemp when not searching.
            list.value = it
        }
    }
}
