/*
 * A function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.chat.friends

internal object FriendApplicationItemsNullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
