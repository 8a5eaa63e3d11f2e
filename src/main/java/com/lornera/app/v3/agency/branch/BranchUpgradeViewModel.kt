/*
 * Holds a branch upgrade form's state in mutable state flows and provides three suspend calls that
 * load agency info, load an area list and submit a branch intent through fengAppService. Each call
 * uses the same pattern. An inner runCatching turns a thrown service error into an ApiException
 * carrying the text from ResponseError.handle. A "fail" result becomes an ApiException carrying
 * the server's error. The outer runCatching wraps either exception into a failed Result after
 * printing its stack trace. Nothing here writes to the flows, so callers move loaded data and
 * field values into them.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BranchAreaContent
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as StateFlowOf

/**
 * Every flow has a default, so the view model can be built with no arguments. Text fields start as
 * empty strings, their paired Err flows start as null, pagerState starts at 0 and enableEdit
 * starts as true.
 */
class BranchUpgradeViewModel(
    val authInfo: MutableStateFlow<AuthInfoDetails?> = StateFlowOf(null),

    val areaList: MutableStateFlow<List<BranchAreaContentX>?> = StateFlowOf(null),


    val pagerState: MutableStateFlow<Int> = StateFlowOf(0),
    val enableEdit: MutableStateFlow<Boolean?> = StateFlowOf(true),

    val code: MutableStateFlow<BranchAreaContentX?> = StateFlowOf(null),
    val codeErr: MutableStateFlow<String?> = StateFlowOf(null),

    val name: MutableStateFlow<String?> = StateFlowOf(""),
    val nameErr: MutableStateFlow<String?> = StateFlowOf(null),

    val address: MutableStateFlow<String?> = StateFlowOf(""),
    val addressErr: MutableStateFlow<String?> = StateFlowOf(null),

    val cid: MutableStateFlow<String?> = StateFlowOf(""),
    val cidErr: MutableStateFlow<String?> = StateFlowOf(null),

    val bank: MutableStateFlow<String?> = StateFlowOf(""),
    val bankErr: MutableStateFlow<String?> = StateFlowOf(null),

    val bankId: MutableStateFlow<String?> = StateFlowOf(""),
    val bankIdErr: MutableStateFlow<String?> = StateFlowOf(null),

    val phone: MutableStateFlow<String?> = StateFlowOf(""),
    val phoneErr: MutableStateFlow<String?> = StateFlowOf(null),

    val userName: MutableStateFlow<String?> = StateFlowOf(""),
    val userNameErr: MutableStateFlow<String?> = StateFlowOf(null),
) : ViewModel() {

    suspend fun getAgencyInfo(): Result<AuthInfoDetails> = runCatching {
        // No error codes are tolerated when the server reports "fail"
        val ignoredCodes = intArrayOf()
        // Catching here, rather than only in the outer runCatching, is what gives transport errors
        // the ResponseError.handle message instead of the raw exception.
        val model = runCatching { fengAppService.getAgencyInfo() }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
        // Any result other than "fail" counts as success, and content is returned as the Result's
        // value.
        if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * Follows the same steps as getAgencyInfo, with a fixed argument of 1 passed to the service.
     */
    suspend fun getAreaList(): Result<BranchAreaContent> = runCatching {
        // This list is empty too, so every "fail" response becomes a failed Result.
        val ignoredCodes = intArrayOf()
        val model = runCatching { fengAppService.getAreaList(1) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
        if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun postBranchIntent(
        branchCode: String?,
        phone: String?,
        name: String?,
        companyName: String?,
        companyAddress: String?,
        unifiedSocialCreditCode: String?,
        bank: String?,
        bankAccount: String?
    ): Result<String> = runCatching {
        // As in the other calls, no error code is exempt from the fail check.
        val ignoredCodes = intArrayOf()
        // Arguments go through in the same order as this method's parameters; nulls are sent as
        // empty strings.
        val model = runCatching {
            fengAppService.postBranchIntent(
                branchCode.orEmpty(), phone.orEmpty(), name.orEmpty(), companyName.orEmpty(), companyAddress.orEmpty(),
                unifiedSocialCreditCode.orEmpty(), bank.orEmpty(), bankAccount.orEmpty()
            )
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        // On success, the Result holds the server's content string.
        if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }
}
