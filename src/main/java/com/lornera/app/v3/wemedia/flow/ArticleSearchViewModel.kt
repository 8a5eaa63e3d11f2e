package com.lornera.app.v3.wemedia.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcSearchModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import androidx.compose.runtime.MutableIntState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * 不要在ViewModel中执行依赖生命周期的操作
 */
class ArticleSearchViewModel(
    val keyword: MutableLiveData<String?> = MutableLiveData(),
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(emptyList()),
    val authors: MutableLiveData<List<UserBean.Content>> = MutableLiveData(emptyList()),
    var page: Int = 1,
    var hasMore: Boolean = true
) : ViewModel() {

    /**
     * Defaults read the current keyword and page when called, so later changes to them affect the
     * next call.
     */
    suspend fun xcSearch(
        keyword: String? = this.keyword.value,
        page: Int = this.page,
        searchType: Int = 0
    ): Result<XcSearchModel?> {
        // error codes that are not treated as a failure
        val ignored = intArrayOf()
        // Never throws: the outer runCatching turns every error into a failed Result, and each
        // failure is printed before it is returned.
        return runCatching {
            runCatching {
                // Transport and HTTP errors are mapped by ResponseError.handle into an
                // ApiException, so callers see one exception type for every failure.
                fengAppService.xcSearch(
                    keyword ?: "",
                    page,
                    searchType = searchType
                )
            }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .let {
                    // A "fail" reply is a failure unless its errCode is listed in ignored; with
                    // the empty list every "fail" becomes an ApiException.
                    if (it.result == "fail" && !ignored.contains(it.errCode)) throw ApiException(it.error)
                    else it.content
                }
        }
            .onFailure { it.printStackTrace() }
    }

    suspend fun xcAttention(userId: Int): Result<Int?> {
        // error codes that are not treated as a failure
        val ignored = intArrayOf()
        return runCatching {
            // Same error mapping as xcSearch, applied to the follow request for userId.
            runCatching { fengAppService.xcAttention(userId) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .let {
                    if (it.result == "fail" && !ignored.contains(it.errCode)) throw ApiException(it.error)
                    else it.content
                }
        }
            .onFailure { it.printStackTrace() }
    }

    /**
     * Loads the current page of results into articles and authors, replacing them on page 1 and
     * appending after it; returns the page state the screen shows.
     */
    suspend fun search(): PageStateData {
        val result = xcSearch()
        val model = result.getOrElse {
            return PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
        val newArticles = model?.articles.orEmpty()
        val newAuthors = model?.authors.orEmpty()
        hasMore = newArticles.isNotEmpty()
        if (page <= 1) {
            articles.value = newArticles
            authors.value = newAuthors
        } else {
            articles.value = articles.value.orEmpty() + newArticles
        }
        return if (articles.value.isNullOrEmpty() && authors.value.isNullOrEmpty()) PageState.EMPTY.obtain()
        else PageState.CONTENT.obtain()
    }

    /**
     * Advances to the next page and appends its results; on failure the page goes back, so a retry
     * asks for the same page.
     */
    suspend fun loadMore() {
        page++
        if (search().state == PageState.ERROR) page--
    }

    /**
     * Loads one page of authors only (search type 1) for the user list sheet and appends it.
     */
    suspend fun loadSearchUsers(state: UltraSwipeRefreshState, page: MutableIntState) {
        xcSearch(page = page.intValue, searchType = 1).onSuccess {
            authors.value = authors.value.orEmpty() + it?.authors.orEmpty()
        }
        state.isLoading = false
    }

    /**
     * Follows or unfollows the author; the loading dialog is hidden when done.
     */
    suspend fun doAttention(user: UserBean.Content, loadingState: LoadingState) {
        toggleAttention(this, user, loadingState)
    }
}
