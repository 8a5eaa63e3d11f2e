/*
 * Loads agency info from fengAppService and returns it as a Result, printing the stack trace of
 * any failure. A thrown call error and a "fail" response both end up as an ApiException. The model
 * flow is left for callers to fill, since nothing here writes it.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class BranchApplyScreenViewModel(
    val model: MutableStateFlow<AuthInfoDetails?> = MutableStateFlow(null),
) : ViewModel() {

    suspend fun getAgencyInfo(): Result<AuthInfoDetails> {
        val exclude = intArrayOf()
        return runCatching {
            val respond = runCatching { fengAppService.getAgencyInfo() }
            // A call that throws is rethrown as an ApiException built from ResponseError.handle,
            // so callers see one exception type.
            respond.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            respond.getOrThrow().let {
                // Because exclude is empty, every "fail" result throws an ApiException carrying
                // its error.
                if (it.result == "fail" && exclude.contains(it.errCode).not()) {
                    throw ApiException(it.error)
                } else {
                    it.content
                }
            }
        }.onFailure { it.printStackTrace() }
    }
}
