/*
 * Shows a paged two-column grid of live rooms under a centered top bar with a back button. Tapping
 * a card starts AnchorLivingActivity with that room's keyID. LiveRoomListScreen builds the
 * Scaffold and passes its inner padding and the click handler to RoomList. RoomList collects
 * paging data from the view model and draws each loaded item with DingChuangItem. DemoCard and
 * ListView are deprecated demo composables with hard-coded text that overlay two ListView copies
 * to form one chart-like picture, followed by legend rows with blinking dots.
 */
package com.lornera.app.v3.room

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvaza.compose.core.paginglist.widget.itemsIndexed
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.PagingLazyVerticalGridImpl
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.LiveRoomListActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity

/**
 * Entry composable: the back button goes through the activity's back dispatcher, and the content
 * fills whatever space the Scaffold leaves below the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveRoomListScreen() {
    // The dispatcher owner is nullable; because of the safe calls in the back button's onClick,
    // the button does nothing when no owner is provided.
    val navController = LocalOnBackPressedDispatcherOwner.current
    val context = LocalContext.current
    // The content lambda's padding covers the top bar, and RoomList applies it before fillMaxSize
    // so the first grid row is not hidden under the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "直播列表") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { navController?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Written fully qualified because com.lornera.app.v3.helper.Icon is
                        // imported under the same simple name; the helper version is the one used
                        // in DingChuangItem.
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = "返回"
                        )
                    }
                }
            )
        }
    ) { it ->
        RoomList(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
        ) { roomModel ->
            context.startActivity(AnchorLivingActivity.newIntent(context, roomModel.keyID))
        }
    }
}

/**
 * The model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so recomposition reuses it rather than creating a new one.
 */
@Composable
private fun RoomList(
    modifier: Modifier,
    model: LiveRoomListActivity.MyViewModel = viewModel(),
    onClick: (RoomModel) -> Unit
) {
    // The same LazyPagingItems instance goes both to the grid and to itemsIndexed, so the grid and
    // the item slots read one paging state.
    val items = model.dingChuangList.collectAsLazyPagingItems()
    // Fixed(2) always gives two equal columns whatever the screen width, with 10dp outer padding
    // and 5dp gaps both between rows and between columns.
    PagingLazyVerticalGridImpl(
        modifier = modifier,
        pagingData = items,
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        content = {
            itemsIndexed(items) { _, item ->
                item ?: return@itemsIndexed
                // Reached only for non-null items, because the elvis return above leaves a null
                // slot empty. The click passes the same RoomModel up to LiveRoomListScreen.
                DingChuangItem(model = item) { onClick(item) }
            }
        }
    )
}

/**
 * A card with a cropped cover image, a badge laid over its top-left corner and a one-line room
 * name underneath.
 */
@Composable
private fun DingChuangItem(
    model: RoomModel,
    onClick: () -> Unit
) {
    // clip comes before border and background so both follow the 10dp corners. clickable comes
    // before padding so the whole card, including its 8dp inset, takes taps, and the ripple stays
    // inside the rounded shape.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, colorResource(id = R.color.tiny_gray), RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.white))
            .clickable { onClick() }
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children align TopStart, so the badge Row is drawn over the image's top-left corner
        // instead of being placed below it.
        Box(contentAlignment = Alignment.TopStart) {
            // fillMaxWidth with aspectRatio(4 / 3f) sets height to three quarters of the width;
            // for example, a 160dp-wide image is 120dp tall. Crop fills that box and trims the
            // overflow.
            AsyncImage(
                model = model.dingChuangImg,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color.White)
                    .fillMaxWidth()
                    .aspectRatio(4 / 3f),
                contentScale = ContentScale.Crop
            )
            // The outer 5dp padding moves the badge in from the image edge. The clip and
            // background then shape the white pill, and the inner padding sets the inset of the
            // icon and text.
            Row(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(id = R.color.white))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This is the helper Icon from com.lornera.app.v3.helper, called with positional
                // arguments, not the material3 Icon.
                Icon(
                    painterResource(id = R.drawable.ic_baseline_video_camera_front_24),
                    Modifier.size(14.dp),
                    colorResource(id = R.color.green_v5)
                )
                Text(
                    text = "开始可视对话",
                    color = colorResource(id = R.color.green_v5),
                    fontSize = 12.sp
                )
            }
        }

        // A null name falls back to an empty string, so the row still takes one line of height.
        // Long names are cut to one line with an ellipsis.
        Text(
            text = model.dingChuangName ?: "",
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Stacks two overlaid ListView copies with a centered 1dp by 100dp divider, then a row of time
 * labels and two legend rows with blinking markers.
 */
@Deprecated("demo")
@Composable
private fun DemoCard(
    modifier: Modifier,
) {
    // Adds the 20dp horizontal inset to whatever modifier the caller passes in.
    val llModifier = modifier.padding(horizontal = 20.dp)
    Column(
        modifier = llModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val color = colorResource(id = R.color.grey_v4)
        // Dashes of 5 pixels on and 5 pixels off; phase 0 starts the line with a dash.
        val myPathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(5f, 5f), phase = 0f)
        // Both ListView calls are placed at TopStart in the same Box, so they overlap. The
        // show=true copy shows the dashed lines and the range panel, and the show=false copy shows
        // only the dot markers. Together they read as one picture.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            ListView(show = true)
            Spacer(
                modifier = Modifier
                    .size(1.dp, 100.dp)
                    .background(colorResource(id = R.color.grey_v4))
                    .align(Alignment.Center)
            )
            ListView(show = false)
        }
        // With SpaceBetween the first label sits at the start, the last at the end, and the middle
        // one in the equal gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "00:00", color = colorResource(id = R.color.grey_v4), fontSize = 12.sp)
            Text(text = "20:10", color = colorResource(id = R.color.grey_v4), fontSize = 12.sp)
            Text(text = "23:59", color = colorResource(id = R.color.grey_v4), fontSize = 12.sp)
        }

        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each legend row has its own transition. Alpha runs from 1 to 0 in 500ms and then
            // back because of RepeatMode.Reverse, so one full blink takes 1000ms.
            val infiniteTransition = rememberInfiniteTransition(label = "")
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1.0f,
                targetValue = 0.0f,
                animationSpec = infiniteRepeatable(
                    tween(500, easing = LinearOutSlowInEasing),
                    RepeatMode.Reverse
                ),
                label = ""
            )
            // A solid blue dot of the same color as the filled dot drawn by ListView(show =
            // false).
            Spacer(
                modifier = Modifier
                    .size(10.dp)
                    .clip(RoundedCornerShape(50))
                    .background(color = colorResource(id = R.color.blue))
            )
            Text(text = "最新数据 31 Lux", fontSize = 12.sp)
            // weight(1f) gives the dashed line all the row width left between the label and the
            // blinking dot. The line is drawn at the top edge of the 2dp canvas.
            Canvas(modifier = Modifier
                .weight(1f)
                .height(2.dp), onDraw = {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = myPathEffect
                )
            })
            // alpha is first in the chain, so the fade applies to the clipped yellow fill that
            // follows.
            Spacer(
                modifier = Modifier
                    .alpha(alpha)
                    .size(16.dp)
                    .clip(RoundedCornerShape(50))
                    .background(color = colorResource(id = R.color.yellow))
            )
            Text(text = "低于模型最小值", fontSize = 12.sp)
        }

        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val infiniteTransition = rememberInfiniteTransition(label = "")
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1.0f,
                targetValue = 0.0f,
                animationSpec = infiniteRepeatable(
                    tween(500, easing = LinearOutSlowInEasing),
                    RepeatMode.Reverse
                ),
                label = ""
            )
            // A border with no background draws a green ring; it matches the hollow marker in
            // ListView.
            Spacer(
                modifier = Modifier
                    .size(10.dp)
                    .clip(RoundedCornerShape(50))
                    .border(
                        2.dp,
                        colorResource(id = R.color.green_v5),
                        RoundedCornerShape(50)
                    )
            )
            Text(text = "历史均值 17.48 Lux", fontSize = 12.sp)
            Canvas(modifier = Modifier
                .weight(1f)
                .height(2.dp), onDraw = {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = myPathEffect
                )
            })
            Spacer(
                modifier = Modifier
                    .alpha(alpha)
                    .size(16.dp)
                    .clip(RoundedCornerShape(50))
                    .background(color = colorResource(id = R.color.red))
            )
            Text(text = "低于模型最小值", fontSize = 12.sp)
        }
    }
}

/**
 * show switches which children can be seen. Hidden children get alpha 0 but keep their layout
 * space, so the two overlaid copies stay the same size and their parts line up.
 */
@Deprecated("demo")
@Composable
private fun ListView(show: Boolean) {
    // Dash and gap of 15 pixels each, longer than the dashes in DemoCard.
    val myPathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(15f, 15f), phase = 0f)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val color = colorResource(id = R.color.grey_v4)
        Canvas(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth()
                .height(2.dp)
                .alpha(if (show) 1f else 0f),
            onDraw = {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = myPathEffect
                )
            })
        // The 50dp tinted panel fills the Box, and the two smaller labels sit over its top-right
        // and bottom-right corners.
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .alpha(if (show) 1f else 0f),
            contentAlignment = Alignment.TopStart
        ) {
            // copy(alpha = 0.1f) keeps the red hue at 10% opacity, giving a faint fill behind the
            // red_coupons text.
            Text(
                text = "成年期",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(id = R.color.red).copy(alpha = 0.1f))
                    .padding(5.dp),
                color = colorResource(id = R.color.red_coupons),
                fontSize = 12.sp
            )
            Text(
                text = "最大 60000",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp),
                color = colorResource(id = R.color.red_coupons),
                fontSize = 10.sp
            )
            Text(
                text = "最小 20000",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(5.dp),
                color = colorResource(id = R.color.red_coupons),
                fontSize = 10.sp
            )
        }
        // Alpha here is the inverse of the lines and the panel, so these markers show only in the
        // show=false copy, centered in the column.
        Spacer(
            modifier = Modifier
                .alpha(if (show) 0f else 1f)
                .padding(top = 5.dp)
                .align(Alignment.CenterHorizontally)
                .size(10.dp)
                .clip(RoundedCornerShape(50))
                .background(color = colorResource(id = R.color.blue))
        )
        Spacer(
            modifier = Modifier
                .alpha(if (show) 0f else 1f)
                .padding(top = 5.dp)
                .align(Alignment.CenterHorizontally)
                .size(14.dp)
                .clip(RoundedCornerShape(50))
                .border(
                    2.dp,
                    colorResource(id = R.color.green_v5),
                    RoundedCornerShape(50)
                )
        )
        // The lower dashed line uses the same alpha rule as the top one and marks the bottom edge
        // of the range panel.
        Canvas(
            modifier = Modifier
                .alpha(if (show) 1f else 0f)
                .padding(top = 5.dp)
                .fillMaxWidth()
                .height(2.dp),
            onDraw = {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = myPathEffect
                )
            })
    }
}
