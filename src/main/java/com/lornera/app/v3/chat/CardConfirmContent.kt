/*
 * Shows a bottom sheet that confirms sending a chat card. It resolves the receiver's name and
 * avatar, previews the card as the matching bubble, accepts optional text, and sends through
 * CardMessageMapper.sendTo. The receiver lookup runs in a LaunchedEffect and tries the local
 * getUserInfo or getGroupInfo before the synchronous fetch. The send button is guarded by the
 * sending flag, and the send runs in the composition's coroutine scope. On success the messages go
 * to onSent before onDismiss. On failure a toast is shown and sending is allowed again.
 */
package com.lornera.app.v3.chat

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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.raldazo.im.JIM
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.singletonCoil
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardOrderMessage
import com.lornera.jim.fetchGroupInfoSync
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.getGroupInfo
import com.lornera.jim.getUserInfo
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * Confirmation bottom sheet that previews a pending card, shows who it goes to, and sends it with
 * an optional text. With a null conversation the receiver row stays blank, and with a null card or
 * card type the preview shows a notice; in both cases the send button only toasts and dismisses.
 */
@Composable
internal fun CardConfirmContent(
    conversation: Conversation?,
    card: PendingCard?,
    onSent: (List<Message>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts empty and is filled by the effect below. It falls back to the conversation id
    // whenever the fetched name is null or empty, so the row never stays blank once a conversation
    // is known.
    val receiverName = remember { mutableStateOf("") }
    // The avatar stays null for conversations that are neither private nor group, and also when
    // the found record has no portrait.
    val receiverAvatar = remember { mutableStateOf<String?>(null) }
    // Guards against double sends while the send coroutine is in flight. It is reset only on
    // failure, because on success the sheet is dismissed.
    val sending = remember { mutableStateOf(false) }
    // The typed text survives recomposition but is lost if the sheet leaves composition.
    val messageText = remember { mutableStateOf("") }
    // The scope is tied to this composition, so the send coroutine is cancelled if the sheet is
    // removed mid-send.
    val scope = rememberCoroutineScope()

    // Keyed on the conversation, so the receiver is resolved again if a different conversation is
    // passed in. A null conversation leaves the name empty and the avatar null, so the placeholder
    // image shows.
    LaunchedEffect(conversation) {
        // Returning from the effect only ends this run. A later non-null conversation key starts a
        // new run.
        val conv = conversation ?: return@LaunchedEffect
        // conversationId is used both as the lookup key and as the fallback display name.
        val targetId = conv.conversationId
        // The raw id is shown first so the row has text while the lookup runs. It stays as the
        // final name if both lookups fail.
        receiverName.value = targetId
        when (conv.conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                // The local lookup is tried first. The synchronous fetch runs only when that
                // returns null, and a failed fetch result is dropped by getOrNull, keeping the id
                // as the name.
                getUserInfo(conv)?.let {
                    // takeIf turns an empty name into null so the elvis falls back to the id. For
                    // example, userName "" shows targetId.
                    receiverName.value = it.userName?.takeIf { name -> name.isNotEmpty() } ?: targetId
                    // The portrait is assigned even when null, which leaves the placeholder image
                    // in place.
                    receiverAvatar.value = it.portrait
                } ?: run {
                    // fetchUserInfoSync returns a Result. getOrNull gives null on failure, so the
                    // let block is skipped and the id remains the name.
                    fetchUserInfoSync(JIM.getInstance().userInfoManager, targetId)
                        .getOrNull()?.let {
                            receiverName.value = it.userName?.takeIf { name -> name.isNotEmpty() } ?: targetId
                            receiverAvatar.value = it.portrait
                        }
                }
            }
            // Mirrors the private branch but reads groupName. Any other conversation type keeps
            // the plain id and no avatar.
            Conversation.ConversationType.GROUP -> {
                // The group branch has the same two-step order: the local lookup first, then the
                // synchronous fetch only when that gives null.
                getGroupInfo(conv)?.let {
                    receiverName.value = it.groupName?.takeIf { name -> name.isNotEmpty() } ?: targetId
                    receiverAvatar.value = it.portrait
                } ?: run {
                    fetchGroupInfoSync(JIM.getInstance().userInfoManager, targetId)
                        .getOrNull()?.let {
                            receiverName.value = it.groupName?.takeIf { name -> name.isNotEmpty() } ?: targetId
                            receiverAvatar.value = it.portrait
                        }
                }
            }
            else -> return@LaunchedEffect
        }
    }

    // The resource colours are read during composition and captured by the lambdas below.
    val themeGrey = colorResource(R.color.grey_v2)
    val themeBlack = colorResource(R.color.black_v1)
    val themeGreyV3 = colorResource(R.color.grey_v3)
    val themeGreenV6 = colorResource(R.color.green_v6)
    // A fixed light grey for the input background, not a themed resource, so it does not follow
    // the color resources used elsewhere.
    val themeBackground = androidx.compose.ui.graphics.Color(0xFFEBEBEB)
    // carbon_grey_300 is the cancel button's background.
    val carbonGrey = colorResource(R.color.carbon_grey_300)

    // Not hideable, so the sheet cannot be swiped away. It closes only through onDismissRequest or
    // the cancel and send paths, all of which call onDismiss.
    BottomSheetDialog(
        onDismissRequest = { onDismiss() },
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
            behaviorProperties = BottomSheetBehaviorProperties(
                isHideable = false,
                peekHeight = BottomSheetBehaviorProperties.PeekHeight.Auto,
            ),
        ),
    ) {
        // Only the top corners are rounded. navigationBarsPadding keeps the content above the
        // system bar, because the dialog draws edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = themeGrey,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                )
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp),
        ) {
            // The title sits in a fixed 50dp box, so its height does not depend on the font.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "发送给：",
                    color = themeBlack,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The divider uses the same colour as the column background, so it adds 0.5dp of
            // spacing but no visible line.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(themeGrey),
            )
            // Avatar and name are centred as a group, with a 12dp spacer between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 20dp corner radius on a 40dp square makes a circle. The same drawable is used
                // as placeholder and error image, so a null or failing avatar URL looks the same.
                AsyncImage(
                    model = receiverAvatar.value,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(themeGrey),
                    imageLoader = singletonCoil,
                    placeholder = painterResource(R.drawable.nong),
                    error = painterResource(R.drawable.nong),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(12.dp))
                // The name is limited to one line, so a long name cannot push the preview down.
                Text(
                    text = receiverName.value,
                    color = themeBlack,
                    fontSize = 14.sp,
                    maxLines = 1,
                )
            }
            // The preview sits below the receiver row, centred, with 16dp above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A card with a null type goes to the notice branch. Any non-null type other than
                // COMMODITY or ORDER falls through to the after-sale bubble.
                when {
                    // If this branch is not taken, card cannot be null, so the later branches use
                    // card without a safe call.
                    card == null || card.type == null -> {
                        Text(
                            text = "卡片信息缺失",
                            color = themeGreyV3,
                            fontSize = 14.sp,
                        )
                    }
                    // COMMODITY is checked before ORDER. A card matches exactly one branch.
                    card.type == PendingCard.Type.COMMODITY -> {
                        // The preview is built from a fresh message object rather than a sent one.
                        // isMySend is false, so the bubble is drawn in its incoming style.
                        CommodityCardBubble(
                            message = CardCommodityMessage().apply {
                                commodityDetailsKeyID = card.commodityDetailsKeyID
                                commodityName = card.commodityName
                                commodityImage = card.commodityImage
                                commodityPrice = card.commodityPrice
                                saleTypes = card.saleTypes
                                specificationImg = card.specificationImg
                                specificationDescribe = card.specificationDescribe
                                specificationPrice = card.specificationPrice
                                goodsMultiSpecificationKeyID = card.goodsMultiSpecificationKeyID
                            },
                            isMySend = false,
                        )
                    }
                    // The order bubble receives the merge order fields and the receiver fields,
                    // which the after-sale bubble below does not.
                    card.type == PendingCard.Type.ORDER -> {
                        OrderCardBubble(
                            message = CardOrderMessage().apply {
                                // Only the fields the order bubble reads are copied. Fields left
                                // unset keep the message class defaults.
                                commodityDetailsKeyID = card.commodityDetailsKeyID
                                orderSaleType = card.orderSaleType
                                orderImage = card.orderImage
                                mergeOrderImage = card.mergeOrderImage
                                orderName = card.orderName
                                orderGoodsName = card.orderGoodsName
                                orderDate = card.orderDate
                                orderNo = card.orderNo
                                mergeOrderNo = card.mergeOrderNo
                                orderState = card.orderState
                                orderTotalMoney = card.orderTotalMoney
                                orderTotalNumber = card.orderTotalNumber
                                orderFromUserID = card.orderFromUserID
                                orderFromMerchantID = card.orderFromMerchantID
                                confirmAddress = card.confirmAddress
                                receive = card.receive
                                receivePhone = card.receivePhone
                                receiveAddress = card.receiveAddress
                            },
                            isMySend = false,
                        )
                    }
                    else -> {
                        // Only the eleven fields copied here are set. afterSaleState is copied
                        // only for this bubble.
                        AfterSaleCardBubble(
                            message = CardAfterSaleMessage().apply {
                                commodityDetailsKeyID = card.commodityDetailsKeyID
                                orderSaleType = card.orderSaleType
                                orderImage = card.orderImage
                                orderName = card.orderName
                                orderDate = card.orderDate
                                orderNo = card.orderNo
                                orderState = card.orderState
                                orderTotalMoney = card.orderTotalMoney
                                orderFromUserID = card.orderFromUserID
                                orderFromMerchantID = card.orderFromMerchantID
                                afterSaleState = card.afterSaleState
                            },
                            isMySend = false,
                        )
                    }
                }
            }
            // heightIn comes before the 12dp padding, so the 90dp cap includes that padding. The
            // text gets at most 90 − 2 × 12 = 66dp, and maxLines = 4 limits it further.
            BasicTextField(
                value = messageText.value,
                onValueChange = { messageText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(themeBackground)
                    .heightIn(max = 90.dp)
                    .padding(12.dp),
                textStyle = TextStyle(
                    color = themeBlack,
                    fontSize = 14.sp,
                ),
                maxLines = 4,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.TopStart) {
                        // The hint is drawn under the real field only while the text is empty. It
                        // disappears on the first character.
                        if (messageText.value.isEmpty()) {
                            Text(
                                text = "输入消息（可选）",
                                color = themeGreyV3,
                                fontSize = 14.sp,
                            )
                        }
                        // The inner field is drawn after the hint, so the cursor and text render
                        // on top of it.
                        innerTextField()
                    }
                },
            )
            // Top alignment keeps the two 44dp buttons level even if their content heights differ.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Padding comes before clip, background and clickable, so the 6dp end gap is
                // neither grey nor tappable.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .padding(end = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(carbonGrey)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "取消",
                        color = themeBlack,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // The two buttons share the row equally because both have weight 1f. Each is
                // padded 6dp on its inner side, giving a 12dp gap between them.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .padding(start = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(themeGreenV6)
                        .clickable(enabled = !sending.value) {
                            // Repeats the enabled check so a click that arrives before
                            // recomposition still cannot start a second send.
                            if (sending.value) return@clickable
                            // The parameters are copied to locals so the null checks smart-cast
                            // them for use inside the coroutine.
                            val conv = conversation
                            // A local copy of card is needed because the lambda captures the
                            // parameter, and the null check must smart-cast the value used in the
                            // coroutine.
                            val cardData = card
                            // Both a conversation and a card are required to send. A missing card
                            // type is not checked here.
                            if (conv == null || cardData == null) {
                                // The toast asks the user to choose the card again, and the sheet
                                // closes because nothing can be sent.
                                ToastUtil.showToast("卡片信息丢失，请重新选择")
                                onDismiss()
                                return@clickable
                            }
                            // Set before launching so the button is disabled and reads "发送中..."
                            // for the whole send.
                            sending.value = true
                            // The composition scope cancels this send if the content leaves
                            // composition before it finishes.
                            scope.launch {
                                // Whatever is in the input, including an empty string, is passed
                                // as the text. How an empty text is treated is up to
                                // CardMessageMapper.sendTo.
                                val result = CardMessageMapper.sendTo(conv, cardData, text = messageText.value)
                                // isSuccess is checked first, so getOrThrow below cannot throw.
                                if (result.isSuccess) {
                                    // The success toast is shown before onSent runs.
                                    ToastUtil.showToast("已发送")
                                    // Callers get the sent messages before the sheet closes, so
                                    // they can insert them into the chat.
                                    onSent(result.getOrThrow())
                                    onDismiss()
                                } else {
                                    // The exception message is shown when there is one, otherwise
                                    // a generic failure text. Sending is then re-enabled so the
                                    // user can retry.
                                    ToastUtil.showToast(
                                        result.exceptionOrNull()?.message ?: "发送失败",
                                    )
                                    // Only this failure path resets the flag. A cancelled
                                    // coroutine leaves it set, but by then the sheet is gone.
                                    sending.value = false
                                }
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label reads sending.value, so it switches to the in-progress text as
                    // soon as the click sets the flag.
                    Text(
                        text = if (sending.value) "发送中..." else "发送",
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
