package com.lornera.app.v3.living

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raldazo.im.model.Message
import com.raldazo.im.model.messages.TextMessage
import com.alrezo.tornado.R

/** One message of the room chat: the sender's name, then the text (or the kind of message for other contents). */
@Composable
fun ChatBubbleForLive(message: Message) {
    val content = message.content
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(R.color.yellow))) {
                // Falls back from the name to the user id, then to nothing. The full-width colon
                // is always added, so an anonymous message starts with "：".
                append((message.senderName ?: message.senderUserId ?: "").plus("："))
            }
            // Non-text contents show their digest; a null content shows nothing after the name.
            append(if (content is TextMessage) content.content.orEmpty() else content?.conversationDigest().orEmpty())
        },
        color = Color.White,
        fontSize = 13.sp,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .background(Color(0x66000000), RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/** The room's group chat over the live preview: its messages and a line to send text. */
@Composable
fun LiveRoomChat(keyID: Int, modifier: Modifier = Modifier, chatViewModel: LiveRoomChatViewModel = viewModel()) {
    val messages by chatViewModel.chatMessages.collectAsState()
    val input = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // A new keyID initialises the same view model again for the other room.
    LaunchedEffect(keyID) { chatViewModel.init(keyID) }
    // Released when the view model instance changes or the chat leaves composition.
    DisposableEffect(chatViewModel) { onDispose { chatViewModel.release() } }
    // Keyed on size, so only a change in count scrolls to the newest message; an equal-sized
    // replacement does not.
    LaunchedEffect(messages.size) { if (messages.isNotEmpty()) listState.scrollToItem(messages.size - 1) }
    val content = remember(messages) { ChatMessageItemContent(messages) }
    Column(modifier) {
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 200.dp), state = listState) {
            items(messages.size) { index -> content(this, index, currentComposer, 0) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = input.value,
                onValueChange = { input.value = it },
                placeholder = { Text("说点什么…") },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            // The view model gets the text as typed, blank included. The field is cleared only
            // when there was something in it.
            TextButton(onClick = {
                chatViewModel.sendTextMessage(input.value)
                if (input.value.isNotBlank()) input.value = ""
            }) { Text("发送", color = Color.White) }
        }
    }
}
