/*
 * Wraps the follow-related calls of fengAppService in suspend functions that each return a Result.
 * Every call turns a thrown transport error into an ApiException built by ResponseError.handle and
 * treats a "fail" result as an ApiException carrying the server's error. It prints the stack trace
 * of any failure and otherwise yields the response content. The three list queries read the shared
 * page field at call time, so callers set it first. attention builds on xcAttention and turns its
 * Result into a toast and a fansState update.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.AttentionModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.wemedia.flow.globalArticleViewModel

/**
 * The LiveData fields and page are constructor parameters with defaults, and hasMore starts as
 * true; none of the shown methods writes to attentionList, randomUsers, hasMore or page.
 */
class XcUserListViewModel(

    val attentionList: MutableLiveData<List<AttentionModel>> = MutableLiveData<List<AttentionModel>>(),

    val randomUsers: MutableLiveData<List<UserBean.Content>> = MutableLiveData<List<UserBean.Content>>(),

    var hasMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true),

    var page: Int = 1,
) : ViewModel() {

    /**
     * The inner catch rethrows network errors as ApiException, so runCatching always holds one
     * exception type; any result other than "fail" returns content unchanged.
     */
    suspend fun xcQueryAttention(userID: Int): Result<List<AttentionModel>> {
        return runCatching {
            val response = try {
                fengAppService.xcQueryAttention(userID, page)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Same flow as xcQueryAttention, but fetches the fans of userID on the current page.
     */
    suspend fun xcQueryFans(userID: Int): Result<List<AttentionModel>> {
        return runCatching {
            val response = try {
                fengAppService.xcQueryFans(userID, page)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Pages by page alone; no user id is sent.
     */
    suspend fun xcQueryAccess(): Result<List<AttentionModel>> {
        return runCatching {
            val response = try {
                fengAppService.xcQueryAccess(page)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Not paged: page is not sent.
     */
    suspend fun xcRandomAttention(): Result<List<UserBean.Content>> {
        return runCatching {
            val response = try {
                fengAppService.xcRandomAttention()
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * userIDs is passed through as one string.
     */
    suspend fun xcOneClickAttention(userIDs: String): Result<List<UserBean.Content>> {
        return runCatching {
            val response = try {
                fengAppService.xcOneClickAttention(userIDs)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * The content is a status code; attention reads 0 as unfollowed.
     */
    suspend fun xcAttention(userId: Int): Result<Int> {
        return runCatching {
            val response = try {
                fengAppService.xcAttention(userId)
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t))
            }
            if (response.result=="fail") {
                throw ApiException(response.error)
            } else {
                response.content
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Follows or unfollows the user of a chip: a recommended user (model) by userID, a list row
     * (model2) by followID. The new status is published on fansState so every chip of that user
     * updates.
     */
    suspend fun attention(model: UserBean.Content?, model2: AttentionModel?, dest: XcUserListDest) {
        // model takes priority over model2; if neither yields an id, the method returns without a
        // request. Example: model null and model2.followID 42 give userId 42.
        val userId = model?.userID ?: model2?.followID ?: return
        xcAttention(userId).onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // Published before the toast, e.g. Pair(42, 0) after unfollowing user 42.
            globalArticleViewModel.fansState.value = Pair(userId, it)
            ToastUtil.showToast(if (it == 0) "已取消关注" else "关注成功")
        }
    }
}
