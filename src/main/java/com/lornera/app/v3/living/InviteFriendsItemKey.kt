/*
 * Maps a list index to the key computed for items[index].
 */
package com.lornera.app.v3.living

class InviteFriendsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
