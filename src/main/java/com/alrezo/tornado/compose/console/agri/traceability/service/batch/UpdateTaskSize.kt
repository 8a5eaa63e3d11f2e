/*
 * Wraps a size state as an (IntSize) -> Unit callback, passing each reported size to
 * updateTasksSize.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class UpdateTaskSize(
    private val size: MutableState<IntSize>
) : (IntSize) -> Unit {
    override fun invoke(value: IntSize) = updateTasksSize(size, value)
}
