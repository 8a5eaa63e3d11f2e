/*
 * A function object that stores the chosen variety on the view model and then closes the sheet, so
 * it can serve as a click callback.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import com.lornera.app.http.model.api.agri.farm.basic.Common_variety

class VarietySheetPickAction(
    private val viewModel: TraceProductEditViewModel,
    private val model: Common_variety,
    private val onDismissRequest: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // 选中品种并关闭弹窗
        pick()
    }

    private fun pick() {
        this.viewModel.pickVariety.value = this.model
        this.onDismissRequest()
    }

}
