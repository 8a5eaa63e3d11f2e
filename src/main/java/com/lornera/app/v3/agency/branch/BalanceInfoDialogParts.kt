/*
 * Small composable pieces for a message dialog driven by a single nullable MutableState pair. The
 * title and text read it through balanceInfoMessage, and the confirm button passes null to
 * setBalancePair.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// The shown balance message: first is the title, second the body; null hides it.
private fun balanceInfoMessage(state: MutableState<Pair<String, String>?>): Pair<String, String>? {
    // Returns the current pair as it is. Reading value here during composition subscribes the
    // calling composable to later changes.
    return state.value
}

@Composable
private fun BalanceInfoTitle(state: MutableState<Pair<String, String>?>) {
    // Only call while a message is shown: the !! throws if the state holds null.
    Text(balanceInfoMessage(state)!!.first)
}

@Composable
private fun BalanceInfoText(state: MutableState<Pair<String, String>?>) {
    // This has the same precondition as the title: a null message throws here.
    Text(balanceInfoMessage(state)!!.second)
}

@Composable
private fun BalanceInfoConfirmButton(state: MutableState<Pair<String, String>?>) {
    // Clearing the message closes the balance info.
    val onClick: () -> Unit = remember {
        {
            // The lambda is remembered once, so it must read the state on click rather than
            // capture its value; closing clears title and body together.
            setBalancePair(state, null)
        }
    }
    TextButton(onClick = onClick) {
        Text("OK")
    }
}
