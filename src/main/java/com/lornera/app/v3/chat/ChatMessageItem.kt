package com.lornera.app.v3.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.raldazo.im.model.messages.ImageMessage
import com.raldazo.im.model.messages.TextMessage
import com.raldazo.im.model.messages.VoiceMessage
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.jim.EmojiText
import com.lornera.app.v3.helper.jim.digestText
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardLiveRoomMessage
import com.lornera.jim.custom.model.CardOrderMessage
import com.alrezo.tornado.R

/**
 * 一条聊天消息：自己发的靠右，对方发的靠左带头像；文本、图片、语音与各类卡片各有气泡，其余类型（通知等）居中显示摘要。
 * 发送失败时气泡旁有重发按钮；被搜索定位的消息短暂高亮。
 */
@Composable
fun ChatMessageItem(
    message: Message,
    onResend: () -> Unit,
    modifier: Modifier = Modifier,
    voicePlayerManager: VoicePlayerManager? = null,
    highlightMsgKey: String? = null,
    onCardClick: ((MessageContent) -> Unit)? = null,
) {
    val content = message.content
    // A message without a server id is keyed by its client number. ChatScreen's scroll-to and
    // search list, and voice playback, match on this same key.
    val key = message.messageId ?: message.clientMsgNo.toString()
    // A null highlight key never matches, even for a message whose own key is null-derived.
    val highlighted = highlightMsgKey != null && highlightMsgKey == key
    val isMySend = message.direction == Message.MessageDirection.SEND
    val bubbleContent: (@Composable () -> Unit)? = when (content) {
        is TextMessage -> {
            {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (isMySend) colorResource(R.color.green_v2) else colorResource(R.color.white))
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                ) {
                    EmojiText(
                        text = content.content.orEmpty(),
                        color = if (isMySend) Color.White else colorResource(R.color.black),
                        fontSize = 15.sp,
                    )
                }
            }
        }
        is ImageMessage -> {
            {
                AsyncImage(
                    model = content.localPath?.takeIf { it.isNotEmpty() } ?: content.url ?: content.thumbnailUrl,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .sizeIn(maxWidth = 160.dp, maxHeight = 200.dp)
                        .size(width = 120.dp, height = 160.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(enabled = onCardClick != null) { onCardClick?.invoke(content) }
                )
            }
        }
        is VoiceMessage -> {
            { VoiceBubble(content, key, isMySend, voicePlayerManager) }
        }
        is CardCommodityMessage -> {
            { CommodityCardBubble(content, isMySend, onCardClick != null, { onCardClick?.invoke(content) }) }
        }
        is CardOrderMessage -> {
            { OrderCardBubble(content, isMySend, onCardClick != null, { onCardClick?.invoke(content) }) }
        }
        is CardAfterSaleMessage -> {
            { AfterSaleCardBubble(content, isMySend, onCardClick != null, { onCardClick?.invoke(content) }) }
        }
        is CardLiveRoomMessage -> {
            { LiveRoomCardBubble(content, onCardClick != null, { onCardClick?.invoke(content) }) }
        }
        else -> null
    }

    val background = if (highlighted) colorResource(R.color.yellow).copy(alpha = 0.25f) else Color.Transparent
    // Types without a bubble get no avatar, sender name or resend control. They return early with
    // a centred digest.
    if (bubbleContent == null) {
        // Notices and unknown types: a grey line in the middle.
        Box(modifier = modifier.fillMaxWidth().background(background).padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
            Text(text = message.digestText(), fontSize = 12.sp, color = colorResource(R.color.grey_v4))
        }
        return
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = if (isMySend) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (!isMySend) {
            Avatar(message)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight with fill = false lets a wide bubble shrink instead of pushing the avatar off the
        // row. A short bubble keeps its own width.
        Column(horizontalAlignment = if (isMySend) Alignment.End else Alignment.Start, modifier = Modifier.weight(1f, fill = false)) {
            if (!isMySend && !message.senderName.isNullOrEmpty()) {
                Text(text = message.senderName, fontSize = 12.sp, color = colorResource(R.color.grey_v4))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (isMySend) {
                    // For sent messages the status sits left of the bubble, so it stays next to
                    // the screen centre.
                    SendState(message, onResend)
                    Spacer(modifier = Modifier.width(6.dp))
                }
                bubbleContent()
            }
        }
        if (isMySend) {
            Spacer(modifier = Modifier.width(8.dp))
            Avatar(message)
        }
    }
}

@Composable
private fun Avatar(message: Message) {
    AsyncImage(
        model = message.senderPortrait,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.grey_v2))
    )
}

/** A spinner while sending, a red "!" to resend after a failure, nothing once sent. */
@Composable
private fun SendState(message: Message, onResend: () -> Unit) {
    when (message.state) {
        Message.MessageState.SENDING, Message.MessageState.UPLOADING ->
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Message.MessageState.FAIL ->
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.red))
                    .clickable(onClick = onResend),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "!", color = Color.White, fontSize = 13.sp)
            }
        else -> Unit
    }
}

@Composable
private fun VoiceBubble(content: VoiceMessage, key: String, isMySend: Boolean, voicePlayerManager: VoicePlayerManager?) {
    val playingKey = voicePlayerManager?.playingKey?.collectAsState()
    // Without a player manager nothing ever shows as playing and the bubble ignores taps.
    val playing = playingKey?.value == key
    // A longer message gets a wider bubble, up to 60 seconds.
    val width = (60 + content.duration.coerceIn(0, 60) * 2).dp
    Row(
        modifier = Modifier
            .width(width)
            .clip(RoundedCornerShape(8.dp))
            .background(if (isMySend) colorResource(R.color.green_v2) else colorResource(R.color.white))
            .clickable(enabled = voicePlayerManager != null) {
                // An empty local path falls back on the url, as for images.
                voicePlayerManager?.toggle(key, content.localPath?.takeIf { it.isNotEmpty() } ?: content.url)
            }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = if (isMySend) Arrangement.End else Arrangement.Start,
    ) {
        Text(
            text = (if (playing) "▶ " else "") + "${content.duration}\"",
            color = if (isMySend) Color.White else colorResource(R.color.black),
            fontSize = 15.sp,
        )
    }
}
