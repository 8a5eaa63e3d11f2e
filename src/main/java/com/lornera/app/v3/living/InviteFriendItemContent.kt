/*
 * Draws one selectable friend row of an invite list. The lazy list calls invoke with an index, and
 * invoke passes items[index] to friendRow, which shows the avatar, the name and a checkbox.
 * Selection lives in the shared selectedIds state. isSelected is read through
 * inviteFriendsSelectedIds each time the row composes. Tapping the row or the checkbox stores a
 * new set, with the friend's userId added or removed, through setInviteFriendsSelectedIds. invoke
 * skips the row when the flags mark both item and index unchanged.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.jim.model.FriendData
import com.alrezo.tornado.R

@OptIn(InternalComposeApi::class)
class InviteFriendItemContent(
    private val items: List<FriendData>,
    private val selectedIds: MutableState<Set<String>>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val friendRow: @Composable (FriendData) -> Unit = { friend ->
        val isSelected = inviteFriendsSelectedIds(selectedIds).contains(friend.userId)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoRipple {
                    // isSelected holds the value from when the row last composed, but the new set
                    // is built from a fresh read. Set plus or minus leaves the set equal when the
                    // id is already in, or already out.
                    if (isSelected) {
                        setInviteFriendsSelectedIds(selectedIds, inviteFriendsSelectedIds(selectedIds) - friend.userId)
                    } else {
                        setInviteFriendsSelectedIds(selectedIds, inviteFriendsSelectedIds(selectedIds) + friend.userId)
                    }
                }
                .padding(horizontal = 4.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null avatar falls back to the nong drawable, which is also the placeholder. The
            // grey circle is drawn behind the clipped image.
            AsyncImage(
                model = friend.avatar ?: R.drawable.nong,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.grey_v2), CircleShape),
                placeholder = painterResource(R.drawable.nong),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Falls back to userId when nickname is null. weight(1f) gives the name the width left
            // over, so the checkbox stays at the row's end and a long name ends in an ellipsis.
            Text(
                text = friend.nickname ?: friend.userId,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            // Unlike the row click, this branch follows the checked value the checkbox reports
            // rather than isSelected.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { checked ->
                    if (checked) {
                        setInviteFriendsSelectedIds(selectedIds, inviteFriendsSelectedIds(selectedIds) + friend.userId)
                    } else {
                        setInviteFriendsSelectedIds(selectedIds, inviteFriendsSelectedIds(selectedIds) - friend.userId)
                    }
                }
            )
        }
    }

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // In each flag pair, 0x4 or 0x20 marks item or index changed and 0x2 or 0x10 marks it
        // unchanged. A pair is filled in only when the caller left it empty.
        if ((changed and 0x6 == 0)) {
            changed = changed or (if (composer.changed(item)) 0x4 else 0x2)
        }
        if ((changed and 0x30 == 0)) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Runs unless the masked flags equal 0x92, which needs both unchanged marks.
        if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            val friend = items[index]
            composer.startReplaceGroup(-1353605649)

            // A composable lambda compiles to a ComposableLambda, whose invoke takes the composer and change
            // flags (a cast to a function type fails: the runtime checks the arity of its first function interface)
            (friendRow as ComposableLambda).invoke(friend, composer, 0)

            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
