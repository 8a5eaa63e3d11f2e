/*
 * A click handler that fills the shared state with the confirmation title and message before
 * showing it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import com.alrezo.tornado.compose.helper.CommonShowState

internal class ShowDeleteConfirm(private val deleteConfirmState: CommonShowState) : () -> Unit {
    override fun invoke() {
        deleteConfirmState.title = "请确认"
        deleteConfirmState.content = "确定删除吗？"
        // Show is set last, so title and content already hold the prompt when show becomes true.
        deleteConfirmState.show = true
    }
}
