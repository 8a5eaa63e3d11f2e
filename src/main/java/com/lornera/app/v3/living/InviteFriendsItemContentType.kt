/*
 * Maps an index to contentType applied to items[index]; items may hold nulls.
 */
package com.lornera.app.v3.living

class InviteFriendsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
