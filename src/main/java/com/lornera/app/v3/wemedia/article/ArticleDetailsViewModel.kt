/*
 * Holds the state of an article details screen and wraps each remote call that screen makes as a
 * suspend function returning a Kotlin Result. Every wrapper takes the same path: the service call
 * runs in an inner runCatching, and any thrown error is turned into an ApiException through
 * ResponseError.handle. A reply whose result is "fail" becomes an ApiException carrying the
 * server's error text; otherwise the reply's content is the success value. Failures are printed
 * and handed back inside the Result, never rethrown, and most wrappers default their key to the
 * detailsKeyID field, so that field must be set before argument-less calls.
 */
package com.lornera.app.v3.wemedia.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DetailsCommentContent
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinRewardModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Constructor properties double as screen state: sort and page are read as defaults by
 * xcDetailedComment at call time, and hasMore starts as true before any comment page is loaded.
 */
class ArticleDetailsViewModel(
    var detailsKeyID: Int = 0,
    var onlyView: Boolean = false,
    var want2Comment: Boolean = false,
    val article: MutableLiveData<EinsteinContentListModel.ContentBean> = MutableLiveData(),
    val comments: MutableLiveData<List<DetailsCommentContent>> = MutableLiveData(),
    var sort: String = "desc",
    var page: Int = 1,
    var hasMore: MutableLiveData<Boolean> = MutableLiveData(true),
    var currentMediaModel: MutableLiveData<EinsteinContentListModel.ContentBean.XcAddressModelsBean> = MutableLiveData(),
) : ViewModel() {
    /**
     * No method in this class writes this value, so callers are responsible for keeping it in step
     * with the result of xcCollection.
     */
    var collectionStatus: MutableLiveData<Int> = MutableLiveData()

    suspend fun xcContent(detailsKeyID: Int = this.detailsKeyID): Result<EinsteinContentListModel.ContentBean> {
        // 不放行任何错误码，result 为 fail 时一律视为失败
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            // The inner runCatching keeps transport and parsing errors apart from server-reported
            // failures, so only the former go through ResponseError.handle before the outer
            // runCatching catches them.
            val response = runCatching { getFengAppService().xcContent(detailsKeyID) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            // With an empty ignoredErrCodes, contains is false for every errCode, so the test
            // comes down to result == "fail".
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }


    /**
     * On success the Result holds the integer content of the server reply as is; nothing here
     * interprets it.
     */
    suspend fun xcCollection(detailsKeyID: Int = this.detailsKeyID): Result<Int> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcCollection(detailsKeyID) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    suspend fun xcLike(detailsKeyID: Int = this.detailsKeyID): Result<EinsteinContentListModel.ContentBean> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcLike(detailsKeyID) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Takes a user id instead of the article key, so detailsKeyID plays no part in this request.
     */
    suspend fun xcAttention(userId: Int): Result<Int> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcAttention(userId) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * The key is sent before the amount even though the parameters list the amount first; for
     * example, xcReward(5.0) with detailsKeyID 12 calls xcReward(12, 5.0) on the service.
     */
    suspend fun xcReward(rewardAmount:Double, detailsKeyID: Int = this.detailsKeyID): Result<EinsteinRewardModel.ContentBean> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcReward(detailsKeyID, rewardAmount) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Defaults are read when the call is made, so a caller that sets page = 3 and leaves sort at
     * "desc" gets page 3 in descending order from a call with no arguments; the key parameter
     * takes the detailsKeyID field.
     */
    suspend fun xcDetailedComment(
        detaisKeyID: Int = detailsKeyID,
        sort: String = this.sort,
        page: Int = this.page,
    ): Result<List<DetailsCommentContent>> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcDetailedComment(detaisKeyID, sort, page) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }.onFailure {
            hasMore.value = true
        }
    }

    /**
     * Targets a single comment by its own key rather than the article, and returns the server's
     * integer content.
     */
    suspend fun xcCommentsLike(commentsKeyID: Int): Result<Int> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcCommentsLike(commentsKeyID) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * The comment text is sent after the article key, which defaults to the detailsKeyID field.
     */
    suspend fun xcComment(keyword: String, detaisKeyIDs: Int = detailsKeyID): Result<DetailsCommentContent> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching { getFengAppService().xcComment(detaisKeyIDs, keyword) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }


    /**
     * Both ids may be null and are passed to the service as null. The article key is not sent with
     * this request, and newComment is true unless the caller says otherwise.
     */
    suspend fun xcCommentReply(
        comValue: String,
        commentsKeyID: Int? = null,
        commentReplyKeyID: Int? = null,
        newComment: Boolean = true,
    ): Result<DetailsCommentContent> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching {
                getFengAppService()
                    .xcCommentReply(
                        comValue,
                        commentsKeyID,
                        commentReplyKeyID,
                        newComment,
                    )
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Loads a commodity by its own key through the same error path; the article state in this view
     * model is neither read nor changed.
     */
    suspend fun getNewGoodsDetails(commodityDetailsKeyID: Int): Result<CommodityContentGroupModel.ContentBean> {
        val ignoredErrCodes = intArrayOf()
        return runCatching {
            val response = runCatching {
                getFengAppService()
                    .getNewGoodsDetails(commodityDetailsKeyID)
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && !ignoredErrCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }
}
