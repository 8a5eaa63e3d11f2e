/*
 * Triggers refreshData once on first composition, unless auth info already exists.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.AuthInfoDetails

@Composable
fun BranchUpgradeAuthRefresh(
    refreshData: suspend () -> Unit, authInfo: State<AuthInfoDetails?>
) {
    // The Unit key stops recomposition from relaunching the load.
    LaunchedEffect(key1 = Unit) {
        // Load only when no auth info is present yet
        if (authInfo.value == null) {
            refreshData()
        }
    }
}
