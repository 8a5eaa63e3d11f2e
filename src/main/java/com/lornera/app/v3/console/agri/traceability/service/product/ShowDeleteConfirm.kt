/*
 * Click handler that puts a confirmation title and a question text into the shared state, then
 * sets show to true.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import com.lornera.app.v3.helper.CommonShowState

class ShowDeleteConfirm(
    private val deleteConfirmState: CommonShowState
) : () -> Unit {
    override fun invoke() {
        deleteConfirmState.apply {
            title = "请确认"
            content = "确定删除吗？"
            show = true
        }
    }
}
