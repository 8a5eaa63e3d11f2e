package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon

/**
 * A group's profile: its members (tap one for their profile), name, my name in the group, announcement, mute and
 * pin switches, clearing the messages, report, quitting the group, and the chat when [showSendMessage].
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun GroupProfileScreen(
    conversationId: String,
    onBack: () -> Unit,
    onReport: () -> Unit,
    onUserClick: (String) -> Unit,
    showSendMessage: Boolean = false,
    onSendMessage: () -> Unit = {},
    viewModel: GroupProfileViewModel = viewModel(),
) {
    // Runs again only when conversationId changes, not on recomposition.
    LaunchedEffect(conversationId) { viewModel.init(conversationId) }
    val members by viewModel.members.collectAsStateWithLifecycle()
    val expanded by viewModel.isExpanded.collectAsStateWithLifecycle()
    val groupName by viewModel.groupName.collectAsStateWithLifecycle()
    val myName by viewModel.grpDisplayName.collectAsStateWithLifecycle()
    val announcement by viewModel.announcement.collectAsStateWithLifecycle()
    val isMute by viewModel.isMute.collectAsStateWithLifecycle()
    val isTop by viewModel.isTop.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val editDialogState = rememberEditDialogState()
    val confirmDialogState = rememberConfirmDialogState()
    // Shared by the three edit dialogs to report the result as a toast.
    val done: (Boolean) -> Unit = { ToastUtil.showToast(if (it) "已更新" else "更新失败") }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("聊天详情") },
            navigationIcon = { IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) } },
        )
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            // An error is shown above the content. The rest of the screen still renders.
            if (error != null) Text(error.orEmpty(), color = colorResource(R.color.red), modifier = Modifier.padding(16.dp))
            // Collapsed, it shows getDisplayMembers(). Expanded, it shows every member.
            FlowRow(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                (if (expanded) members else viewModel.getDisplayMembers()).forEach { member ->
                    Column(
                        Modifier.width(56.dp).clickable { onUserClick(member.userId) }.padding(vertical = 6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(
                            model = member.avatar,
                            modifier = Modifier.size(44.dp).clip(CircleShape).background(colorResource(R.color.grey_v3)),
                        )
                        // Members without a nickname show their userId.
                        Text(member.nickname ?: member.userId, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
            if (viewModel.shouldShowExpandButton()) {
                // The label shows the full member count, not the number displayed.
                GroupRow(if (expanded) "收起" else "查看全部群成员 (${members.size})") { viewModel.toggleExpanded() }
            }
            GroupRow("群聊名称", groupName) {
                editDialogState.show(title = "修改群聊名称", value = groupName) { viewModel.updateGroupName(it, done) }
            }
            GroupRow("我在本群的昵称", myName) {
                editDialogState.show(title = "修改我在本群的昵称", value = myName) { viewModel.updateGroupDisplayName(it, done) }
            }
            GroupRow("群公告", announcement) {
                // Only the announcement may be saved blank, to clear it, and it is capped at 200
                // characters. The name fields use the dialog's defaults.
                editDialogState.show(title = "修改群公告", value = announcement, maxLength = 200, allowBlank = true) {
                    viewModel.updateAnnouncement(it, done)
                }
            }
            // No toast here. Each switch shows the view model's state, not the last tap.
            GroupSwitchRow("消息免打扰", isMute) { viewModel.setMute(it) }
            GroupSwitchRow("置顶聊天", isTop) { viewModel.setTop(it) }
            GroupRow("清空聊天记录") {
                confirmDialogState.show(message = "确定清空本群的聊天记录吗？") {
                    // Clearing runs only after the user confirms.
                    viewModel.clearMessages { ToastUtil.showToast(if (it) "已清空" else "清空失败") }
                }
            }
            GroupRow("投诉", onClick = onReport)
            GroupRow("退出群聊") {
                confirmDialogState.show(message = "确定退出该群聊吗？") {
                    // Success leaves the screen through onBack. On failure the screen stays and a
                    // toast is shown.
                    viewModel.quitGroup { ok -> if (ok) onBack() else ToastUtil.showToast("退出失败") }
                }
            }
            if (showSendMessage) {
                Spacer(Modifier.height(16.dp))
                Button(onClick = onSendMessage, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text("发消息") }
            }
        }
    }
    // One dialog of each kind serves every row. A row's show() replaces its title, value and
    // callback.
    EditDialog(editDialogState)
    ConfirmDialog(confirmDialogState)
}

@Composable
private fun GroupRow(title: String, value: String = "", onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = colorResource(R.color.black_v1), fontSize = 15.sp)
        Spacer(Modifier.width(12.dp))
        // The value takes the remaining width and is cut to one line, so the chevron stays at the
        // row's end.
        Text(value, color = colorResource(R.color.grey_v3), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f))
        Icon(painterResource(R.drawable.ic_baseline_chevron_right_24), tint = colorResource(R.color.grey_v3))
    }
}

@Composable
private fun GroupSwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = colorResource(R.color.black_v1), fontSize = 15.sp, modifier = Modifier.weight(1f))
        // The switch takes its own taps. The row itself is not clickable.
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
