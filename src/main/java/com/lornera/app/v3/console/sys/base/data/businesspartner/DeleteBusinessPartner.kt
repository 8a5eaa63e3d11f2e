/*
 * Removes a partner by posting status 0; afterwards the loading state hides, any error is toasted,
 * and success closes the confirm dialog and shows a message.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteBusinessPartner(
    loadingState: LoadingState,
    viewModel: BusinessPartnerViewModel,
    unit: Business_partner,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    viewModel.businessPartnerStatus(unit.id, 0).apply {
        loadingState.show = false
        exceptionOrNull()?.run { ToastUtil.showToast(message) }
        if (isSuccess) {
            deleteConfirmState.show = false
            // minus drops only the first element equal to unit; a null list stays null.
            viewModel.list.value = viewModel.list.value?.minus(unit)
            actionState.title = "删除成功"
            actionState.show = true
        }
    }
}
