/*
 * Holds the search, paging and cache state for a tenant's user list and wraps the console user API
 * calls. Two forever-observers on list copy the latest non-empty list into listTemp and the
 * current page into pageTemp, but only while showSearch is not true. Each suspend call turns
 * thrown errors into a failed Result instead of throwing.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.ResponseModelExt
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.ro.UpdateUserStatus
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class UsersViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<AllUserForTenant>> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    var list: MutableLiveData<List<AllUserForTenant>?> = MutableLiveData<List<AllUserForTenant>?>(null).also {
        // 非搜索状态下缓存最近一次的非空列表及其页码
        it.observeForever { value ->
            value ?: return@observeForever
            // Lists set during a search are not cached, so listTemp keeps the last non-search
            // result.
            if (showSearch.value == true) {
                return@observeForever
            }
            // An empty list leaves both listTemp and hasMore unchanged.
            if (value.isNotEmpty()) {
                listTemp.value = value
                hasMore.value = true
            }
        }
    }
) : ViewModel() {

    init {
        // Stores the current page number alongside the cached list while not searching.
        list.observeForever { value ->
            if (!value.isNullOrEmpty() && showSearch.value != true) {
                // This reads page when list changes, so page must be set before list for pageTemp
                // to match the cached list.
                pageTemp.value = page
            }
        }
    }

    /**
     * 用户列表
     */
    suspend fun consoleUsers(keyword: String? = this.keyword.value?.takeIf {
        // An empty keyword becomes null, so "" sends no search key.
        it.isNotEmpty()
    }, page: Int = this.page): Result<List<AllUserForTenant>> {
        // The outer runCatching also catches errors thrown by passResponseModel, and prints every
        // failure before returning it.
        return runCatching {
            runCatching {
                apiService.consoleUsers(key = keyword, page = page)
            }.getOrElse {
                // Call errors are mapped by ResponseError.handle and rethrown as ApiException,
                // which the outer runCatching makes a failed Result.
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 修改用户状态
     */
    suspend fun consoleUserStatus(body: UpdateUserStatus): Result<String> {
        return runCatching {
            runCatching {
                apiService.consoleUserStatus(body)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 修改用户状态
     */
    suspend fun consoleUserStatus(): Result<String> {
        // Same wrapping as the overload above, but the call sends no body.
        return runCatching {
            runCatching {
                apiService.consoleUserStatus()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure { it.printStackTrace() }
    }
}
