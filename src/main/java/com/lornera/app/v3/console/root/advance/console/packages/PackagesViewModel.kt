/*
 * Holds the state of a paged, searchable tenant package list in state flows and wraps three
 * package API calls. A collector started in init saves each non-search result, and each call
 * returns a Result, turning request errors into ApiException before passResponseModel handles the
 * body.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PackagesViewModel constructor(
    var permission: Permission = Permission(),
    val showSearch : MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore : MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var distributions: MutableStateFlow<List<Tenant_package>?> = MutableStateFlow(null),
    var listTemp: MutableStateFlow<List<Tenant_package>?> = MutableStateFlow(null),
    var pageTemp : MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Tenant_package>?> = MutableStateFlow(null)
): ViewModel(){

    init {
        // While search is hidden, each non-empty list emission is copied to listTemp along with
        // the current page, and hasMore is reset to true; null or empty lists and lists shown
        // during a search leave the saved copy unchanged.
        viewModelScope.launch {
            list.collect {
                if(!showSearch.value){
                    if(!it.isNullOrEmpty()){
                        listTemp.value = it
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }


    suspend fun packageDistributions() = runCatching {
        val response = runCatching { apiService.packageDistributions() }
        // A failed request is rethrown as an ApiException built by ResponseError.handle, so the
        // outer runCatching returns it as a failure; the error is printed and never thrown to the
        // caller.
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * keyword defaults to the current search text, or null when it is empty, so a blank search
     * sends no keyword; page defaults to the page field.
     */
    suspend fun consolePackage(valid: Int? = null, level: Int? = null, keyword: String? = this.keyword.value.takeIf { it.isNotEmpty() }, paging: Boolean? = null, page: Int = this.page) = runCatching {
        val response = runCatching { apiService.consolePackage(valid,level,keyword,page) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * 停用启用
     */
    suspend fun consolePackageStatus(id: Int, action: Int) = runCatching {
        // Errors follow the same path as packageDistributions and reach the caller only as a
        // failed Result.
        val response = runCatching { apiService.consolePackageStatus(id,action) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }
}
