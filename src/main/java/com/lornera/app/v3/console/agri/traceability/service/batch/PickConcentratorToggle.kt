/*
 * Toggles one concentrator's presence in a shared selection list, testing membership by uid.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator

internal class PickConcentratorToggle(
    private val m: SimpleConcentrator,
    private val tempsDelegate: MutableState<List<SimpleConcentrator>>,
) : () -> Unit {

    override fun invoke() {

        // Presence is tested by uid; if found, minus drops the first element equal to m, otherwise
        // m is appended. For example, [a, b] with m = b becomes [a], and with m = c becomes [a, b,
        // c].
        tempsDelegate.value = if (
            tempsDelegate.value.firstOrNull { c ->
                c.uid == m.uid
            } != null
        ) {
            //包含 删除
            tempsDelegate.value - m
        } else {
            //不包含 添加
            tempsDelegate.value + m
        }

    }
}
