/*
 * Wraps four suspend calls on fengApiService (list, follow, like, reward) and returns each as a
 * Result. Every call follows the same path: transport or parsing exceptions become ApiException
 * with a message from ResponseError.handle, a "fail" response whose errCode is not in the ignore
 * list becomes ApiException(model.error), and success yields model.content. Failures are printed
 * and handed back as Result.failure rather than thrown.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import com.alrezo.tornado.model.bean.EinsteinRewardModel
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * page is read only as the default for xcList's page argument, so changing it before a call
 * selects which page loads.
 */
class XcTikViewModel(val list: MutableLiveData<List<ContentBean>> = MutableLiveData(),
                         val videoList: MutableLiveData<List<XcAddressModelsBean>> = MutableLiveData(),
                         val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
                         var page: Int = 1) : ViewModel() {

    /**
     * keyword may be null and is passed straight through, while the leading 0 and type = 1 are
     * fixed for every request.
     */
    suspend fun xcList(keyword: String? = null, page: Int = this.page): Result<List<ContentBean>> = runCatching {
        // error codes tolerated even when the result is "fail"
        val ignoredErrCodes = intArrayOf()
        // Because runCatching also catches CancellationException, a cancelled coroutine ends up as
        // a failed Result instead of propagating.
        val model = runCatching {
            fengApiService.xcList(0, keyword, page, type = 1)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        if (model.result == "fail" && model.errCode !in ignoredErrCodes) throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }


    /**
     * The Int content of the follow response is returned as is.
     */
    suspend fun xcAttention(userId: Int): Result<Int> =
        runCatching {
            val ignoredErrCodes = intArrayOf()
            val model = runCatching {
                fengApiService.xcAttention(userId = userId)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) throw ApiException(model.error)
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    /**
     * The like response's content is returned as a ContentBean.
     */
    suspend fun xcLike(detailsKeyID: Int): Result<ContentBean> =
        runCatching {
            val ignoredErrCodes = intArrayOf()
            val model = runCatching {
                fengApiService.xcLike(detailsKeyID = detailsKeyID,)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) throw ApiException(model.error)
            model.content
        }.onFailure {it.printStackTrace()
        }

    /**
     * Sends both the amount and the item id, and returns the reward model's content.
     */
    suspend fun xcReward(rewardAmount: Double, detailsKeyID: Int): Result<EinsteinRewardModel.ContentBean> =
        runCatching {
            val ignoredErrCodes = intArrayOf()
            val model = runCatching {
                fengApiService.xcReward(detailsKeyID = detailsKeyID, rewardAmount = rewardAmount)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) throw ApiException(model.error)
            model.content
        }.onFailure { it.printStackTrace() }
}
