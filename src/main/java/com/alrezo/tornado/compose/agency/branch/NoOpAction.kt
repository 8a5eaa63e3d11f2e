/*
 * A zero-argument action whose invoke does nothing, for places that require a callback.
 */
package com.alrezo.tornado.compose.agency.branch

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
