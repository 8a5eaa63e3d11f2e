/*
 * Loads one page of a merchant's goods, sorted by creation time, and returns it as a Result.
 * Merchant ID, keyword and page default to the ViewModel's own fields. The call reads those fields
 * but never changes them, and it also leaves goodsList and hasMore untouched.
 */
package com.lornera.app.v3.wemedia.release

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class PickGoodsLoadingViewModel(
    val goodsList: MutableLiveData<List<GroupListModel.ContentBean>> = MutableLiveData(),
    var merchantID: Int = 0,
    var page: Int = 1,
    var hasMore: MutableLiveData<Boolean> = MutableLiveData(true),
    var keyword: String = ""
) : ViewModel() {

    suspend fun findGoodsInfoListByType(
        merchantID: Int = this.merchantID,
        keyword: String = this.keyword,
        page: Int = this.page,
    ): Result<List<GroupListModel.ContentBean>> = runCatching {
        val errCodes = intArrayOf()
        val response = fengAppService.runCatching {
            findGoodsInfoListByType(
                merchantID = merchantID,
                sort = "createtime",
                keyword = keyword,
                page = page
            )
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }
        // With errCodes empty, every "fail" result throws response.error, and any other result
        // returns its content.
        if (response.result == "fail" && !errCodes.contains(response.errCode)) {
            throw ApiException(response.error)
        }
        response.content
    }.onFailure {
        // Failures are printed, then still returned inside the Result.
        it.printStackTrace()
    }
}
