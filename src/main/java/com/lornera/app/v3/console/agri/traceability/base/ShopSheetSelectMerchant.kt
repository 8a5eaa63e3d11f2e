/*
 * Stores the chosen merchant in the view model's onlineMerchant state, then closes the sheet
 * through the callback.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.alrezo.tornado.model.bean.SearchDataBean

internal fun selectMerchant(viewModel: TraceBaseEditViewModel, merchant: SearchDataBean.MerchantData, onDismissRequest: () -> Unit)
{
    viewModel.onlineMerchant.value  = merchant
    onDismissRequest.invoke()
}
