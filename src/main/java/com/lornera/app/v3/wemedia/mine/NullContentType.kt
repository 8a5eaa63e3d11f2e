/*
 * A singleton content-type function that ignores its item and always returns null.
 */
package com.lornera.app.v3.wemedia.mine

object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
