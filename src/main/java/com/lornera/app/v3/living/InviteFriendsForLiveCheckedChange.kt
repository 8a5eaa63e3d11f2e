/*
 * Selection-change callback that adds the friend's userId to the shared set when selected is true
 * and removes it otherwise.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.FriendData

import kotlin.collections.minus
import kotlin.collections.plus

internal class InviteFriendsForLiveCheckedChange(
    private val friend: FriendData,
    private val selectedIds: MutableState<Set<String>>,
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        // A new set is assigned rather than mutated, so observers of the MutableState see the
        // change.
        selectedIds.value =
            if (selected) selectedIds.value + friend.userId
            else selectedIds.value - friend.userId
    }
}
