/*
 * Holds one category's article list state and wraps four suspending service calls in Result
 * values. Each call makes a service request and turns any thrown error into an ApiException built
 * by ResponseError.handle. It also throws when the response reports "fail"; otherwise it returns
 * the response content. Failures print their stack trace before being returned. xcList also
 * advances the shared page counter, so repeated calls step through pages.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * category supplies the default key for xcList and xcBanner.
 */
class ArticleListViewModel(
    val category: XcCategory,
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(emptyList()),
    val banner: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(emptyList()),
    var page: Int = 1,
    var hasMore: Boolean = true,
) : ViewModel() {

    suspend fun xcList(
        category: Int = this.category.categoryKeyID,
        page: Int = this.page,
    ): Result<List<EinsteinContentListModel.ContentBean>> {
        return runCatching {
            val result = try {
                // also passes the current page and then increments this.page before the request
                // runs, even when a page argument is given or the call fails; with page 1 the
                // request asks for page 1 and page becomes 2.
                fengAppService.xcList(category, page = page.also { this.page++ })
            } catch (throwable: Throwable) {
                // runCatching catches this, so the Result carries the ApiException rather than the
                // raw error.
                throw ApiException(ResponseError.handle(throwable))
            }
            // The exempt code array is empty, so every "fail" response throws.
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Same wrapping as xcList, but it changes no paging state.
     */
    suspend fun xcBanner(
        category: Int = this.category.categoryKeyID
    ): Result<List<EinsteinContentListModel.ContentBean>> {
        return runCatching {
            val result = try {
                fengAppService.xcBanner(category)
            } catch (throwable: Throwable) {
                throw ApiException(ResponseError.handle(throwable))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Same wrapping, typed to an Int content.
     */
    suspend fun xcAttention(userId: Int): Result<Int> {
        return runCatching {
            val result = try {
                fengAppService.xcAttention(userId)
            } catch (throwable: Throwable) {
                throw ApiException(ResponseError.handle(throwable))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Same wrapping, returning one content bean.
     */
    suspend fun xcLike(detaisKeyID: Int): Result<EinsteinContentListModel.ContentBean> {
        return runCatching {
            val result = try {
                fengAppService.xcLike(detaisKeyID)
            } catch (throwable: Throwable) {
                throw ApiException(ResponseError.handle(throwable))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure {
            it.printStackTrace()
        }
    }

}
