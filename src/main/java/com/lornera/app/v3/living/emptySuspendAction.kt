/*
 * A suspending no-op that returns at once without suspending.
 */
package com.lornera.app.v3.living

suspend fun emptySuspendAction() {
}
