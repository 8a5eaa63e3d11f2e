/*
 * Keeps sub-agency paging state in flows and fetches one page from the remote service per call,
 * returning a Result.
 */
package com.lornera.app.v3.agency.report

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.SubAgency
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class AgencySubAgencyViewModel(
    val list:MutableStateFlow<List<SubAgency>?> = MutableStateFlow(null),
    val extInfo:MutableStateFlow<Map<String, Any?>?> = MutableStateFlow(null),
    val hasMore:MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page:Int = 1,
):ViewModel() {

    suspend fun subAgency():Result<AbsBaseModel<List<SubAgency>>> =
        runCatching {
            val get = runCatching {
                getFengAppService().subAgency(
                    page
                )
            }.getOrElse {
                // Network exceptions become an ApiException through ResponseError.handle, which
                // the outer runCatching catches and prints.
                throw ApiException(
                    ResponseError.handle(
                        it,
                    ),
                )
            }

            if (get.result == "fail" && get.errCode !in intArrayOf()) {
                throw ApiException(get.error)
            }

            // Unlike getAgencyInfo, this returns the whole envelope rather than just its content.
            get
        }.onFailure {
            it.printStackTrace()
        }

}
