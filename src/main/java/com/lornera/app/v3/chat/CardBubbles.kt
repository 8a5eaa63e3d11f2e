package com.lornera.app.v3.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Image
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.jim.custom.model.CardAfterSaleMessage
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.CardLiveRoomMessage
import com.lornera.jim.custom.model.CardOrderMessage

private val cardGrey = Color(0xFF999999)
private val cardRed = Color(0xFFE53935)

/**
 * A null price shows as "¥0.00". For example, 12.5 becomes "¥12.50". With no locale given, the
 * decimal mark follows the device's default locale.
 */
private fun Double?.toPrice(): String = "¥" + String.format("%.2f", this ?: 0.0)

/**
 * The frame every card message shares: the card's own content, then a line and the card type's
 * icon and label. A sent card has a light green ground, a received one a white ground; the frame
 * reacts to taps only when [clickable] is set.
 */
@Composable
private fun CardFrame(
    type: CardFrameType,
    isMySend: Boolean,
    clickable: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .width(240.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (isMySend) Color(0xFFE7F6DA) else Color.White)
            .then(if (clickable && onClick != null) Modifier.clickableNoRipple(onClick = onClick) else Modifier)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The card's own lines come first, then the divider and type label, for every card type.
        content()
        HorizontalDivider(color = Color(0x1F000000))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(type.iconRes), Modifier.size(14.dp))
            Spacer(Modifier.width(4.dp))
            Text(type.label, color = cardGrey, fontSize = 11.sp)
        }
    }
}

/** Picture on the left, lines of text on the right. */
@Composable
private fun CardBody(image: String?, lines: @Composable ColumnScope.() -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The picture slot is always 60 dp, even when the image is null, so the text column lines
        // up across cards.
        AsyncImage(
            model = image,
            modifier = Modifier.size(60.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        Column(verticalArrangement = Arrangement.spacedBy(3.dp), content = lines)
    }
}

@Composable
private fun CardTitle(text: String?) {
    Text(
        text.orEmpty(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun CardLine(text: String?, color: Color = cardGrey) {
    // Null or empty text draws nothing, so missing fields leave no blank rows.
    if (!text.isNullOrEmpty()) Text(text, color = color, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A goods card: the chosen specification's picture, description and price when there is one. */
@Composable
fun CommodityCardBubble(
    message: CardCommodityMessage,
    isMySend: Boolean,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = CardFrame(CardFrameType.COMMODITY, isMySend, clickable, onClick, modifier) {
    // The chosen specification's picture and price win over the goods' own. Each falls back on its
    // own.
    CardBody(message.specificationImg ?: message.commodityImage) {
        CardTitle(message.commodityName)
        CardLine(message.specificationDescribe)
        // The price line always shows, reading ¥0.00 when both prices are null.
        CardLine((message.specificationPrice ?: message.commodityPrice).toPrice(), cardRed)
    }
}

/** An order card: goods, order number, date and total. */
@Composable
fun OrderCardBubble(
    message: CardOrderMessage,
    isMySend: Boolean,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = CardFrame(CardFrameType.ORDER, isMySend, clickable, onClick, modifier) {
    // Merged-order fields take precedence over the single order's.
    CardBody(message.mergeOrderImage ?: message.orderImage) {
        CardTitle(message.orderGoodsName ?: message.orderName)
        // This line always shows, because of the prefix, even when both numbers are null.
        CardLine("订单号：" + (message.mergeOrderNo ?: message.orderNo).orEmpty())
        CardLine(message.orderDate)
        CardLine(
            (message.orderTotalNumber?.let { "共${it}件 " } ?: "") + message.orderTotalMoney.toPrice(),
            cardRed
        )
    }
}

/** An after-sale card: the order it belongs to, its number, date and amount. */
@Composable
fun AfterSaleCardBubble(
    message: CardAfterSaleMessage,
    isMySend: Boolean,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = CardFrame(CardFrameType.AFTER_SALE, isMySend, clickable, onClick, modifier) {
    CardBody(message.orderImage) {
        CardTitle(message.orderName)
        CardLine("订单号：" + message.orderNo.orEmpty())
        CardLine(message.orderDate)
        CardLine(message.orderTotalMoney.toPrice(), cardRed)
    }
}

/**
 * A live-room card: cover, name and place. A shared card ([isShare]) is a sent message and reacts
 * to taps; otherwise it is the preview shown before sending.
 */
@Composable
fun LiveRoomCardBubble(
    message: CardLiveRoomMessage,
    isShare: Boolean,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = CardFrame(CardFrameType.LiveRoom, isShare, isShare, onClick, modifier) {
    // isShare serves as both the sent-side ground and the clickable flag.
    CardBody(message.dingChuangCover) {
        CardTitle(message.dingChuangName)
        CardLine(message.dingChuangLocation)
    }
}
