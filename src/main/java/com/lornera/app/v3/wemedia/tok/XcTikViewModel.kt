/*
 * Keeps a feed screen's state in LiveData plus a page counter, and wraps four fengAppService
 * calls: list, attention, like and reward. Each call turns a thrown error into an ApiException
 * built by ResponseError.handle, turns a reply whose result is "fail" into an ApiException with
 * its error text, and otherwise yields the reply's content. Failures come back to the caller as a
 * failed Result after their stack trace is printed. None of the four calls writes the LiveData
 * fields or page.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class XcTikViewModel (
    val list: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(),
    val videoList: MutableLiveData<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1
    ) : ViewModel() {


    /**
     * The default page is read at call time, so it follows the current value of the page field;
     * the first argument is always 0.
     */
    suspend fun xcList(keyword: String? = null, page: Int = this.page) = runCatching {
        // error codes that are not treated as a failure
        val ignoredCodes = intArrayOf()
        val catching = kotlin.runCatching {
            fengAppService.xcList(0, keyword = keyword, page = page)
        }
        // Send errors are rethrown as ApiException here, so the outer runCatching reports them in
        // the same form as a failed reply.
        catching.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = catching.getOrThrow()
        if (model.result == "fail" && !ignoredCodes.contains(model.errCode)) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcAttention(userId: Int) = runCatching {
        // error codes that are not treated as a failure
        val ignoredCodes = intArrayOf()
        val catching = kotlin.runCatching {
            fengAppService.xcAttention(userIDs = userId)
        }
        catching.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = catching.getOrThrow()
        if (model.result == "fail" && !ignoredCodes.contains(model.errCode)) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcLike(detailsKeyID: Int) = runCatching {
        // error codes that are not treated as a failure
        val ignoredCodes = intArrayOf()
        val catching = kotlin.runCatching {
            fengAppService.xcLike(detaisKeyID = detailsKeyID)
        }
        catching.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = catching.getOrThrow()
        if (model.result == "fail" && !ignoredCodes.contains(model.errCode)) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcReward(rewardAmount: Double, detailsKeyID: Int) = runCatching {
        // error codes that are not treated as a failure
        val ignoredCodes = intArrayOf()
        val catching = kotlin.runCatching {
            fengAppService.xcReward(detaisKeyID = detailsKeyID, rewardAmount = rewardAmount)
        }
        catching.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = catching.getOrThrow()
        if (model.result == "fail" && !ignoredCodes.contains(model.errCode)) {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }
}
