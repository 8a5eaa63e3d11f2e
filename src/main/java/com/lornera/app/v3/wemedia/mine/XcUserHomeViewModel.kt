/*
 * Holds a user home screen's state as LiveData fields and exposes two suspend network calls. Each
 * call wraps apiCall in runCatching, printing any failure and returning it as a Result instead of
 * throwing. Neither call writes the LiveData fields or page, so callers must apply results
 * themselves.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.StatusList
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.model.http.apiCall
import com.alrezo.tornado.model.http.fengAppService

class XcUserHomeViewModel(

    var userId: Int = 0,
    val userInfo: MutableLiveData<UserBean.Content> = MutableLiveData(),
    val yearList: MutableLiveData<List<XcUserHomeContents>> = MutableLiveData(),
    val statusList: MutableLiveData<StatusList> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(true),
   var page: Int = 1
) :ViewModel(){
    /**
     * Defaults are read from userId and this.page at each call, so the current field values apply
     * unless overridden.
     */
    suspend fun xcDynamicHome (
        userID: Int = userId, page: Int = this.page, structure: Int = 1
    ): Result<UserBean.Content> {
        return runCatching {
            apiCall(apiCall = { fengAppService.xcDynamicHome(userID, page, structure) })
        }.onFailure { it.printStackTrace() }
    }


    suspend fun xcAttention (
        userId: Int
    ):Result<Int>{
        return runCatching {
            apiCall(apiCall = {  fengAppService.xcAttention(userId)  })
        }.onFailure {
            it.printStackTrace()
        }
    }

}
