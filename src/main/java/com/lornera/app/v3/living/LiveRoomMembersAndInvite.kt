package com.lornera.app.v3.living

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.uiv2.FengViewModel
import kotlinx.coroutines.launch

/**
 * Reads and setters over the invite screen's holders. A set equal to the current one does not
 * trigger recomposition.
 */
internal fun inviteFriendsSelectedIds(selectedIds: MutableState<Set<String>>): Set<String> = selectedIds.value

internal fun setInviteFriendsSelectedIds(selectedIds: MutableState<Set<String>>, ids: Set<String>) {
    selectedIds.value = ids
}

internal fun setInviteFriendsSending(sending: MutableState<Boolean>, value: Boolean) {
    sending.value = value
}

internal fun setInviteFriendsOnSuccess(onSuccess: MutableState<Boolean>, value: Boolean) {
    onSuccess.value = value
}

/** The members of the room's chat group (option tile 7): add as friend, mute, kick. */
@Composable
fun GroupMembersManageForLive(viewModel: LiveRoomViewModel) {
    val room by viewModel.roomModel.observeAsState()
    // Without a group id, members are not loaded, but the friend list still is.
    val groupId = room?.chatGroupsID.orEmpty()
    val members by viewModel.groupMembers.observeAsState()
    val friends by viewModel.friendList.observeAsState()
    val scope = rememberCoroutineScope()
    val opLoading = remember { mutableStateOf(false) }
    // Re-runs when the room arrives and the group id changes from empty.
    LaunchedEffect(groupId) {
        if (groupId.isNotEmpty()) viewModel.loadGroupMembers(groupId)
        viewModel.loadFriendList()
    }
    val items = members.orEmpty()
    // Rebuilt on each composition with the signed-in user's id and the friends' ids as a set.
    val content = GroupMembersManageForLiveItemContent(
        items,
        FengViewModel.userBean.userID.toString(),
        friends.orEmpty().map { it.userId }.toSet(),
        scope,
        viewModel,
        groupId,
        opLoading,
    )
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp).padding(horizontal = 12.dp)) {
        // Keys are user ids, so a duplicate id among members makes the list throw.
        items(items.size, key = { items[it].userId }) { content(this, it) }
    }
}

/** Friends to invite to the room (option tile 6): the checked ones get the room's card. */
@Composable
fun InviteFriendsForLive(viewModel: LiveRoomViewModel) {
    val friends by viewModel.friendList.observeAsState()
    // The selection survives recomposition but not a configuration change.
    val selectedIds = remember { mutableStateOf(setOf<String>()) }
    val sending = remember { mutableStateOf(false) }
    val onSuccess = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { viewModel.loadFriendList() }
    val items = friends.orEmpty()
    // The holder is passed, not its value, so checking a friend does not rebuild the content.
    val content = remember(items) { InviteFriendItemContent(items, selectedIds) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp).padding(horizontal = 12.dp)) {
            items(items.size, key = { items[it].userId }) { index -> content(this, index, currentComposer, 0) }
        }
        Button(
            onClick = { scope.launch { inviteFriendsSend(viewModel, sending, selectedIds, onSuccess) } },
            enabled = selectedIds.value.isNotEmpty() && !sending.value,
            modifier = Modifier.padding(10.dp)
        ) { Text("发送邀请") }
    }
    // Confirming also clears the selection; dismissing outside the dialog keeps it.
    if (onSuccess.value) {
        AlertDialog(
            onDismissRequest = { onSuccess.value = false },
            title = { Text("已发送邀请") },
            confirmButton = {
                TextButton(onClick = {
                    onSuccess.value = false
                    selectedIds.value = emptySet()
                }) { Text("确认", fontWeight = FontWeight.Bold) }
            }
        )
    }
}
