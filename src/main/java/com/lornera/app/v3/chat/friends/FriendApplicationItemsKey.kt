/*
 * Turns a lazy list index into a key by applying the key function to the item at that index.
 */
package com.lornera.app.v3.chat.friends

import com.lornera.jim.model.FriendApplicationItem

internal class FriendApplicationItemsKey(
    private val key: (FriendApplicationItem) -> Any,
    private val items: List<FriendApplicationItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
