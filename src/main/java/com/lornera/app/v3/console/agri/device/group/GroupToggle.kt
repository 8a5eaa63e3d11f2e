/*
 * Adds or removes one group in a shared checked list when invoked as a click handler, after
 * clearing focus.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.lornera.app.http.model.api.agri.device.Device_group

internal class GroupToggle(
    private val focus: FocusManager,
    private val model: Device_group,
    private val checkedList: MutableState<List<Device_group>>,
) : () -> Unit {
    override fun invoke() {
        focus.clearFocus(force = true)
        val checked = checkedList.value.contains(model)
        // Editing a copy and assigning it gives the MutableState a new list, so readers recompose;
        // remove drops only the first equal entry, and add appends at the end.
        val list = checkedList.value.toMutableList()
        when {
            checked -> list.remove(model)
            else -> list.add(model)
        }
        checkedList.value = list
    }
}
