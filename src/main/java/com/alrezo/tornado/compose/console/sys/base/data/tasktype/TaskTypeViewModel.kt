/*
 * Holds the state for a paged, searchable list of task types in LiveData fields, and wraps four
 * agriService calls in suspend functions that return a Result. Setting list outside search mode
 * copies the list and the current page into listTemp and pageTemp and sets hasMore to true. Each
 * request maps a failed call to an ApiException, passes the response through passResponseModel,
 * prints any failure's stack trace and returns the failure as the Result.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.sys.TaskIcon
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class TaskTypeViewModel(
    var permission: Permission = Permission(),

    val taskIcons: MutableLiveData<List<TaskIcon>> = MutableLiveData<List<TaskIcon>>(),

    val categories: MutableLiveData<List<SelectAllCategory>> = MutableLiveData(SelectAllCategory.defItemWithAll),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData<String>(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>(),

    var page: Int = 1,

    var listTemp: MutableLiveData<List<Common_task_type>> = MutableLiveData<List<Common_task_type>>(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    // Keeps a copy of the latest non-search list together with its page
    var list: MutableLiveData<List<Common_task_type>> = MutableLiveData<List<Common_task_type>>(null).also {
        /**
         * observeForever has no lifecycle owner, so this observer stays attached and runs on every
         * set of list. The initial null is delivered at once but skipped by the empty check.
         */
        it.observeForever { list->
            if (showSearch.value != true && !list.isNullOrEmpty()){
                listTemp.value = list
                // This reads page at the moment list is set, so page must be updated before list
                // for the saved pair to match.
                pageTemp.value = page
                hasMore.value = true
            }
        }
    },
): ViewModel() {

    suspend fun landCategories() = kotlin.runCatching {
        // Only failures of the call itself are mapped through ResponseError. An exception from
        // passResponseModel reaches the outer Result unchanged.
        val response = kotlin.runCatching { agriService.landCategories() }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response)
    }.onFailure { it.printStackTrace() }

    suspend fun baseTaskTypeIcons() = kotlin.runCatching {
        val response = kotlin.runCatching { agriService.baseTaskTypeIcons() }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response)
    }.onFailure { it.printStackTrace() }

    suspend fun baseTaskTypeStatus(id: Int, action: Int) = kotlin.runCatching {
        val response = kotlin.runCatching { agriService.baseTaskTypeStatus(id, action) }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response)
    }.onFailure { it.printStackTrace() }

    // The defaults are read at each call. An empty keyword is sent as null, and page falls back to
    // the page field.
    suspend fun baseTaskType(categories: String? = null, valid: Int? = null, keyword: String? = this.keyword.value?.takeIf{ it.isNotEmpty() }, paging: Boolean? = null, page: Int = this.page) = kotlin.runCatching {
        val response = kotlin.runCatching { agriService.baseTaskType(categories, valid, keyword, paging, page) }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response)
    }.onFailure { it.printStackTrace() }
}
