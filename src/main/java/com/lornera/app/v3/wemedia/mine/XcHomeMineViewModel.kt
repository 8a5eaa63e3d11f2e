/*
 * Wraps three fengAppService calls as suspend functions that each return a Result. Each follows
 * one path: a transport exception becomes an ApiException built by ResponseError.handle, a
 * response whose result is "fail" becomes an ApiException with its error, and otherwise its
 * content is returned; the outer runCatching prints any failure's stack trace and returns it as a
 * failed Result.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.StatusList
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * userId and page are read only as default arguments for the fetch calls, so changing them means
 * building a new instance.
 */
class XcHomeMineViewModel(
    val userId: Int = 0,
    val userInfo: MutableLiveData<UserBean.Content> = MutableLiveData(),
    val statusList: MutableLiveData<StatusList> = MutableLiveData(),
    val page: Int = 1,
) : ViewModel() {


    /**
     * Called with no arguments, this requests the constructor's user and page with structure 1.
     */
    suspend fun xcDynamicHome(userID: Int = this.userId, page: Int = this.page, structure: Int = 1): Result<UserBean.Content> =
        runCatching {
            // Network failures are converted into a readable ApiException
            val response = runCatching { fengAppService.xcDynamicHome(userID,page,structure) }
                .getOrElse { e -> throw ApiException(ResponseError.handle(e)) }
            // Only the exact string "fail" counts as an error; any other result value lets the
            // content through.
            if (response.result == "fail") throw ApiException(response.error)
            response.content
        }.onFailure { e ->
            e.printStackTrace()
        }

    //我的动态
    suspend fun xcStatuslist(searchType: Int, page: Int = this.page): Result<StatusList> =
        runCatching {
            val response = runCatching { fengAppService.xcStatuslist(searchType,page) }
                .getOrElse { e -> throw ApiException(ResponseError.handle(e)) }
            if (response.result == "fail") throw ApiException(response.error)
            response.content
        }.onFailure { e ->
            e.printStackTrace()
        }

    //修改个人资料

    suspend fun changeUserInfos(signature:String? = null,userName:String? = null,backgroundPicture:String? = null): Result<UserBean.Content> =
        runCatching {
            // Fields left null are passed to the service as null.
            val response = runCatching { fengAppService.changeUserInfos(signature,userName,backgroundPicture) }
                .getOrElse { e -> throw ApiException(ResponseError.handle(e)) }
            if (response.result == "fail") throw ApiException(response.error)
            response.content
        }.onFailure { e ->
            e.printStackTrace()
        }



}
