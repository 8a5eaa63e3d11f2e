/*
 * Writes each reported IntSize into the shared MutableState so Compose readers see the latest
 * size.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class TasksScreenSizeChange(private val size: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(intSize: IntSize) {
        size.value = intSize
    }
}
