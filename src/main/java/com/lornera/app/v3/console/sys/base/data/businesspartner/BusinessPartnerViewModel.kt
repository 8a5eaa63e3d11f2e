/*
 * Holds the state of a paged, searchable business-partner list and wraps two service calls in
 * Result values. A collector started in init copies each non-empty list into listTemp and pageTemp
 * while search is hidden. This keeps a snapshot of the non-search list and its page.
 * businessPartner fills its arguments from the current keyword and page, and both calls go through
 * catching.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BusinessPartnerViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),

    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Business_partner>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),

    var list: MutableStateFlow<List<Business_partner>?> = MutableStateFlow(null),

    ) : ViewModel() {
    init {
        viewModelScope.launch {
            list.collect {
                // Lists loaded while search is shown never overwrite the snapshot.
                if (!showSearch.value) {
                    // A null or empty list leaves the snapshot and hasMore unchanged.
                    if (!it.isNullOrEmpty()) {
                        listTemp.value = it
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }
    /**
     * No codes are given, so passResponseModel receives an empty code list.
     */
    suspend fun businessPartnerStatus(id: Int, action: Int) = catching<Business_partner> {
        agriService.businessPartnerStatus(id, action)
    }
    /**
     * Defaults are read at each call, so an empty keyword "" is sent as null.
     */
    suspend fun businessPartner(
        valid: Int? = null,
        keyword: String? = this.keyword.value.ifEmpty { null },
        page: Int = this.page,
    ) = catching<List<Business_partner>> {
        agriService.businessPartner(
            keyword,
            valid,
            page = page,
        )
    }
}

// Runs the request, maps request failures to ApiException, unwraps the response and logs any failure.
private inline fun <T> catching(vararg codes: Int, block: () -> ResponseModel<T>): Result<T> = runCatching {
    // Request failures become an ApiException built by ResponseError.handle. The outer runCatching
    // then catches it, or any passResponseModel failure, logs it and returns a failed Result.
    runCatching { block() }
        .onFailure { throw ApiException(ResponseError.handle(it)) }
        .getOrThrow()
        .passResponseModel(*codes)
}.onFailure { it.printStackTrace() }
