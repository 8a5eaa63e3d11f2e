/*
 * Runs block in the calling scope, passing it the given value.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runEventBlock(it: Any?, block:(suspend CoroutineScope.(Any?) -> Unit)){
    block.invoke(this, it)
}
