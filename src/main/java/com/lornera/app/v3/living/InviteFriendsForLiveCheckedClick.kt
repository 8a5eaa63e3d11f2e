/*
 * Click callback that toggles a friend's userId in the shared set, using the checked value fixed
 * at construction.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.FriendData

import kotlin.collections.minus
import kotlin.collections.plus

internal class InviteFriendsForLiveCheckedClick(
    private val checked: Boolean,
    private val friend: FriendData,
    private val selectedIds: MutableState<Set<String>>,
) : Function0<Unit> {
    override fun invoke() {
        // If checked is stale, e.g. false while the id is already present, set + leaves it
        // unchanged.
        selectedIds.value =
            if (checked) selectedIds.value - friend.userId
            else selectedIds.value + friend.userId
    }
}
