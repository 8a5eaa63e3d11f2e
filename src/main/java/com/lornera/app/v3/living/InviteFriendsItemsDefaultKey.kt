/*
 * Ignores its argument and returns null for every input.
 */
package com.lornera.app.v3.living

object InviteFriendsItemsDefaultKey : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? {
        return null
    }
}
