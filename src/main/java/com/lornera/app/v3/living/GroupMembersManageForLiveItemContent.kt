/*
 * Renders one row of a lazy group-member list: a round avatar, the display name, an optional role
 * badge and action icons for the member at the given index. The class holds the whole list plus
 * shared context (current user id, friend ids, coroutine scope, view model, group id and a loading
 * flag), and invoke is called once per row. Action icons appear only on other members' rows. The
 * add-friend icon appears only for non-friends, the mute icon is hidden for role 1, and the remove
 * icon is always shown. Every click handler receives the same scope, viewModel and opLoading
 * state, so all rows share one loading flag.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.jim.model.GroupMemberData
import com.alrezo.tornado.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupMembersManageForLiveItemContent(
    private val items: List<GroupMemberData>,
    private val currentUserId: String,
    private val friendIds: Set<String>,
    private val scope: CoroutineScope,
    private val viewModel: LiveRoomViewModel,
    private val groupId: String,
    private val opLoading: MutableState<Boolean>,
) {
    /**
     * itemScope is not read here. The Row's own scope supplies Modifier.weight.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until items.size, or items[index] throws IndexOutOfBoundsException.
        val member: GroupMemberData = items[index]
        // role 1 is the group owner, role 2 an admin
        val isMaster = member.role == 1
        // The avatar uses member.avatar when it is non-null, else the drawable id R.drawable.nong,
        // which is also the placeholder.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = CenterVertically
        ) {
            //头像
            AsyncImage(
                if (member.avatar != null) member.avatar else R.drawable.nong,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.grey_v2), CircleShape),
                placeholder = painterResource(R.drawable.nong),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(10.dp))
            // With a null nickname the userId is shown instead. weight(1f) gives the name all
            // leftover width, so badges and icons keep their size and a long name is cut to one
            // ellipsized line.
            Text(
                member.nickname ?: member.userId,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // There is no else branch, so any other role value, e.g. 0 or 3, shows no badge.
            when (member.role) {
                1 -> {
                    Text(
                        "群主",
                        fontSize = 11.sp,
                        color = colorResource(R.color.red),
                        modifier = Modifier
                            .background(
                                colorResource(R.color.red).copy(alpha = 0.1f),
                                CircleShape
                            )
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }

                2 -> {
                    Text(
                        "管理员",
                        fontSize = 11.sp,
                        color = colorResource(R.color.blue),
                        modifier = Modifier
                            .background(
                                colorResource(R.color.blue).copy(alpha = 0.1f),
                                CircleShape
                            )
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }

            }
            // A member whose userId equals currentUserId gets a row with no action icons at all.
            if (member.userId != currentUserId) {
                // Matching is by exact userId string in friendIds.
                if (!friendIds.contains(member.userId)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add_friends_new),
                        tint = colorResource(R.color.black_v1),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(20.dp)
                            .clickableNoRipple(onClick = AddFriendClick(scope, opLoading, viewModel, member)),
                    )
                }
                // Only isMute == 1 counts as muted. Any other value, e.g. 0, is treated as
                // unmuted. The flag picks the icon and grey tint and is passed to the click
                // handler as the current state.
                val mutedNow = member.isMute == 1
                // Only role 1 is excluded, so admins (role 2) still get the mute icon.
                if (!isMaster) {
                    Icon(
                        painter = painterResource(if (mutedNow) R.drawable.ic_baseline_volume_up_24 else R.drawable.jinyan),
                        tint = colorResource(if (mutedNow) R.color.grey else R.color.black_v1),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(20.dp)
                            .clickableNoRipple(onClick = SetMemberMuteClick(scope, opLoading, viewModel, groupId, member, mutedNow)),
                    )
                }
                // Unlike the mute icon, this one is not gated on role, so the owner's row shows it
                // too.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
                    tint = colorResource(R.color.red),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(20.dp)
                        .clickableNoRipple(onClick = KickMemberClick(scope, opLoading, viewModel, groupId, member)),
                )
            }
        }
    }
}
