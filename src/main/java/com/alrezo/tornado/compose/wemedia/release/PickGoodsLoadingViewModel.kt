/*
 * Loads one page of goods from the API for a merchant and keyword, and returns the outcome as a
 * Result. The request arguments default to this ViewModel's mutable merchantID, keyword and page
 * fields, so callers set those fields first or pass their own values. The method itself never
 * updates page, hasMore or goodsList.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

class PickGoodsLoadingViewModel(

    val goodsList : MutableLiveData<List<GroupListModel.ContentBean>> = MutableLiveData(),

    var merchantID : Int = 0,

    var page : Int = 1,

    var hasMore : MutableLiveData<Boolean> = MutableLiveData(true),

    var keyword : String = ""
) : ViewModel() {

    suspend fun findGoodsInfoListByType(
        merchantID : Int = this.merchantID,
        keyword: String = this.keyword,
        page : Int = this.page
    ) : Result<List<GroupListModel.ContentBean>> {
        // This array is empty, so every fail response is rejected; adding a code here would let
        // fails with that code return their content.
        val ignoredErrorCodes = intArrayOf()
        // Any exception thrown inside this block becomes a failed Result after its stack trace is
        // printed, and nothing is rethrown to the caller.
        return runCatching {
            // request failures are mapped to readable errors; a "fail" result is rejected unless its code is ignored
            val model = runCatching {
                fengApiService.findGoodsInfoListByType(
                    0,
                    merchantID,
                    0,
                    "createtime",
                    0,
                    keyword,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    page,
                    0
                )
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail" && !ignoredErrorCodes.contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { it.printStackTrace() }
    }
}
