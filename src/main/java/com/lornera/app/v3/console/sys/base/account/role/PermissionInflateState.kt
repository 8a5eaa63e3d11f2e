package com.lornera.app.v3.console.sys.base.account.role

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.PermissionState
import kotlinx.coroutines.launch

/**
 * Gives every node of a permission tree a fresh PermissionState and its parentPerm. While the
 * lifecycle owner lives, each toggle change of a node recomputes its parent's tri-state through
 * ParentPermissionCollector, so checking children updates the parents up to the root.
 */
fun List<Permission>.inflateState(lifecycleOwner: LifecycleOwner, parent: Permission? = null) {
    forEach { permission ->
        val state = PermissionState()
        // A fresh state replaces any earlier one, so a second call drops existing checks.
        // Collectors of the old state keep running until the lifecycle ends.
        permission.localState = state
        permission.parentPerm = parent
        permission.permissions?.inflateState(lifecycleOwner, permission)
        if (parent != null) {
            // Roots have no parent to update, so they get no collector. Each collector stops when
            // the owner's lifecycle is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                state.toggleableState.collect(ParentPermissionCollector(parent))
            }
        }
    }
}
