/*
 * Sends a create or update request for a business partner and returns the outcome as a Result,
 * keeping the edited partner and cover state for the edit screen.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.lifecycle.ViewModel

import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.http.model.api.agri.sys.PostBusinessPartner
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.helper.CoverEditModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow

class BusinessPartnerEditViewModel(
    val modelForEdit: MutableStateFlow<Business_partner?> = MutableStateFlow(null),
    val coverViewModel: CoverEditModel = CoverEditModel()
) : ViewModel() {
    suspend fun businessPartnerPost(
        id: Int? = null,
        body: PostBusinessPartner
    ): Result<Business_partner> {
        return kotlin.runCatching {
            // Call failures become an ApiException built by ResponseError.handle, which the outer
            // runCatching captures as the failure.
            val apiResult = runCatching {
                // Null id creates; otherwise the partner with that id is updated.
                if (id == null)
                    agriService.businessPartnerPost(body)
                else
                    agriService.businessPartnerPost(id, body)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            apiResult.passResponseModel()
        }.apply { exceptionOrNull()?.printStackTrace() }
    }
}
