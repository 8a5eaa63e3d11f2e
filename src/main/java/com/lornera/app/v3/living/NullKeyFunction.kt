/*
 * A function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.living

private object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
