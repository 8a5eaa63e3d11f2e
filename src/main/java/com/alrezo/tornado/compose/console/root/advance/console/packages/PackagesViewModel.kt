/*
 * Holds the state of a console package list screen and wraps three suspend API calls. Two
 * forever-observers watch list: outside search mode, a non-empty list is copied into listTemp,
 * sets hasMore to true, and records the current page in pageTemp. Each suspend method calls
 * getApiService, turns any thrown error into an ApiException through ResponseError.handle, applies
 * passResponseModel, and returns a Result whose failures are printed.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.utils.ResponseError

class PackagesViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData<String>(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>(),
    /** 加载更多时使用的分页参数  */
    var page: Int = 1,
    var distributions: MutableLiveData<List<Tenant_package>> = MutableLiveData<List<Tenant_package>>(),
    var listTemp: MutableLiveData<List<Tenant_package>?> = MutableLiveData<List<Tenant_package>?>(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData<Int>(page),
    var list: MutableLiveData<List<Tenant_package>> = MutableLiveData<List<Tenant_package>>(null).apply {
        observeForever {
            if (showSearch.value != true) {
                if (it != null && it.isNotEmpty()) {
                    //不在搜索模式时，临时保存正常列表数据和页码以供切换
                    listTemp.value = it
                    // pageTemp is set by the observer in init, which reads the page property at the
                    // moment list is set, so page must be updated before the new list is posted.
                    hasMore.value = true
                }
            }
        }
    },
) : ViewModel() {
    init {
        // pageTemp follows the current page property, which the constructor default cannot reach.
        list.observeForever {
            // Null or empty lists, and any list posted while showSearch is true, leave pageTemp
            // unchanged, so it keeps the page of the last non-empty list from normal mode.
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                pageTemp.value = this.page
            }
        }
    }

    suspend fun packageDistributions() = runCatching {
        // The inner runCatching covers only the network call. Its rethrown ApiException, and
        // anything passResponseModel throws, are caught by the outer runCatching, so callers
        // receive a failed Result instead of an exception.
        runCatching {
            getApiService().packageDistributions()
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun consolePackage(
        valid: Int? = null,
        level: Int? = null,
        keyword: String? = this@PackagesViewModel.keyword.value?.takeIf { it.isNotEmpty() },
        paging: Boolean? = null,
        page: Int = this@PackagesViewModel.page,
    ) = runCatching {
        runCatching {
            getApiService().consolePackage(
                valid, level, keyword, page
            )
        }.getOrElse {
            //出错时扔出错误
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }


    suspend fun consolePackageStatus(id: Int, action: Int) = runCatching {
        runCatching {
            getApiService().consolePackageStatus(id, action)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }
}
