/*
 * Launches the given suspend call in a new coroutine on the scope without waiting.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun xcUserListRandomAttention(
    scope: CoroutineScope,
    getXcRandomAttention: suspend () -> Unit,
) {
    scope.launch {
        getXcRandomAttention()
    }
}
