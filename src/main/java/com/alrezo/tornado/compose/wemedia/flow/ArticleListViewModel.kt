/*
 * Holds one category's article and banner state and fetches list, banner, follow and like data
 * from fengApiService. Each fetch wraps the service call in an inner runCatching that rethrows
 * transport errors as ApiException via ResponseError.handle. A "fail" result becomes an
 * ApiException carrying the server's error. The outer runCatching prints the stack trace and
 * returns either error as a failed Result. Nothing shown here writes articles, banner or hasMore.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class ArticleListViewModel(
    val category: XcCategory,
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(emptyList()),
    val banner: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(emptyList()),
    var page: Int = 1,
    var hasMore: Boolean = true
) : ViewModel() {
    suspend fun xcList(
        category: Int = this.category.categoryKeyID,
        page: Int = this.page
    ): Result<List<EinsteinContentListModel.ContentBean>> = runCatching {
        val model = runCatching {
            // The page argument's default is read before this increment, so page 1 is requested
            // while the field moves to 2 for the next call. The field advances even when the
            // caller passes its own page or the request fails.
            this.page++;
            fengApiService.xcList(category, page = page)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow()
        // a "fail" response is reported with the server's error message
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcBanner(
        category: Int = this.category.categoryKeyID
    ): Result<List<EinsteinContentListModel.ContentBean>> = runCatching {
        val model = runCatching {
            fengApiService.xcBanner(category)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }


    /**
     * The content is returned unchanged and may be null.
     */
    suspend fun xcAttention(userId: Int): Result<Int?> {
        return runCatching {
            val model = runCatching {
                fengApiService.xcAttention(userId)
            }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow()
            if (model.result == "fail") throw ApiException(model.error)
            model.content
        }.onFailure { it.printStackTrace() }
    }

    suspend fun xcLike(detaisKeyID: Int): Result<EinsteinContentListModel.ContentBean?> {
        return runCatching {
            val model = runCatching {
                fengApiService.xcLike(detaisKeyID)
            }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow()
            if (model.result == "fail") throw ApiException(model.error)
            model.content
        }.onFailure { it.printStackTrace() }
    }
}
