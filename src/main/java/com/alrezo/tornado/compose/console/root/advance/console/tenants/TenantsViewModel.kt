/*
 * Holds the state of a paged, searchable tenant list and wraps two tenant API calls. Each
 * non-empty value posted to list while search is off is copied into listTemp, sets hasMore to true
 * and stores the current page in pageTemp. Both suspend functions turn a failed request into
 * ApiException, unwrap the body with passResponseModel, and print any failure before returning it
 * as a failed Result.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.TenantValidPO
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class TenantsViewModel(
  var permission: Permission = Permission(),
  val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
  val keyword: MutableLiveData<String> = MutableLiveData(),
  val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
  var page: Int = 1,
  var listTemp: MutableLiveData<List<Tenant>> = MutableLiveData(),
  var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
  var list: MutableLiveData<List<Tenant>> = MutableLiveData<List<Tenant>>(null).also {
    // 仅在列表不为空时缓存至该viewModel，如果有搜索行为则不缓存
    it.observeForever { t: List<Tenant>? ->
      if (showSearch.value != true) {
        // Null or empty lists, including the initial null, leave the cached copy and hasMore
        // untouched.
        if (!t.isNullOrEmpty()) {
          listTemp.value = t
          hasMore.value = true
        }
      }
    }
  },
) : ViewModel() {

  init {
    // 缓存列表时记录当前页码
    list.observeForever { t: List<Tenant>? ->
      if (showSearch.value != true && !t.isNullOrEmpty()) pageTemp.value = page
    }
  }

  /**修改标签状态*/
  suspend fun consoleTenantsStatus(
    tenantId: Int,
    body: TenantValidPO
  ): Result<Tenant> = runCatching {
    // The inner runCatching covers only the request, while the outer one also catches errors
    // thrown by passResponseModel.
    runCatching { apiService.consoleTenantsStatus(tenantId, body) }
      .onFailure { throw ApiException(ResponseError.handle(it)) }
      .getOrThrow()
      .passResponseModel()
  }.onFailure {
    it.printStackTrace()
  }

  /**查询标签*/
  suspend fun consoleTenants(
    valid: Int? = null,
    keyword: String? = this.keyword.value?.takeIf { it.isNotEmpty() },
    paging: Boolean? = null,
    page: Int = this.page,
  ): Result<List<Tenant>> = runCatching {
    // An empty keyword defaults to null, so an empty search box queries without a keyword.
    runCatching { apiService.consoleTenants(valid, keyword, paging, page) }
      .onFailure { throw ApiException(ResponseError.handle(it)) }
      .getOrThrow()
      .passResponseModel()
  }.onFailure {
    it.printStackTrace()
  }

}
