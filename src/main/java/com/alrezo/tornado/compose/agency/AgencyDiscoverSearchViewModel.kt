/*
 * Holds the paged goods search state for a keyword and fetches one page of goods from
 * fengApiService with orderBy set to createtime. Callers run findGoodsInfoListByType in a
 * coroutine and handle the returned Result themselves. The method never writes goods, keyword,
 * hasMore or page.
 */
package com.alrezo.tornado.compose.agency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencyDiscoverSearchViewModel(
    val goods: MutableLiveData<List<GroupListModel.ContentBean>> = MutableLiveData(),
    val keyword: MutableLiveData<String?> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {
    /**
     * Defaults are read when the call is made, so a call with no arguments uses the current
     * keyword value, which may be null, and the current page.
     */
    suspend fun findGoodsInfoListByType(
        keyword: String? = this.keyword.value,
        page: Int = this.page
    ): Result<List<GroupListModel.ContentBean>> {
        return runCatching {
            // error codes that are not treated as a failure
            val ignoreCodes = intArrayOf()
            val response = runCatching {
                fengApiService.findGoodsInfoListByType(orderBy = "createtime", keyword = keyword, page = page)
            }
            // Network and transport exceptions are rewrapped as ApiException through
            // ResponseError.handle, so callers get the same exception type as for a server-side
            // fail.
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoreCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
