/*
 * Holds the paged, searchable list state for a company-video screen, plus two suspend calls that
 * fetch videos and change a video's status. Observers on list copy the latest non-search result
 * into listTemp and pageTemp so it can be restored later. Both calls return a Result instead of
 * throwing.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class CompanyVideosViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String?> = MutableLiveData<String?>(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<Company_video>> = MutableLiveData<List<Company_video>>(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    var list: MutableLiveData<List<Company_video>> = MutableLiveData<List<Company_video>>(null).also { result ->
        // Outside of search mode, keep a copy of the latest non-empty list
        result.observeForever {
            if (showSearch.value != true) {
                if (!it.isNullOrEmpty()) {
                    listTemp.value = it
                    // Any non-empty result outside search resets hasMore to true.
                    hasMore.value = true
                }
            }
        }
    },
) : ViewModel() {
    // Records which page the listTemp snapshot belongs to, under the same non-search, non-empty
    // condition.
    init {
        list.observeForever {
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                pageTemp.value = page
            }
        }
    }

    // Defaults are read at call time from keyword and page; a blank keyword, e.g. "", is sent as
    // null.
    suspend fun baseCompanyVideos(
        valid: Int? = null,
        keyword: String? = this.keyword.value?.ifEmpty { null },
        page: Int = this.page
    ) = kotlin.runCatching {
        // Request failures are rethrown as ApiException with a readable message
        kotlin.runCatching {
            // The outer runCatching catches the rethrown ApiException and any failure from
            // passResponseModel, prints it, and returns it as a failed Result.
            getAgriService().baseCompanyVideos(
                valid = valid,
                keyword = keyword,
                page = page
            )
        }.onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    // Uses the same error wrapping as baseCompanyVideos, passing id and action through unchanged.
    suspend fun baseCompanyVideosStatus(id: Int, action: Int) = kotlin.runCatching {
        kotlin.runCatching {
            getAgriService().baseCompanyVideosStatus(id, action)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
