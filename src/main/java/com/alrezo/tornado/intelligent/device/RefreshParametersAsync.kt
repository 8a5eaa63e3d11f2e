/*
 * Forwards the argument unchanged to refreshParametersData, adding no other behaviour.
 */
package com.alrezo.tornado.intelligent.device

internal fun CollectorFragment.refreshParametersAsync(it: Any?) {
    refreshParametersData(it)
}
