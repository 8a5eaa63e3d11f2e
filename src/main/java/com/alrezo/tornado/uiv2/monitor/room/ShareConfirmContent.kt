/*
 * Shows a bottom sheet that asks the user to confirm sharing a live-room card to one already
 * chosen conversation, with an optional message. A LaunchedEffect fills remembered name and avatar
 * state for the receiver, and the header row redraws as that state changes. The card preview is
 * built from the same keyId, name, cover and location that handleSend later passes to
 * sendWindowCard along with the typed text. The sending flag set by handleSend drives the send
 * button's label and whether it takes clicks. Every way out of the sheet, including a successful
 * send, ends in onDismiss, and the caller must answer it by removing this composable.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.raldazo.im.JIM
import com.raldazo.im.model.Conversation
import com.lornera.app.v3.chat.LiveRoomCardBubble
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.singletonCoil
import com.lornera.jim.custom.model.CardLiveRoomMessage
import com.lornera.jim.fetchGroupInfoSync
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.getGroupInfo
import com.lornera.jim.getUserInfo
import com.lornera.jim.helper.sendWindowCard
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * 分享二次确认界面
 * 用于在选择会话后显示确认信息和附言输入
 */
@Composable
internal fun ShareConfirmContent(
    conversation: Conversation?,
    keyId: Int,
    name: String?,
    cover: String?,
    location: String?,
    onDismiss: () -> Unit
) {
    // Receiver label. It is empty only until the effect runs for a non-null conversation, and from
    // then on it is at least the conversation id.
    val receiverName = remember { mutableStateOf("") }
    // Avatar model for AsyncImage. It stays null when neither the local nor the fetched info has a
    // portrait, so the placeholder image keeps showing.
    val receiverAvatar = remember { mutableStateOf<String?>(null) }
    // True from the tap that starts a send until that send fails. The send button reads it for
    // both its label and whether it accepts clicks.
    val sending = remember { mutableStateOf(false) }
    // Optional message text. It is read inside the launched coroutine, and an untouched field
    // sends an empty string.
    val messageText = remember { mutableStateOf("") }
    // Scope owned by this composition, used only by handleSend to run the send.
    val scope = rememberCoroutineScope()

    // Keyed on conversation, so picking another conversation cancels the running lookup and starts
    // a new one. A null conversation leaves the name empty and the avatar null, and sending is
    // then refused in handleSend.
    LaunchedEffect(conversation) {
        conversation ?: return@LaunchedEffect
        // The id serves both as the fallback label and as the key for the remote user or group
        // fetch.
        val id = conversation.conversationId
        // Show the raw conversation id first, so the row is never blank while the lookup runs or
        // if it fails. Later steps only replace it with a non-empty name.
        receiverName.value = id
        // Only private and group conversations are looked up. Any other type keeps the id as its
        // label and has no avatar.
        when (conversation.conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                // Prefer the locally held user info and fetch from the server only when none is
                // stored. An empty userName falls back to the id, as does a failed fetch.
                val local = conversation.getUserInfo()
                if (local != null) {
                    // For example, a userName of null or "" shows the id, while "abc" shows "abc".
                    receiverName.value = local.userName?.takeIf { it.isNotEmpty() } ?: id
                    // A null portrait here leaves the avatar at its placeholder.
                    receiverAvatar.value = local.portrait
                } else {
                    val fetched = fetchUserInfoSync(JIM.getInstance().userInfoManager, id).getOrNull()
                    if (fetched != null) {
                        receiverName.value = fetched.userName?.takeIf { it.isNotEmpty() } ?: id
                        receiverAvatar.value = fetched.portrait
                    }
                }
            }
            Conversation.ConversationType.GROUP -> {
                // Groups follow the same local-then-remote order. A failed fetch yields null
                // through getOrNull and keeps the id as the name.
                var gi = conversation.getGroupInfo()
                if (gi == null) {
                    gi = fetchGroupInfoSync(JIM.getInstance().userInfoManager, id).getOrNull()
                }
                if (gi != null) {
                    // Same empty-name rule as for users: a null or "" groupName shows the id.
                    receiverName.value = gi.groupName?.takeIf { it.isNotEmpty() } ?: (id)
                    receiverAvatar.value = gi.portrait
                }
            }
            else -> {}
        }
    }

    // 发送分享卡片，发送中时忽略重复点击
    fun handleSend() {
        // A guard against a second tap landing before recomposition turns the button's clickable
        // off, so only one card is sent per attempt.
        if (sending.value) {
            return
        }
        // Without a conversation there is nowhere to send to, so the sheet closes instead of
        // staying open with a dead button.
        if (conversation == null) {
            ToastUtil.showToast("会话信息丢失，请重新选择")
            onDismiss()
            return
        }
        // Set before launching, so the button shows "发送中..." and is disabled for the whole
        // request.
        sending.value = true
        // Launched in the composition's scope, so leaving the composition cancels an unfinished
        // send.
        scope.launch {
            // The card fields passed here are the same ones that build the preview below, so the
            // sent card matches what the user saw. The message is whatever is typed when this line
            // runs.
            val result = sendWindowCard(
                conversation = conversation,
                keyId = keyId,
                name = name,
                cover = cover,
                message = messageText.value,
                location = location
            )
            // On success the sheet closes and sending stays true, so the button never re-enables
            // while the sheet closes.
            result.onSuccess {
                ToastUtil.showToast("已发送")
                onDismiss()
            }.onFailure { e ->
                ToastUtil.showToast(e.message ?: "发送失败")
                // Only a failure re-enables the button. The typed message is kept for a retry.
                sending.value = false
            }
        }
    }

    // 主题色
    val pageBg = colorResource(id = com.alrezo.tornado.R.color.grey_v2)
    val titleColor = colorResource(id = com.alrezo.tornado.R.color.black_v1)
    val hintColor = colorResource(id = com.alrezo.tornado.R.color.grey_v3)
    val primaryColor = colorResource(id = com.alrezo.tornado.R.color.green_v6)
    val secondaryColor = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_300)
    // Unlike the colours above, this is a literal ARGB value rather than a resource, so resource
    // qualifiers such as night mode leave it unchanged.
    val inputBg = Color(0xFFEBEBEB)

    // The context is used only to read the screen size for the sheet's width and peek height.
    val context = LocalContext.current
    // Portrait means width is less than height. A square screen counts as landscape.
    val isVertical = ScreenUtils.getWidth(context) < ScreenUtils.getHeight(context)
    
    // 计算弹窗尺寸：取屏幕较小边长
    val screenWidth = ScreenUtils.getWidth(context)
    val screenHeight = ScreenUtils.getHeight(context)
    // Width and height are both capped at the shorter screen side. For example, on a 1080x2340
    // screen the sheet is at most 1080 wide.
    val minDimension = minOf(screenWidth, screenHeight)
    // Used only as the landscape peek height, so the whole sheet shows at once when rotated.
    val sheetHeight = minDimension
    
    // Dismissing the sheet, whether by the outside area, back or the cancel button, goes through
    // onDismiss. The owner must drop this composable for it to disappear.
    BottomSheetDialog(
        onDismissRequest = onDismiss,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(
                darkIcons = true,
            ),
            behaviorProperties = BottomSheetBehaviorProperties(
                // 宽度限制为屏幕较小边长；竖屏时窥视高度自适应
                maxWidth = BottomSheetBehaviorProperties.Size(minDimension),
                isHideable = false,
                peekHeight = if (isVertical) BottomSheetBehaviorProperties.PeekHeight.Auto else BottomSheetBehaviorProperties.PeekHeight(sheetHeight),
            )
        ),
    ) {
        // The background is applied before the navigation-bar and content padding. With
        // edge-to-edge on, the rounded panel colour therefore reaches under the navigation bar,
        // while the content sits above it with 32dp to spare.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(pageBg, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom=32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fixed 50dp title bar with its text centred.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
                contentAlignment = Alignment.Center){
                Text("发送给：", color = titleColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            // The divider is drawn in the page background colour, so it takes up height without
            // being seen.
            Box(
                modifier=Modifier.fillMaxWidth().height(0.5.dp).background(pageBg)
            )
            // 会话信息
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The model is null until the lookup finds a portrait, and the placeholder image
                // shows in the meantime. The same image stands in when loading fails.
                AsyncImage(
                    model = receiverAvatar.value,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(pageBg),
                    imageLoader = singletonCoil,
                    placeholder = painterResource(id = com.alrezo.tornado.R.drawable.nong),
                    error = painterResource(id = com.alrezo.tornado.R.drawable.nong),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(12.dp))
                // One line with an ellipsis keeps a long name or a raw id from making the row
                // taller.
                Text(
                    text = receiverName.value,
                    color = titleColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            //分享卡片
            val chatMessage = CardLiveRoomMessage().apply {
                // This message object only feeds the preview bubble and is never passed to
                // sendWindowCard. It is created without remember, so each recomposition of the
                // column builds a fresh one from the same four values.
                dingChuangCover = cover
                dingChuangName = name
                dingChuangId = keyId
                dingChuangLocation = location
            }
            // The preview is centred across the full width, below a 16dp gap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top=16.dp),
                contentAlignment = Alignment.Center
            ){
                // With isShare set to false, the bubble is drawn as a preview.
                LiveRoomCardBubble(
                    message = chatMessage,
                    isShare = false,
                )
            }
            //附言输入框
            BasicTextField(
                value = messageText.value,
                onValueChange = { messageText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top=16.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(inputBg)
                    .heightIn(max=90.dp)
                    .padding(12.dp),
                textStyle = TextStyle(color = titleColor, fontSize = 14.sp),
                maxLines = 4,
                decorationBox = { inner ->
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        // The hint is drawn under the inner text field and only while nothing is
                        // typed.
                        if (messageText.value.isEmpty()) {
                            Text("输入消息（可选）", color = hintColor, fontSize = 14.sp)
                        }
                        // The decoration box has to call inner exactly once, or the field draws no
                        // text or cursor and takes no input.
                        inner()
                    }
                }
            )
            // 底部按钮（等分）
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel stays enabled while sending, so the sheet can close during a pending
                // request.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .padding(end=6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(secondaryColor)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                // Both buttons take weight 1, so they split the row evenly. Their 6dp end and
                // start paddings sit outside the clipped background and leave a 12dp gap between
                // them.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .padding(start=6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(primaryColor)
                        .clickable(enabled = !sending.value) {
                            handleSend()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label follows the same sending flag that disables the click, so it reads
                    // as in progress for exactly as long as taps are refused.
                    Text(
                        text = if (sending.value) "发送中..." else "发送",
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
