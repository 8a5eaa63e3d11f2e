package com.lornera.app.v3.living

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GroupListModel

/** One goods row of the room's shop: picture, name, price and the button that sends its card to the room chat. */
@Composable
internal fun GoodsRow(
    goods: GroupListModel.ContentBean,
    groupId: String?,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The placeholder drawable shows until the picture loads or if it fails.
        AsyncImage(goods.goodsImg, Modifier.size(56.dp), contentScale = ContentScale.Crop, placeholder = painterResource(R.drawable.nong))
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(goods.goodsName.orEmpty(), fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A positive activity price wins, otherwise the minimum price is used. For example,
            // activity 0.0 and minPrice 12.0 shows "¥12.0", since a Double prints its decimal.
            val price = if (goods.minActivityPrice > 0.0) goods.minActivityPrice else goods.minPrice
            Text("¥$price", fontSize = 13.sp, color = colorResource(R.color.red))
        }
        // Without the room's chat group there is nowhere to send the card.
        TextButton(onClick = onConfirm, enabled = groupId != null) { Text("推荐") }
    }
}

/** The room's goods (the merchant's promotion list): a row's button sends the goods card to the room chat. */
@Composable
fun LiveRoomGoodsPanel(
    model: LiveRoomViewModel,
    onDismissRequest: () -> Unit,
    chatViewModel: LiveRoomChatViewModel = viewModel(),
) {
    val context = LocalContext.current
    val goods by model.promotionGoods.observeAsState(emptyList())
    val total by model.promotionGoodsTotal.observeAsState(0)
    // Kept as a State so the loader reads the current value when it runs, not the one from this
    // composition.
    val hasMore = model.promotionGoodsHasMore.observeAsState(false)
    val groupId by chatViewModel.groupId.collectAsState()
    val loadingMore = remember { mutableStateOf(false) }
    // Built once per model. It holds the state holders, so later values are seen without
    // rebuilding.
    val loadMore = remember(model) { PromotionGoodsLoader(loadingMore, model, hasMore) }
    // Keyed on the merchant id. Before the room loads, the key is null and the list is requested
    // for 0; the room's arrival requests it again with the real id.
    LaunchedEffect(model.roomModel.value?.getMerchantID()) {
        model.loadPromotionGoods(model.roomModel.value?.getMerchantID() ?: 0)
    }
    val item = GoodsListItem(goods, groupId, context, onDismissRequest, chatViewModel)
    Column {
        // The total is the model's count, which can exceed the rows loaded so far.
        Text("推广商品 ($total)", fontSize = 15.sp, modifier = Modifier.padding(12.dp))
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
            items(goods.size) { index ->
                item(this, index)
                // Composing the last row asks for more. Keying on size keeps recomposition from
                // repeating the call until a page is appended.
                if (index == goods.size - 1) LaunchedEffect(goods.size) { loadMore() }
            }
        }
    }
}
