/*
 * Key function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.wemedia.release

object ItemKeyDefault : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
