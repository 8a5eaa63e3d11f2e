/*
 * Holds the state of a paged, searchable trace batch list and wraps three agriService requests.
 * Each suspend method returns a Result: the outer runCatching catches the rethrown ApiException
 * and any failure from passResponseModel, and prints the stack trace. A collector started in init
 * copies each non-empty list shown outside search into listTemp and pageTemp.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.sys.TaskIcon
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * page is a plain Int, not a flow. pageTemp starts from its value at construction, which is 1 by
 * default.
 */
class TraceBatchViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp:MutableStateFlow<List<Trace_batch>?> = MutableStateFlow(null),
    var pageTemp:MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Trace_batch>?> = MutableStateFlow(null),
    val categories:MutableStateFlow<List<SelectAllCategory>?> =MutableStateFlow(null),
    val taskIcons:MutableStateFlow<List<TaskIcon>?> =MutableStateFlow(null),
):ViewModel(){
    init {
        viewModelScope.launch {
            list.collect{
                // Lists that arrive while search is shown leave the snapshot untouched.
                if(!showSearch.value) {
                    // Null or empty lists are skipped, so the snapshot keeps the last non-empty
                    // list.
                    if(it !=null && it.isNotEmpty()){
                        listTemp.value = it
                        // page is read when the collector runs, so it should be set before list is
                        // assigned.
                        pageTemp.value = page
                        // Each new snapshot sets hasMore back to true.
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * Defaults are read on each call. An empty keyword is sent as null, and page falls back to the
     * current page.
     */
    suspend fun traceManage(valid: Int? = null, keyword: String? = this.keyword.value.takeIf { it.isNotEmpty()}, page: Int = this.page) =
        runCatching {
            // request failures are rethrown as ApiException with a readable message
            runCatching { agriService.traceManage(keyword,valid,page = page) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }.onFailure { it.printStackTrace() }

    suspend fun traceManageStatus(id: Int, action: Int) =
        runCatching {
            runCatching { agriService.traceManageStatus(id,action) }
                .onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel()
        }.onFailure { it.printStackTrace() }

    suspend fun baseTaskTypeIcons() = runCatching {
        runCatching { agriService.baseTaskTypeIcons() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
