/*
 * Content-type function that returns null for every item it is given.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
