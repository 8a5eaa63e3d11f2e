/*
 * Content-type lambda that returns null for every item.
 */
package com.lornera.app.v3.agency.branch

object ItemDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
