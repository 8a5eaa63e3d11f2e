/*
 * Holds the state for a unit list screen as constructor flows: categories, search toggle and
 * keyword, paging, and the unit list. Each service wrapper calls agriService, turns a transport
 * failure into ApiException through ResponseError.handle, passes the reply through
 * passResponseModel, and returns a Result whose failure is printed rather than thrown. While
 * search is off, the init collector copies the list and page into listTemp and pageTemp. delete
 * drops a unit from the list once its status call succeeds.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import com.alrezo.tornado.utils.ToastUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommonUnitViewModel
constructor(
    var permission:Permission = Permission(),
    val categories:MutableStateFlow<List<SelectAllCategory>> = MutableStateFlow(SelectAllCategory.defItemWithAll),
    val showSearch:MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp:MutableStateFlow<List<Common_unit>?> = MutableStateFlow(null),
    var pageTemp:MutableStateFlow<Int> = MutableStateFlow(page),
    var list:MutableStateFlow<List<Common_unit>?> = MutableStateFlow(null),
) : ViewModel() {
    init {
        // Keep a copy of the last non-search result so it can be restored after searching
        this.viewModelScope.launch {
            // collect suspends for the life of viewModelScope, so every later emission of list is
            // checked.
            list.collect {
                // Null or empty emissions, and all emissions while showSearch is true, are
                // skipped, so the copy keeps the last non-empty browse result.
                if(showSearch.value.not() && it.isNullOrEmpty().not()){
                    listTemp.value = it
                    // page is a plain Int rather than a flow, so this takes whatever value page
                    // holds when the emission is collected.
                    pageTemp.value = page
                    hasMore.value = true
                }
            }
        }
    }

    suspend fun baseUnitCategories() = runCatching {
        // The inner runCatching wraps a call failure as ApiException. The outer one catches that,
        // and anything passResponseModel throws, as a failed Result.
        runCatching { agriService.baseUnitCategories() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun baseUnitStatus(id: Int,action: Int) = runCatching {
        runCatching { agriService.baseUnitStatus(id,action) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    // Defaults are read at call time, so an empty keyword is sent as null while "kg" is sent as
    // "kg", and page falls back to the current page field.
    suspend fun baseUnit(categories: String?=null, valid:Int?=null, keyword: String?=this.keyword.value.takeIf { it.isNotEmpty() }, page: Int=this.page) = runCatching {
        runCatching { agriService.baseUnit(categories,valid,keyword,page=page) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Deletes by setting the unit's status to 0; on success it is dropped from the shown list, on
     * failure the message is toasted.
     */
    suspend fun delete(unit: Common_unit): Boolean = baseUnitStatus(unit.id, 0)
        .onFailure { ToastUtil.showToast(it.message) }
        .onSuccess { list.value = list.value?.minus(unit) }
        .isSuccess
}
