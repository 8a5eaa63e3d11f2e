package com.lornera.myktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the owner's lifecycle scope, so it is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.lifeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * Like [lifeLaunch], but an exception thrown by [block] is printed instead of crashing the app.
 */
fun LifecycleOwner.lifeLaunchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }, block = block)

/**
 * Prints [message] to standard output (debug tracing).
 */
fun printlnDebug(message: Any?) {
    // Goes to System.out, which Android writes to logcat under the tag "System.out". Nothing here
    // checks for a debug build.
    println(message)
}
