/*
 * Sets a checked state from a package's valid field through setCheckedState.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.console.Tenant_package

internal class PackagesValidToggleTask(
    private val model: Tenant_package,
    private val checked: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Only valid == 1 checks it; 0 or any other value unchecks it.
        setCheckedState(checked = checked, value = model.valid == 1)
    }
}
