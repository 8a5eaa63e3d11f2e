/*
 * Holds the paged goods list state and fetches one page of goods from fengApiService with orderBy
 * set to createtime. The caller stores the returned Result, because goods, hasMore and page are
 * not written here. Every failure is printed and returned rather than thrown.
 */
package com.alrezo.tornado.compose.agency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class AgencyDiscoverViewModel(
    val goods: MutableLiveData<List<GroupListModel.ContentBean>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {
    /**
     * Unlike the search view model, keyword defaults to null instead of stored state, while page
     * defaults to the current page field.
     */
    suspend fun findGoodsInfoListByType(
        keyword: String? = null,
        page: Int = this.page
    ): Result<List<GroupListModel.ContentBean>> {
        return runCatching {
            // error codes that are not treated as a failure
            val ignoreCodes = intArrayOf()
            val response = runCatching {
                fengApiService.findGoodsInfoListByType(orderBy = "createtime", keyword = keyword, page = page)
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            // With ignoreCodes empty, every fail result becomes an ApiException carrying
            // model.error.
            if (model.result == "fail" && model.errCode !in ignoreCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }

}
