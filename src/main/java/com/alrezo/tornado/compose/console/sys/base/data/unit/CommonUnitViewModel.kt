/*
 * Holds the unit-list screen state as LiveData and wraps three suspend agri-service calls, each
 * caught with runCatching and passed through passResponseModel into a Result. At construction,
 * list gets a permanent observer. While search mode is off, each non-empty list it receives is
 * copied into listTemp, along with the current page into pageTemp, and hasMore is set to true.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.sys.Common_unit
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.passResponseModel

class CommonUnitViewModel(
    var permission: Permission = Permission(),
    val categories: MutableLiveData<List<SelectAllCategory>> = MutableLiveData(SelectAllCategory.defItemWithAll),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<Common_unit>> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    var list: MutableLiveData<List<Common_unit>> =
        MutableLiveData<List<Common_unit>>(null).also {
            /**
             * The observer is never removed. Null or empty lists leave listTemp, pageTemp and
             * hasMore unchanged.
             */
            it.observeForever {
                if (showSearch.value != true) { //添加搜索记录不参与hasMore的正常逻辑
                    if (!(it.isNullOrEmpty())) {
                        listTemp.value = it
                        // This reads page at the moment list changes, so page must be updated
                        // before a new list is set.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
) : ViewModel() {


    suspend fun baseUnitCategories(): Result<List<SelectAllCategory>> =
        runCatching { getAgriService().baseUnitCategories() }.passResponseModel()

    suspend fun baseUnitStatus(
        id: Int,
        action: Int
    ): Result<Common_unit> = runCatching { getAgriService().baseUnitStatus(id, action) }.passResponseModel()

    suspend fun baseUnit(
        categories: String? = null,
        valid: Int? = null,
        keyword: String? = this.keyword.value?.takeIf { it.isNotEmpty() },
        page: Int = this.page
    ): Result<List<Common_unit>> = runCatching {
        getAgriService().baseUnit(
            categories = categories,
            valid = valid,
            text = keyword,
            page = page
        )
    }.passResponseModel()
}
