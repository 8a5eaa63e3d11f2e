/*
 * Key function that ignores its input and always returns null.
 */
package com.lornera.app.v3.wemedia.mine

object ScreenNoItemKey: (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
