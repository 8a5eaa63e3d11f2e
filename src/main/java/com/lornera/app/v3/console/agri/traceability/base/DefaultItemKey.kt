/*
 * Supplies a key function that returns null for any item given.
 */
package com.lornera.app.v3.console.agri.traceability.base

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
