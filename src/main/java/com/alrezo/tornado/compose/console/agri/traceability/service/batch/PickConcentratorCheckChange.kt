/*
 * Updates the shared picked-concentrator state from a checkbox result: true appends this
 * concentrator to the list from pickedConcentrators, and false removes its first equal entry.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator

private class PickConcentratorCheckChange(
    private val concentrator: SimpleConcentrator,
    private val temps: MutableState<List<SimpleConcentrator>>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        temps.value = if (checked)
            pickedConcentrators(temps) + concentrator
        else
            pickedConcentrators(temps) - concentrator
    }
}
