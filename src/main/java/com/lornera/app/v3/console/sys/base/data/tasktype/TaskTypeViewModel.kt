/*
 * Holds the state of a task-type list screen and wraps the agriService calls for task types,
 * icons, status changes and land categories. Each wrapper returns a Result: a failed call becomes
 * an ApiException built by ResponseError.handle, the response is unwrapped with passResponseModel,
 * and failures are printed. A collector started in init copies each non-empty list into listTemp
 * and pageTemp while search is hidden. delete and refresh write list, which sets off that
 * collector.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import com.alrezo.tornado.utils.ToastUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every state field has a default; page is a plain Int, not a flow.
 */
class TaskTypeViewModel(
    var permission: Permission = Permission(),

    val taskIcons: MutableStateFlow<List<TaskIcon>?> = MutableStateFlow(null),
    val categories: MutableStateFlow<List<SelectAllCategory>?> = MutableStateFlow(SelectAllCategory.defItemWithAll),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Common_task_type>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Common_task_type>?> = MutableStateFlow(null),
) : ViewModel() {

    suspend fun baseTaskTypeStatus(
        id: Int,
        action: Int
    ) = runCatching {
        // The inner runCatching wraps only the network call, so its errors are rethrown as
        // ApiException; the outer one also catches anything thrown by passResponseModel.
        runCatching { agriService.baseTaskTypeStatus(id, action) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun baseTaskTypeIcons() = runCatching {
        runCatching { agriService.baseTaskTypeIcons() }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Defaults are read at call time: an empty keyword becomes null, so no keyword filter is sent,
     * and page is the current page field.
     */
    suspend fun baseTaskType(
        categories: String? = null,
        valid: Int? = null,
        keyword: String? = this@TaskTypeViewModel.keyword.value.takeIf { it.isNotEmpty() },
        paging: Boolean? = null,
        page: Int = this@TaskTypeViewModel.page,
    ) = runCatching {
        runCatching { agriService.baseTaskType(categories, valid, keyword, paging, page) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
    * 分类
    */
    suspend fun landCategories() = runCatching {
        runCatching { agriService.landCategories() }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    init {
        viewModelScope.launch {
            list.collect {
                // The snapshot is taken only while search is hidden, so search results never
                // overwrite listTemp.
                if (!showSearch.value) {
                    // Null or empty emissions are skipped, which keeps the last non-empty
                    // snapshot.
                    if (!it.isNullOrEmpty()) {
                        listTemp.value = it
                        // Records the page that was current when this list was emitted.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * Deletes by setting the task type's status to 0; on success it is dropped from the shown list,
     * on failure the message is toasted.
     */
    suspend fun delete(taskType: Common_task_type): Boolean = baseTaskTypeStatus(taskType.id, 0)
        .onFailure { ToastUtil.showToast(it.message) }
        .onSuccess { list.value = list.value?.minus(taskType) }
        .isSuccess

    /**
     * Reloads the first page (all categories and statuses, the current keyword) into the shared
     * list, so the list screen shows a saved change on return.
     */
    suspend fun refresh() {
        // Reset before the request, because baseTaskType reads page as its default, so this loads
        // page 1.
        page = 1
        hasMore.value = true
        // On failure list stays as it was.
        baseTaskType().onSuccess { list.value = it }
    }
}
