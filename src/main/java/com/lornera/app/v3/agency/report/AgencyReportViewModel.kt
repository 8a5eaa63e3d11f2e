/*
 * Holds agency info in a state flow and fetches it from the remote service, returning a Result.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyReportViewModel(
    val model:MutableStateFlow<AuthInfoDetails?> = MutableStateFlow(null),
):ViewModel() {

    suspend fun getAgencyInfo():Result<AuthInfoDetails> =
        runCatching {
            // Transport errors are turned into an ApiException through ResponseError.handle, so
            // the outer runCatching sees a single exception type.
            val get = runCatching {
                getFengAppService().getAgencyInfo()
            }.getOrElse {
                throw ApiException(
                    ResponseError.handle(
                        it,
                    ),
                )
            }

            // A "fail" reply throws the server's error as an ApiException.
            if (get.result == "fail" && get.errCode !in intArrayOf()) {
                throw ApiException(get.error)
            }

            // Only content is returned, and fetching never writes model itself.
            get.content
        }.onFailure {
            it.printStackTrace()
        }
}
