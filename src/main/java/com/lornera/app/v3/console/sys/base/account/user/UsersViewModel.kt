/*
 * Keeps the state of a paged, searchable user list and wraps the console user API calls. A
 * collector started at construction copies each non-empty list loaded outside search mode into
 * listTemp, along with the current page. Each suspend call runs on the caller's coroutine and
 * returns a Result, and its failures are printed.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.ro.UpdateUserStatus
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UsersViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<AllUserForTenant>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<AllUserForTenant>?> = MutableStateFlow(null)
) : ViewModel() {

    init {
        viewModelScope.launch {
            // Keep a copy of the list and page loaded outside search mode
            list.collect {
                // Lists set while searching are skipped, as are null or empty ones, so the
                // snapshot holds only a non-empty list from outside search mode.
                if (!showSearch.value) {
                    if (!it.isNullOrEmpty()) {
                        listTemp.value = it
                        // The page is read when the collector runs, not when the list was set, so
                        // set page before list.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * The defaults are read at call time, so an empty keyword is sent as null.
     */
    suspend fun consoleUsers(
        keyword: String? = this.keyword.value.ifEmpty { null },
        page: Int = this.page
    ) = runCatching {
        passResponseModel(runCatching {
            getApiService().consoleUsers(
                keyword = keyword,
                page = page
            )
        }.getOrElse {
            // Request errors become an ApiException, and the outer runCatching catches it and any
            // passResponseModel error, so callers get a Result.failure and nothing is thrown.
            throw ApiException(ResponseError.handle(it))
        })

    }.onFailure {
        it.printStackTrace()
    }

    suspend fun consoleUserStatus(body: UpdateUserStatus) = runCatching {
        passResponseModel(runCatching {
            getApiService().consoleUserStatus(
                body = body
            )
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        })

    }.onFailure {
        it.printStackTrace()
    }

    /**
     * This overload sends no body and uses the same error path.
     */
    suspend fun consoleUserStatus() = runCatching {
        passResponseModel(runCatching {
            getApiService().consoleUserStatus()
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        })

    }.onFailure {
        it.printStackTrace()
    }
}
