/*
 * Fetches branch statistics from the remote service for optional province and city codes and
 * returns the content wrapped in a Result. Transport errors and a "fail" response are both turned
 * into ApiException, which the outer runCatching captures and logs.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class BranchStatisticsViewModel(
	val model: MutableStateFlow<AuthInfoDetails?> = MutableStateFlow(null),
	val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
	var page: Int = 1,
) : ViewModel() {

	suspend fun branchStatistics(
		provinceCode: String? = null,
		cityCode: String? = null,
	): Result<AuthInfoDetails> = runCatching {
		// A network error is mapped through ResponseError.handle before it is rethrown, so the
		// caller's Result carries an ApiException instead of the raw exception.
		runCatching { fengAppService.branchStatistics(cityCode, provinceCode) }
			.onFailure { e ->
				throw ApiException(ResponseError.handle(e))
			}.getOrThrow().let { model ->
				// no error codes are tolerated here
				if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
					throw ApiException(model.error)
				}
				model.content
			}
	}.onFailure { it.printStackTrace() }
}
