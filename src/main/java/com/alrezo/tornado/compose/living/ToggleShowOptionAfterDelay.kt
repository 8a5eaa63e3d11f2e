/*
 * Waits five seconds, then flips showOption, so a shown option hides and a hidden one shows.
 */
package com.alrezo.tornado.compose.living

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@SuppressLint("CoroutineCreationDuringComposition")
private suspend fun toggleShowOptionAfterDelay(
    showOption: MutableState<Boolean>
) {
    delay(5000)
    showOption.value = !showOption.value
}
