/*
 * Shows a bottom-sheet picker that pages through either the buyer's in-progress after-sale records
 * or plain orders, and hands the tapped row back as a PendingCard. CardSelectContent keeps the
 * page number, the loading flags and the accumulated list in remembered state. One effect fetches
 * page 1, and a second watches the scroll position and appends later pages. Both go through the
 * local loadPage, so requests and error handling stay the same. Each fetch yields a PageResult,
 * whose total decides when paging stops, and CardSelectRow draws one row.
 */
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.utils.StringUtils
import com.alrezo.tornado.utils.ToastUtil

/**
 * 选择订单 / 售后单底部弹出。
 *
 * 售后单走 getShouhouListBuyer，普通订单走 findOrderList；
 * merchantId / userId 大于 0 时才作为筛选参数传给接口。
 */
@Composable
internal fun CardSelectContent(
    isAfterSale: Boolean,
    merchantId: Int,
    userId: Int,
    buyerOrSeller: Int,
    onPick: (PendingCard) -> Unit,
    onDismiss: () -> Unit,
) {
    // Pages are counted from 1. This holds the last page merged into list, and the scroll effect
    // asks for pageIndex + 1.
    var pageIndex by remember { mutableStateOf(1) }
    // Starts true so the first frame shows the spinner, not the empty-list message, before page 1
    // arrives.
    var loading by remember { mutableStateOf(true) }
    // Blocks a second page request while one is in flight. It is not a key of the scroll effect,
    // so it is only read when the flow emits.
    var loadingMore by remember { mutableStateOf(false) }
    var hasMore by remember { mutableStateOf(true) }
    var list by remember { mutableStateOf<List<OrderListContentDataModel>>(emptyList()) }

    // 首屏 + 触底加载共用同一份拉取逻辑。
    suspend fun loadPage(page: Int): PageResult? {
        // Returns null on any failure, after showing a toast with the error text or a fallback.
        // Callers treat null as the end of paging.
        return if (isAfterSale) {
            val model = try {
                // A non-positive merchantId or userId is sent as null, so that filter is left out
                // of the request.
                // tag 1 lists the after-sales still in progress (2 would be the finished ones).
                getFengAppService().getShouhouListBuyer(
                    page = page,
                    tag = 1,
                    merchantID = merchantId.takeIf { it > 0 },
                    userID = userId.takeIf { it > 0 },
                )
            } catch (t: Throwable) {
                ToastUtil.showToast(t.message ?: "加载失败")
                // This return leaves loadPage itself, so no response handling runs after a thrown
                // request.
                return null
            }
            if (model.result == "success") {
                // A missing content or data block counts as an empty page. total stays null when
                // the response has no count.
                PageResult(model.content?.data ?: emptyList(), model.content?.dataNum?.count)
            } else {
                ToastUtil.showToast(model.error ?: "加载失败")
                null
            }
        } else {
            val model = try {
                // The endpoint pages by itself (its own page size).
                getFengAppService().findOrderList(
                    buyerOrSeller = buyerOrSeller,
                    page = page,
                    merchantID = merchantId.takeIf { it > 0 },
                    userID = userId.takeIf { it > 0 },
                )
            } catch (t: Throwable) {
                ToastUtil.showToast(t.message ?: "加载失败")
                return null
            }
            if (model.result == "success") {
                // Each order entry is reduced to its first shopping order. Entries without any are
                // dropped, so a page can hold fewer rows than the server sent.
                val orders = (model.content?.data ?: emptyList())
                    .mapNotNull { it.shoppingOrders?.firstOrNull() }
                PageResult(orders, model.content?.dataNum?.count)
            } else {
                ToastUtil.showToast(model.error ?: "加载失败")
                null
            }
        }
    }

    // 加载首屏
    LaunchedEffect(Unit) {
        loading = true
        // A null result leaves the list empty and hasMore false, so the empty message is shown
        // once loading ends.
        val first = loadPage(1)
        list = first?.data ?: emptyList()
        pageIndex = 1
        // Example: with total 25 and 10 rows, hasMore is true. An empty or failed first page gives
        // false. With no total, any non-empty page keeps paging open.
        hasMore = first != null && first.data.isNotEmpty() &&
            (first.total == null || first.data.size < first.total)
        loading = false
    }

    // Held outside the when so the effect below can read it. While the spinner or empty text is
    // shown, no list uses it and its layout reports no items.
    val listState = rememberLazyListState()
    // 可见的最后一项距末尾不足 3 项时触发加载下一页
    LaunchedEffect(listState, loading, hasMore, pageIndex) {
        // A change to loading, hasMore or pageIndex restarts this effect, and snapshotFlow emits
        // its current value on each new collection. So if the end is still in view after a short
        // page, the next page is requested straight away.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // totalItemsCount includes the load_more row. With 10 orders plus that row there are
            // 11 items, so the threshold is 8 and showing index 8 triggers a load.
            lastIndex >= layoutInfo.totalItemsCount - 3
        }.collect { nearEnd ->
            if (!nearEnd || loading || loadingMore || !hasMore) return@collect
            loadingMore = true
            val next = pageIndex + 1
            val result = loadPage(next)
            if (result != null) {
                // The list is replaced with a new one, not changed in place, so Compose sees the
                // update and recomposes.
                list = list + result.data
                pageIndex = next
                // 有 total 时以累计条数为准，否则只看本页是否非空。
                hasMore = result.data.isNotEmpty() &&
                    (result.total == null || list.size < result.total)
            } else {
                // A failed page clears hasMore, which removes the load_more row and stops further
                // requests while this sheet is shown.
                hasMore = false
            }
            // Cleared only after pageIndex and hasMore are set, so a later emission asks for the
            // following page rather than repeating this one.
            loadingMore = false
        }
    }

    val bgColor = colorResource(R.color.grey_v2)
    val titleColor = colorResource(R.color.black_v1)
    val accentColor = colorResource(R.color.green_v6)

    // 底部弹出面板，内部用 Column + 滚动区。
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
        // The rounded top corners of the background give the sheet its shape.
        // navigationBarsPadding keeps the last rows above the navigation bar, since the dialog is
        // drawn edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    bgColor,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                )
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            // 标题栏
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The title follows the same isAfterSale switch that picks the endpoint in
                // loadPage.
                Text(
                    text = if (isAfterSale) "选择售后单" else "选择订单",
                    color = titleColor,
                    fontSize = 17.sp,
                )
            }
            // 分割线
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(bgColor),
            )

            // loading is checked first, so the spinner shows while page 1 is fetched. The empty
            // text appears only after that fetch ends with no rows.
            when {
                loading -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 200.dp),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator() }

                list.isEmpty() -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 200.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "暂无订单/售后单，请确认店铺信息",
                        color = colorResource(R.color.grey_v3),
                        fontSize = 14.sp,
                    )
                }

                else -> LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 480.dp),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 4.dp),
                ) {
                    // Row keys use orderNo, falling back to keyID as text. LazyColumn needs keys
                    // to be unique, and stable keys keep rows in place when pages are appended.
                    items(
                        list,
                        key = { it.orderNo ?: it.keyID.toString() },
                    ) { item ->
                        CardSelectRow(
                            model = item,
                            isAfterSale = isAfterSale,
                            onClick = {
                                onPick(
                                    if (isAfterSale) {
                                        // The after-sale list rows carry the order fields that
                                        // fromAfterSale reads from a detail's orderInfo.
                                        PendingCard(
                                            type = PendingCard.Type.AFTER_SALE,
                                            commodityDetailsKeyID = item.goodsID,
                                            orderSaleType = item.saleType,
                                            orderImage = item.goodsImg,
                                            orderName = item.goodsName,
                                            orderDate = item.createtime,
                                            orderNo = item.orderNo,
                                            orderState = item.state,
                                            orderTotalMoney = item.totalMoney,
                                            orderFromUserID = item.userID,
                                            orderFromMerchantID = item.merchantID,
                                            afterSaleState = item.shouHouState,
                                        )
                                    } else {
                                        // Plain orders are turned into a card by
                                        // CardMessageMapper.fromOrder instead of being built field
                                        // by field here.
                                        CardMessageMapper.fromOrder(item)
                                    }
                                )
                            },
                        )
                    }
                    // 触底加载指示器：hasMore 时在列表尾部追加一行。
                    if (hasMore) {
                        // The footer row is present whenever hasMore is true, even when idle, so
                        // it counts toward the near-end threshold above.
                        item(key = "load_more") {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The spinner appears only during a page request. Otherwise the
                                // row stays as a 48dp blank space at the end.
                                if (loadingMore) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        strokeWidth = 2.dp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** 单条订单/售后单行渲染（图 + 名称 + 编号 / 时间 + 金额）。 */
@Composable
private fun CardSelectRow(
    model: OrderListContentDataModel,
    isAfterSale: Boolean,
    onClick: () -> Unit,
) {
    // The background is drawn before clickable, and padding comes after it, so the whole rounded
    // card responds to taps, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.white),
                RoundedCornerShape(12.dp),
            )
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or empty goodsImg falls back to the bundled placeholder drawable.
        AsyncImage(
            model = model.goodsImg?.takeIf { it.isNotEmpty() } ?: R.drawable.nong,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the text column the width left over, which keeps the price at the right
        // edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Long product names are cut at two lines so every row stays about the height of the
            // 60dp image.
            Text(
                text = model.goodsName.orEmpty(),
                color = colorResource(R.color.black_v1),
                fontSize = 14.sp,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "订单号：${model.orderNo.orEmpty()}",
                color = colorResource(R.color.grey_v3),
                fontSize = 12.sp,
            )
            // The date line and its spacer are skipped together when createtime is null or empty,
            // so no gap is left.
            if (!model.createtime.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "下单时间：${model.createtime}",
                    color = colorResource(R.color.grey_v3),
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The amount is prefixed with the yuan sign, and totalMoney is passed to
        // StringUtils.doubleToString with 2 as its second argument.
        Text(
            text = "¥" + StringUtils.doubleToString(model.totalMoney, 2),
            color = colorResource(R.color.red),
            fontSize = 14.sp,
        )
    }
}

/** 列表分页结果容器。 */
private data class PageResult(
    val data: List<OrderListContentDataModel>,
    val total: Int?,
)
