/*
 * A key function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.wemedia.release

private object NoItemKey : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? = null

}
