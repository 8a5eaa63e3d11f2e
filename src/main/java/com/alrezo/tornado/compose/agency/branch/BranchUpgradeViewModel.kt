/*
 * Holds the state of a branch upgrade form: a LiveData value and a LiveData error message for each
 * field, plus agency info, an area list and a pager index. It also makes three suspend calls to
 * the remote service. Each call wraps the request in an inner runCatching: a transport failure is
 * rethrown as ApiException with a handled message, a "fail" result is rethrown with the server's
 * error, and otherwise the response content is returned. The outer runCatching turns everything
 * into a Result and prints the stack trace on failure, so callers read the Result instead of
 * catching. Nothing here fills the LiveData fields; callers set them.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

/**
 * Every holder starts empty except pagerState, which starts at 0, and enableEdit, which starts
 * true.
 */
class BranchUpgradeViewModel(

    val authInfo: MutableLiveData<AuthInfoDetails> = MutableLiveData(),
    val areaList: MutableLiveData<List<BranchAreaContentX>> = MutableLiveData(),

    val pagerState: MutableLiveData<Int> = MutableLiveData(0),

    val enableEdit: MutableLiveData<Boolean> = MutableLiveData(true),
    val code: MutableLiveData<BranchAreaContentX> = MutableLiveData(),
    val codeErr: MutableLiveData<String> = MutableLiveData(),
    val name: MutableLiveData<String> = MutableLiveData(),
    val nameErr: MutableLiveData<String> = MutableLiveData(),
    val address: MutableLiveData<String> = MutableLiveData(),
    val addressErr: MutableLiveData<String> = MutableLiveData(),
    val cid: MutableLiveData<String> = MutableLiveData(),
    val cidErr: MutableLiveData<String> = MutableLiveData(),
    val bank: MutableLiveData<String> = MutableLiveData(),
    val bankErr: MutableLiveData<String> = MutableLiveData(),
    val bankId: MutableLiveData<String> = MutableLiveData(),
    val bankIdErr: MutableLiveData<String> = MutableLiveData(),
    val phone: MutableLiveData<String> = MutableLiveData(),
    val phoneErr: MutableLiveData<String> = MutableLiveData(),
    val userName: MutableLiveData<String> = MutableLiveData(),
    val userNameErr: MutableLiveData<String> = MutableLiveData(),
) : ViewModel() {

    suspend fun getAgencyInfo() = kotlin.runCatching {
        // transport errors are mapped to a readable message, a "fail" result to the server's error
        val response = kotlin.runCatching { fengApiService.getAgencyInfo() }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        // Reaching this line means the request succeeded, because a failure was already rethrown
        // above.
        val model = response.getOrThrow()
        // Only the exact string "fail" counts as an error; any other result value is treated as
        // success.
        if (model.result == "fail") {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun getAreaList() = kotlin.runCatching {
        // Asks for the area list with the fixed argument 1 and handles errors the same way as
        // getAgencyInfo.
        val response = kotlin.runCatching { fengApiService.getAreaList(1) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") {
            throw ApiException(model.error)
        }
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * All arguments are nullable and passed on unchanged, so any form validation must happen
     * before this call.
     */
    suspend fun postBranchIntent(
        branchCode: String?,
        phone: String?,
        name: String?,
        companyName: String?,
        companyAddress: String?,
        unifiedSocialCreditCode: String?,
        bank: String?,
        bankAccount: String?
    ) = kotlin.runCatching {
        val response = kotlin.runCatching {
            fengApiService
                .postBranchIntent(
                    branchCode,
                    phone,
                    name,
                    companyName,
                    companyAddress,
                    unifiedSocialCreditCode,
                    bank,
                    bankAccount
                )
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") {
            throw ApiException(model.error)
        }
        // On success the Result holds the response content.
        model.content
    }.onFailure { it.printStackTrace() }
}
