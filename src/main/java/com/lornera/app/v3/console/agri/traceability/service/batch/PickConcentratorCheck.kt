/*
 * Adds or removes one concentrator from a shared selection list according to a checked flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator

private class PickConcentratorCheck(
    private val m: SimpleConcentrator,
    private val tempsDelegate: MutableState<List<SimpleConcentrator>>,
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        // A new list is assigned so the state write is observed. Adding a present item duplicates
        // it, and removing drops only the first equal element.
        tempsDelegate.value = if (b) {
            tempsDelegate.value + m
        } else {
            tempsDelegate.value - m
        }

    }
}
