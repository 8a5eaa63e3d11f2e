/*
 * Holds the state of a paged, searchable role list and wraps two role-tree API calls. Whenever
 * list receives a non-empty value outside search mode, two observers save it into listTemp, set
 * hasMore to true and record the current page in pageTemp. Both suspend calls return a Result:
 * failures are printed and kept in the Result.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class RolesViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<Role_wb>?> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    var list: MutableLiveData<List<Role_wb>?> = MutableLiveData<List<Role_wb>?>(null).apply {
        // 非搜索状态下，list赋值进listTemp
        observeForever {
            // A null or empty emission, or any emission while searching, leaves the saved copy
            // untouched, so clearing list does not erase it.
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                listTemp.value = it
                // pageTemp is set by the observer in init, which reads the page property at
                // emission time, so page must be updated before list is set.
                hasMore.value = true
            }
        }
    }
) : ViewModel(){
    init {
        // pageTemp follows the current page property, which the constructor default cannot reach.
        list.observeForever {
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                pageTemp.value = this.page
            }
        }
    }

    // The defaults read keyword and page when the call is made, and an empty keyword is sent as
    // null.
    suspend fun consoleRoleTress(
        keyword: String? = this@RolesViewModel.keyword.value.takeUnless { it.isNullOrEmpty() },
        page: Int = this@RolesViewModel.page
    ) = runCatching {
        // The inner runCatching turns request failures into ApiException through
        // ResponseError.handle, and the outer runCatching then captures them.
        runCatching { apiService.consoleRoleTress(keyword, pageNumber = page) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun consoleRoleTreeStatus(
        roleTreeId: Int,
        body: UpdateRoleTreeInfoStatus
    ) = runCatching {
        runCatching { apiService.consoleRoleTreeStatus(roleTreeId, body) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
