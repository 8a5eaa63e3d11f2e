/*
 * Holds the state of a paged, searchable role list and wraps two role API calls. The init block
 * watches list and, while search is off, keeps a backup copy of it with its page. Both calls
 * return a Result instead of throwing, and they print any failure.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RolesViewModel(
    var permission: Permission = Permission(),      // 权限

    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword : MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore : MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page : Int = 1,
    var listTemp : MutableStateFlow<List<Role_wb>?> = MutableStateFlow(null),
    var pageTemp : MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Role_wb>?> = MutableStateFlow(null),

    ):ViewModel() {

    init {
        // Outside of search mode, remember the last non-empty list and its page
        viewModelScope.launch {
            list.collect {
                // showSearch is read again on each emission, so lists that arrive during search
                // never overwrite the backup.
                if (!this@RolesViewModel.showSearch.value){
                    if (it != null && it.isNotEmpty()){
                        listTemp.value = it
                        // This copies the page field as it is when the list is emitted, so page
                        // must be updated before list is set.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * Defaults are read when the method is called: an empty keyword is sent as null, and "adm" is
     * sent as "adm".
     */
    suspend fun consoleRoleTress(keyword : String? = this.keyword.value.ifEmpty { null },
                                 page : Int = this.page) : Result<List<Role_wb>>{
        val result = runCatching {
            // Only a failure of the network call itself becomes an ApiException. The outer
            // runCatching then catches it, so callers get a failed Result. Errors from
            // passResponseModel are passed on unchanged.
            runCatching {
                getApiService().consoleRoleTress(
                    keyword = keyword,
                    page = page
                )
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }
        result.onFailure {
            it.printStackTrace()
        }
        return result
    }

    /**
     * This follows the same error path as consoleRoleTress, for one role's status update.
     */
    suspend fun consoleRoleTreeStatus(roleTreeId: Int,body: UpdateRoleTreeInfoStatus): Result<Role_wb>{
        val result = runCatching {
            runCatching {
                getApiService().consoleRoleTreeStatus(roleTreeId,body = body)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }
        result.onFailure {
            it.printStackTrace()
        }
        return result
    }
}
