/*
 * Function object that ignores its argument and always returns null.
 */
package com.lornera.app.v3.wemedia.mine

import kotlin.jvm.functions.Function1

object XcUserListItemNullKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
