/*
 * Key function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.wemedia.mine

object XcMyArticlesItemsNullKey : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Any?): Nothing? = null
}
