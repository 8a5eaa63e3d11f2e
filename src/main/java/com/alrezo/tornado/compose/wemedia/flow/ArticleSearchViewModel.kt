/*
 * Holds search state and wraps two network calls in Result. Each method turns any error from the
 * service call into an ApiException via ResponseError.handle, passes the response through
 * process(), and prints failures instead of throwing. Nothing here updates the LiveData fields,
 * page or hasMore.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcSearchModel
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class ArticleSearchViewModel(
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(listOf()),
    val authors: MutableLiveData<List<UserBean.Content>> = MutableLiveData(listOf()),
    var page: Int = 1,
    var hasMore: Boolean = true
): ViewModel() {

    /**
     * Defaults are read at call time: with keyword holding "news" and page 3, xcSearch() sends
     * ("news", 3, 0), and keyword is null if it was never set.
     */
    suspend fun xcSearch(
        keyword: String? = this.keyword.value,
        page: Int = this.page,
        searchType: Int = 0
    ): Result<XcSearchModel> {
        return runCatching {
            try {
                fengApiService.xcSearch(keyword, page, searchType = searchType)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }.process()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Same error handling as xcSearch, for a single user id.
     */
    suspend fun xcAttention(userId: Int) : Result<Int> {
        return runCatching {
            try {
                fengApiService.xcAttention(userId)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }.process()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
