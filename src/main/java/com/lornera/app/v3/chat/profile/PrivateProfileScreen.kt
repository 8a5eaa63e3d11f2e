/*
 * Builds the profile page for the other person in a private chat, driven entirely by
 * PrivateProfileViewModel state flows that are collected with lifecycle awareness. The screen
 * starts loading through viewModel.init, then shows loading, error or content depending on those
 * flows. The content shows different controls depending on friendAddState: NONE counts as already
 * being friends, which unlocks the settings, clear-history, send-message and delete options, while
 * the other states show an add-friend button variant. User actions go through view-model calls
 * whose success callbacks show a toast, and some actions first open one of three dialogs whose
 * state objects are created here and rendered before the Scaffold.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState

/**
 * 私聊对象资料页
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivateProfileScreen(
    conversationId: String,
    onBack: () -> Unit,
    onReport: () -> Unit,
    showSendMessage: Boolean = false,
    isSponsor: Boolean = false,
    onSendMessage: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: PrivateProfileViewModel = viewModel()
) {
    // These are State holders rather than plain values, so lambdas that read .value later (for
    // example onEditRemark) see the current value at click time, not the value from when they were
    // remembered.
    val userInfoState = viewModel.userInfo.collectAsStateWithLifecycle()
    val isMuteState = viewModel.isMute.collectAsStateWithLifecycle()
    val isTopState = viewModel.isTop.collectAsStateWithLifecycle()
    val remarkState = viewModel.remark.collectAsStateWithLifecycle()
    val isLoadingState = viewModel.isLoading.collectAsStateWithLifecycle()
    val errorState = viewModel.error.collectAsStateWithLifecycle()
    val friendAddState = viewModel.friendAddState.collectAsStateWithLifecycle()
    val isApplyingState = viewModel.isApplying.collectAsStateWithLifecycle()

    // 是否已经是好友（可以发消息）
    val isFriend = friendAddState.value == FriendAddState.NONE

    // 编辑备注对话框状态
    val editDialogState = rememberEditDialogState()
    // 确认对话框状态（清空聊天记录）
    val confirmDialogState = rememberConfirmDialogState()
    // 删除好友对话框状态
    val deleteFriendDialogState = rememberDeleteFriendDialogState()

    // 仅在首次组合时初始化
    remember {
        // Wrapping init in a keyless remember runs it only when this call site first enters
        // composition; recompositions skip it, and so does a new conversationId passed to the same
        // live composition.
        viewModel.init(conversationId)
        true
    }

    // 编辑备注对话框
    EditDialog(editDialogState)

    // 确认对话框（清空聊天记录）
    ConfirmDialog(confirmDialogState)

    // 删除好友对话框
    DeleteFriendDialog(deleteFriendDialogState)

    // The three dialogs above sit outside the Scaffold and render only after their state's show()
    // is called from the click handlers below.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "个人信息",
                        color = colorResource(R.color.black_v1),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // Fully qualified because the helper Icon imported from this package takes
                        // a painter, while this call needs the Material3 overload that takes an
                        // ImageVector.
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Default.ArrowBack,
                            tint = colorResource(R.color.green_v6),
                            contentDescription = "返回"
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white)
                )
            )
        },
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        DefaultStateLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            pageStateData = when {
                // Loading is checked before error, so when both are set the loading page wins; the
                // content is composed only when not loading and error is null.
                isLoadingState.value -> PageState.LOADING.obtain()
                errorState.value != null -> PageState.ERROR.obtain()
                else -> PageState.CONTENT.obtain()
            }
        ) {
            // The settings rows hold no scroll or layout state of their own; every visible value
            // comes from the collected flows, so this whole column recomposes when any of them
            // changes.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.grey_v2))
            ) {
                // 用户信息区域
                val userInfo = userInfoState.value
                // Falls back from an empty or null userName to userId, then to an empty string:
                // userName "" with userId "u1" gives "u1"; a null userInfo gives "".
                val nickname = (userInfo?.userName?.takeIf { it.isNotEmpty() } ?: userInfo?.userId).orEmpty()

                // The keys are the State object and the dialog state, not the remark text, so the
                // lambda stays the same across remark changes and reads remarkState.value only
                // when the dialog opens.
                val onEditRemark = remember(editDialogState, remarkState, viewModel) {
                    {
                        // The dialog is pre-filled with the current remark and limited to 20
                        // characters; the confirmed text goes to updateRemark, and its boolean
                        // result picks the toast.
                        editDialogState.show(
                            title = "修改备注",
                            value = remarkState.value,
                            hint = "请输入备注名",
                            maxLength = 20,
                        ) { newRemark ->
                            viewModel.updateRemark(newRemark) { success ->
                                if (success) {
                                    ToastUtil.showToast("备注已更新")
                                } else {
                                    ToastUtil.showToast("更新失败")
                                }
                            }
                        }
                    }
                }
                // UserInfoSection gets both the resolved nickname and the raw remark and decides
                // by itself which one is the headline.
                UserInfoSection(
                    avatar = userInfo?.portrait,
                    name = nickname,
                    remark = remarkState.value,
                    isSponsor = isSponsor,
                    onEditRemark = onEditRemark
                )
                // isFriend is true only for FriendAddState.NONE, so APPLIED, CAN_ADD and
                // CANNOT_ADD all hide this block and the clear-history menu below.
                if (isFriend) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // 设置区域（消息免打扰、置顶聊天）- 只有好友才能设置
                    val onMuteChange = remember(viewModel) {
                        { value: Boolean ->
                            viewModel.setMute(value) { success ->
                                if (success) {
                                    // The toast wording follows the requested value, not a value
                                    // read back from the view model.
                                    if (value) {
                                        ToastUtil.showToast("已开启免打扰")
                                    } else {
                                        ToastUtil.showToast("已关闭免打扰")
                                    }
                                } else {
                                    ToastUtil.showToast("操作失败")
                                }
                            }
                        }
                    }
                    // The switches do not hold their own checked state; the visible toggle follows
                    // isTop and isMute, so it flips only when the view model updates those flows.
                    val onTopChange = remember(viewModel) {
                        { value: Boolean ->
                            viewModel.setTop(value) { success ->
                                if (success) {
                                    if (value) {
                                        ToastUtil.showToast("已置顶")
                                    } else {
                                        ToastUtil.showToast("已取消置顶")
                                    }
                                } else {
                                    ToastUtil.showToast("操作失败")
                                }
                            }
                        }
                    }
                    // Each switch sends its new boolean straight to the remembered callback, which
                    // is keyed only on viewModel and therefore stays stable across recompositions.
                    SettingSection(
                        isMute = isMuteState.value,
                        isTop = isTopState.value,
                        onMuteChange = onMuteChange,
                        onTopChange = onTopChange
                    )
                }
                if (isFriend) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // 功能菜单（清空聊天记录）- 只有好友才能操作
                    val onClearMessages = remember(confirmDialogState, viewModel) {
                        {
                            // Clearing happens only after confirmation: the trailing lambda runs
                            // on confirm and only then calls clearMessages.
                            confirmDialogState.show(
                                title = "清空聊天记录",
                                message = "确定要清空聊天记录吗？此操作不可恢复。",
                                confirmText = "清空"
                            ) {
                                viewModel.clearMessages { success ->
                                    if (success) {
                                        ToastUtil.showToast("聊天记录已清空")
                                    } else {
                                        ToastUtil.showToast("清空失败")
                                    }
                                }
                            }
                        }
                    }
                    MenuSection(
                        onClearMessages = onClearMessages
                    )
                }
                // 根据好友添加状态显示不同的按钮
                if (friendAddState.value == FriendAddState.APPLIED) {
                    // 已发送好友申请，显示"等待对方验证"
                    Spacer(modifier = Modifier.height(8.dp))
                    AddFriendButton(
                        text = "等待对方验证",
                        enabled = false
                    )
                } else if (friendAddState.value == FriendAddState.CAN_ADD) {
                    // 可以添加好友，显示"添加好友"按钮
                    Spacer(modifier = Modifier.height(8.dp))
                    val onAdd = remember(viewModel) {
                        {
                            // The success flag is ignored and the server message is shown as is; a
                            // null message becomes an empty toast.
                            viewModel.applyAddFriend { success, message ->
                                ToastUtil.showToast(message ?: "")
                            }
                        }
                    }
                    // While isApplying is true the button is disabled and shows a spinner, so
                    // repeated taps cannot start a second request until the flow returns to false.
                    AddFriendButton(
                        text = if (isApplyingState.value) "添加中..." else "添加好友",
                        enabled = !isApplyingState.value,
                        loading = isApplyingState.value,
                        onClick = onAdd
                    )
                } else if (friendAddState.value == FriendAddState.CANNOT_ADD) {
                    // 不可添加时显示不可点击的"添加好友"按钮
                    Spacer(modifier = Modifier.height(8.dp))
                    AddFriendButton(
                        text = "添加好友",
                        enabled = false
                    )
                }
                // The second condition matches isFriend, so the caller's showSendMessage flag can
                // only hide the button for friends, never show it for non-friends.
                if (showSendMessage && friendAddState.value == FriendAddState.NONE) {

                    Spacer(modifier = Modifier.height(8.dp))
                    // 发消息按钮
                    SendMessageButton(
                        onClick = onSendMessage
                    )
                }

                // 发出的好友申请提示
                if (isSponsor) {
                    // Shown only when the caller marks this profile as coming from a request we
                    // sent; it does not depend on friendAddState.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "我发出的好友申请",
                        color = colorResource(R.color.grey_v4),
                        fontSize = 12.sp
                    )
                }

                // The weight spacer tries to push the action row toward the bottom of the column,
                // below every optional block above.
                Spacer(modifier = Modifier.weight(1f))

                // 底部按钮区域
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    if (isFriend) {
                        // Only friends get the delete action; after confirmation the dialog passes
                        // a deleteHistory flag that is forwarded unchanged to delFriend.
                        val onDelete = remember(deleteFriendDialogState, viewModel) {
                            {
                                deleteFriendDialogState.show(
                                    onConfirm = { deleteHistory ->
                                        viewModel.delFriend(deleteHistory) { success, msg ->
                                            if (success) {
                                                // A server message, when present, replaces the
                                                // default text in both the success and the failure
                                                // toast.
                                                ToastUtil.showToast(msg ?: "已删除好友")
                                            } else {
                                                ToastUtil.showToast(msg ?: "操作失败")
                                            }
                                        }
                                    }
                                )
                            }
                        }
                        // 删除好友按钮
                        TextButton(onClick = onDelete) {
                            Text(
                                text = "删除好友",
                                color = colorResource(R.color.red_v1),
                                fontSize = 16.sp
                            )
                        }

                        Spacer(modifier = Modifier.width(10.dp))

                    }
                    // onBack is a key because the success path calls it to leave the page; without
                    // it the remembered lambda could keep an outdated navigation callback.
                    val onBlock = remember(viewModel, onBack) {
                        {
                            // Blocking has no confirmation step and is open to friends and
                            // non-friends alike; the screen is closed only after a successful
                            // result.
                            viewModel.addToBlockList { success, msg ->
                                if (success) {
                                    ToastUtil.showToast("已加入黑名单")
                                    onBack()
                                } else {
                                    ToastUtil.showToast(msg ?: "操作失败")
                                }
                            }
                        }
                    }
                    // 加入黑名单按钮
                    TextButton(onClick = onBlock) {
                        Text(
                            text = "加入黑名单",
                            color = colorResource(R.color.red_v1),
                            fontSize = 16.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // 举报按钮
                    TextButton(onClick = onReport) {
                        // Report goes straight to the caller's callback, with no view-model call
                        // or dialog here.
                        Text(
                            text = "举报",
                            color = colorResource(R.color.red_v1),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * 用户信息区域
 */
@Composable
private fun UserInfoSection(
    avatar: String?,
    name: String,
    remark: String,
    isSponsor: Boolean,
    onEditRemark: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Lays out a circular avatar with two text lines and a tappable remark row; when the remark is
    // empty it falls back to the nickname throughout.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        AsyncImage(
            model = avatar ?: R.drawable.nong,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.grey_v2), CircleShape),
            placeholder = painterResource(R.drawable.nong),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(16.dp))

        // 昵称和备注名
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A non-empty remark replaces the nickname as the headline: remark "Al" with name
            // "Alan" shows "Al" in bold and "Alan" on the line below.
            Text(
                text = remark.ifEmpty {
                    name
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "昵称：$name",
                color = colorResource(R.color.grey_v3),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The whole row, text and brush icon together, is the tap target for editing, with no
            // ripple feedback.
            Row(
                modifier = Modifier.clickableNoRipple(onClick = {
                    // 点击修改备注
                    onEditRemark()
                }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty remark is shown as a "not set" text here, even though the headline
                // already falls back to the name.
                Text(
                    text = "备注名：${remark.ifEmpty { "未设置" }}",
                    color = colorResource(R.color.grey_v3),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_brush_24),
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.grey_v3)
                )
            }
        }
    }
}

/**
 * 设置区域（消息免打扰、置顶聊天）
 */
@Composable
private fun SettingSection(
    isMute: Boolean,
    isTop: Boolean,
    onMuteChange: (Boolean) -> Unit,
    onTopChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // A stateless white block of two switch rows; the checked values come in as parameters and
    // changes go out through the callbacks.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
    ) {
        // 消息免打扰
        SettingItem(
            title = "消息免打扰",
            trailing = {
                Switch(
                    checked = isMute,
                    onCheckedChange = onMuteChange
                )
            }
        )

        // 置顶聊天
        SettingItem(
            title = "置顶聊天",
            trailing = {
                Switch(
                    checked = isTop,
                    onCheckedChange = onTopChange
                )
            }
        )
    }
}

/**
 * 功能菜单（清空聊天记录）
 */
@Composable
private fun MenuSection(
    onClearMessages: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A single tappable row whose trailing arrow is decorative, so it gets a null content
    // description.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
    ) {
        // 清空聊天记录
        SettingItem(
            title = "清空聊天记录",
            trailing = {
                Image(
                    painter = painterResource(R.drawable.ic_setting_forward),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null
                )
            },
            onClick = onClearMessages
        )
    }
}

/**
 * 设置项
 */
@Composable
private fun SettingItem(
    title: String,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    titleColor: Color? = null
) {
    // The click modifier is only attached when onClick is non-null, so rows like the switch rows
    // take no tap; because it sits before padding, the padded area is clickable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if(onClick!=null) Modifier.clickableNoRipple(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted title takes the remaining width, which pushes trailing to the right edge;
        // titleColor, when given, overrides the default black.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor ?: colorResource(R.color.black_v1),
            fontSize = 16.sp
        )
        trailing()
    }
}

/**
 * 发消息按钮
 */
@Composable
private fun SendMessageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable comes before the vertical padding, so the full 12dp band above and below the text
    // responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .clickableNoRipple(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "发消息",
            color = colorResource(R.color.green_v6),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * 添加好友按钮
 *
 * @param text 按钮文本
 * @param enabled 是否可点击
 * @param loading 是否显示 loading
 * @param onClick 点击回调
 */
@Composable
private fun AddFriendButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Enabled state alone picks the colour, so a disabled button shows grey text even while its
    // loading spinner is visible.
    val textColor = if (enabled) {
        colorResource(R.color.green_v6)
    } else {
        colorResource(R.color.grey_v3)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .then(
                if (enabled && onClick != null) {
                    // A tap needs both enabled and a non-null onClick; the disabled variants above
                    // pass no handler, so they stay inert.
                    Modifier.clickableNoRipple(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // loading 时显示进度圈
        if (loading) {
            // The spinner and its 8dp gap come before the text, so the centred group shifts to fit
            // them while loading.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = colorResource(R.color.grey_v1),
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        Text(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
