/*
 * Ignores its argument and returns null for every item.
 */
package com.lornera.app.v3.wemedia.mine

object XcMyHistoriesScreenNullKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
