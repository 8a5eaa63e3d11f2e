/*
 * A function object that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.wemedia.mine

object BuildArticleTinyItemItemsDefault1 : Function1<Any?, Void?> {
    override fun invoke(obj: Any?): Void? {
        return null
    }
}
