/*
 * Calls refreshData once when first composed; the constant Unit key means recomposition never
 * relaunches it.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun BranchUpgradeRefresh(
    refreshData: suspend () -> Unit
) {
    LaunchedEffect(key1 = Unit) {
        refreshData()
    }
}
