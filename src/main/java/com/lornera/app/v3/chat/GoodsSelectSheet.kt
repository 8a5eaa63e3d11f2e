package com.lornera.app.v3.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.utils.StringUtils
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/** One row of the goods sheet: what it shows and how it becomes a card. */
private class GoodsRow(
    val key: String,
    val image: String?,
    val name: String?,
    val price: Double?,
    val toCard: suspend () -> PendingCard?,
)

/**
 * The index order is fixed: loadGoodsRows reads 0 as cart, 1 as collected and anything else as
 * footprints.
 */
private val GOODS_TABS = listOf("购物车", "收藏", "足迹")

/**
 * 选择要发送的商品：购物车、收藏、足迹三个标签页，点一行即生成商品卡片交给 [onPick]。
 * 收藏的商品不带价格，先查一次商品详情取（活动）最低价。
 */
@Composable
internal fun GoodsSelectContent(onPick: (PendingCard) -> Unit, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    var tab by remember { mutableIntStateOf(0) }
    var page by remember { mutableIntStateOf(1) }
    var rows by remember { mutableStateOf<List<GoodsRow>>(emptyList()) }
    var loading by remember { mutableStateOf(false) }
    var hasMore by remember { mutableStateOf(false) }

    /**
     * targetTab is passed in because tab can change while the request runs.
     */
    fun load(targetTab: Int, targetPage: Int) {
        scope.launch {
            loading = true
            val loaded = loadGoodsRows(targetTab, targetPage)
            loading = false
            // A failed load keeps the current rows and page. A reply for a tab no longer shown is
            // dropped.
            if (loaded == null || targetTab != tab) return@launch
            // Page 1 replaces the list; later pages append to it.
            rows = if (targetPage == 1) loaded else rows + loaded
            page = targetPage
            // The cart comes in one piece; the other lists page until a page is empty.
            hasMore = targetTab != 0 && loaded.isNotEmpty()
        }
    }
    LaunchedEffect(tab) {
        // Cleared at once so the old tab's goods never sit under the new tab's header. The spinner
        // shows meanwhile.
        rows = emptyList()
        load(tab, 1)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .navigationBarsPadding()
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "选择商品", fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text("关闭") }
        }
        PrimaryTabRow(selectedTabIndex = tab) {
            GOODS_TABS.forEachIndexed { index, title ->
                Tab(selected = tab == index, onClick = { tab = index }, text = { Text(title) })
            }
        }
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 480.dp), contentAlignment = Alignment.Center) {
            // The spinner shows only for an empty list. When loading more, the button text changes
            // instead.
            if (rows.isEmpty()) {
                if (loading) CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                else Text(text = "暂无商品", color = colorResource(R.color.grey_v4), fontSize = 14.sp)
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(8.dp)) {
                    items(rows, key = { it.key }) { row ->
                        GoodsSelectRow(row) {
                            // For collected goods, toCard makes a network request, so it runs in
                            // the sheet's scope. A null card means the lookup failed.
                            scope.launch {
                                val card = row.toCard()
                                if (card != null) onPick(card) else ToastUtil.showToast("获取商品信息失败")
                            }
                        }
                    }
                    if (hasMore) {
                        item(key = "load_more") {
                            // The guard stops a second request for the same page while one is
                            // running.
                            TextButton(onClick = { if (!loading) load(tab, page + 1) }, modifier = Modifier.fillMaxWidth()) {
                                Text(if (loading) "加载中…" else "加载更多")
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun GoodsSelectRow(row: GoodsRow, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = row.image?.takeIf { it.isNotEmpty() } ?: R.drawable.nong,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(6.dp))
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = row.name.orEmpty(),
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // Collected goods carry no price, so their rows show none.
        row.price?.let {
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "¥" + StringUtils.doubleToString(it, 2), color = colorResource(R.color.red), fontSize = 14.sp)
        }
    }
    Spacer(modifier = Modifier.height(2.dp))
}

/** Loads one page of the tab's goods; null when the request failed (its message is shown). */
private suspend fun loadGoodsRows(tab: Int, page: Int): List<GoodsRow>? = runCatching {
    when (tab) {
        // The cart arrives whole as groups of items; page is ignored and the groups are flattened.
        0 -> checked(getFengAppService().getMyCart())
            .flatMap { it.dataList.orEmpty() }
            .map { item ->
                GoodsRow("cart-${item.keyID}", item.goodsImg, item.goodsName, item.discountPrice) {
                    CardMessageMapper.fromCart(item)
                }
            }
        // Type 1 is the collected goods, type 0 the goods footprints, as the goods floor reads them.
        1 -> checked(getFengAppService().getCollect(1, page))
            .map { item ->
                GoodsRow("collect-${item.commodityDetailsKeyID}", item.goodsImg, item.goodsName, null) {
                    // A failed detail request yields null. The tap then shows a toast instead of a
                    // card.
                    runCatching { checked(getFengAppService().getNewGoodsDetails(item.commodityDetailsKeyID)) }
                        .getOrNull()?.commodityDetailsModel?.let { detail ->
                            CardMessageMapper.fromCollect(item, if (detail.isActivity == 1) detail.minActivityPrice else detail.minPrice)
                        }
                }
            }
        else -> checked(getFengAppService().getMyZuJi(0, page))
            .map { item ->
                GoodsRow("footprint-${item.keyID}", item.moduleImg, item.moduleName, item.goodsPrice) {
                    CardMessageMapper.fromFootprint(item)
                }
            }
    }
}.onFailure {
    it.printStackTrace()
    ToastUtil.showToast(it.message ?: "加载失败")
}.getOrNull()

/** The reply's content; a "fail" reply throws its error. */
private fun <T> checked(model: AbsBaseModel<T>): T {
    // Only "fail" counts as failure; its error becomes the exception message, shown by the
    // caller's toast.
    if (model.result == "fail") throw IllegalStateException(model.error)
    // Any other result returns the content as it is.
    return model.content
}
