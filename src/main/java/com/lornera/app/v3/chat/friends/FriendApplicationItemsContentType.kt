/*
 * Maps a lazy list index to that item's content type by looking the item up and applying the given
 * function.
 */
package com.lornera.app.v3.chat.friends

import com.lornera.jim.model.FriendApplicationItem

internal class FriendApplicationItemsContentType(
    private val contentType: (FriendApplicationItem) -> Any?,
    private val items: List<FriendApplicationItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
