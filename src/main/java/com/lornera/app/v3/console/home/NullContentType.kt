/*
 * Function object that gives every item a null content type.
 */
package com.lornera.app.v3.console.home

object NullContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
