/*
 * A content-type function that returns null for every item, whatever it is.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import kotlin.jvm.functions.Function1

object ItemsDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
