/*
 * Recomputes a parent permission's tri-state value from its children whenever a state is emitted,
 * ignoring the emitted value itself. A null parent changes nothing, and a parent whose child list
 * is null becomes Indeterminate.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.ui.state.ToggleableState
import com.lornera.app.http.model.api.console.Permission
import kotlinx.coroutines.flow.FlowCollector

class ParentPermissionCollector(
    private val parentPerm: Permission?
) : FlowCollector<ToggleableState> {
    override suspend fun emit(value: ToggleableState) {
        // Derive the parent's tri-state from the current states of its children
        val state = if (parentPerm != null) {
            val childs = parentPerm.permissions
            if (childs != null) {
                // Children whose state is null count as neither On nor Indeterminate: [On, null]
                // gives Indeterminate, while [Off, null] gives Off. An empty list passes all{}, so
                // it gives On.
                val state = if (childs.all { childState(it) == ToggleableState.On }) {
                    ToggleableState.On
                } else if (childs.any { childState(it) == ToggleableState.Indeterminate }) {
                    ToggleableState.Indeterminate
                } else if (childs.any { childState(it) == ToggleableState.On }) {
                    ToggleableState.Indeterminate
                } else {
                    ToggleableState.Off
                }
                state
            } else {
                ToggleableState.Indeterminate
            }
        } else {
            null
        }

        val curtState = parentPerm?.localState?.toggleableState?.value

        // The parent is written only when its value actually differs.
        if (curtState != state && state != null) {
            parentPerm?.localState?.toggleableState?.value = state
        }
    }

    private fun childState(child: Permission): ToggleableState? {
        return child.localState?.toggleableState?.value
    }
}
