/*
 * Supplies a key function that returns null for any item.
 */
package com.lornera.app.v3.console.home

object HomeMonitorListDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
