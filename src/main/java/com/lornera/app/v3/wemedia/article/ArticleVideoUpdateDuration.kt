/*
 * Runs the supplied duration update callback once, right away.
 */
package com.lornera.app.v3.wemedia.article

internal fun articleVideoUpdateDuration(updateDuration: () -> Unit) {
    updateDuration()
}
