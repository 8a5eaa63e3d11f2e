/*
 * Holds the tenant list state for a console screen and wraps two tenant API calls. A coroutine
 * started at construction watches list and copies each qualifying value, with the current page,
 * into listTemp and pageTemp. Both suspend methods call the API service and turn call failures
 * into ApiException through ResponseError.handle. They then unwrap the reply with
 * passResponseModel and return a Result, printing the stack trace on failure.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantValidPO
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TenantsViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Tenant>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Tenant>?> = MutableStateFlow(null),
) : ViewModel() {

    init {
        // Remember the last non-search result so it can be restored after a search
        viewModelScope.launch {
            list.collect {
                // Null or empty lists are skipped, so an empty result never overwrites the saved
                // copy, and nothing is saved while showSearch is true.
                if (!showSearch.value && !it.isNullOrEmpty()) {
                    listTemp.value = it
                    // Reads page at the moment list emits, so the saved page is whatever page
                    // holds then.
                    pageTemp.value = page
                    hasMore.value = true
                }
            }
        }
    }

    /**
     * 更新租户状态
     */
    suspend fun consoleTenantsStatus(tenantId: Int, body: TenantValidPO): Result<Tenant> = runCatching {
        val response = runCatching { getApiService().consoleTenantsStatus(tenantId, body) }
        // Only failures of the call itself go through ResponseError.handle; anything thrown by
        // passResponseModel is caught by the outer runCatching unchanged.
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * 租户列表
     */
    suspend fun consoleTenants(
        valid: Int? = null,
        keyword: String? = this@TenantsViewModel.keyword.value.takeIf { it.isNotEmpty() },
        paging: Boolean? = null,
        page: Int = this@TenantsViewModel.page
    ): Result<List<Tenant>> = runCatching {
        // By default an empty keyword is sent as null and page is the property's current value.
        val response = runCatching { getApiService().consoleTenants(valid, keyword, paging, page) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }
}
