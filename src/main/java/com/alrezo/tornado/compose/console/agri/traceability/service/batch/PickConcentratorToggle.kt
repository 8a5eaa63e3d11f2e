/*
 * Toggles one concentrator in the shared picked list on each call that takes no argument. Whether
 * it is picked is judged by uid, but removal uses list minus, which drops the first entry equal to
 * the concentrator.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator

private class PickConcentratorToggle(
    private val concentrator: SimpleConcentrator,
    private val temps: MutableState<List<SimpleConcentrator>>,
) : () -> Unit {
    // Drops the concentrator when one with the same uid is already picked, otherwise adds it.
    override fun invoke() {
        pickedConcentrators(temps).find { it.uid == concentrator.uid }
            .let { picked ->
                val current = pickedConcentrators(temps)
                temps.value = if (picked != null) {
                    current - concentrator
                } else {
                    current + concentrator
                }
            }
    }
}
