/*
 * Shows a list of rooms as a paged two-column grid under a centered top app bar, whose back button
 * forwards to the host's back-press dispatcher. LiveRoomListScreen builds the scaffold and hands a
 * click callback to RoomList. RoomList collects the paged flow from the view model and renders
 * each loaded item with DingChuangItem. Tapping a card starts AnchorLivingActivity with that
 * room's keyID. DemoCard and ListView draw a fixed layout of dashed lines, range boxes and
 * blinking dots with hard-coded text, and read nothing from the model.
 */
package com.alrezo.tornado.compose.room

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.PagingLazyVerticalGridImpl
import com.alrezo.tornado.model.bean.DingchuangDetail.RoomModel
import com.alrezo.tornado.room.LiveRoomListActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity

@Composable
internal fun LiveRoomListScreen() {
    // The owner can be null, and the safe calls then make the back button do nothing instead of
    // throwing.
    val current = LocalOnBackPressedDispatcherOwner.current
    // The context is read during composition so that the click lambda below can launch an activity
    // with it later.
    val context = LocalContext.current
    // The content lambda's parameter is the Scaffold's inner padding. Applying it before
    // fillMaxSize keeps the grid below the top bar instead of drawing under it.
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = {
            liveRoomListTitle()
        },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { current?.onBackPressedDispatcher?.onBackPressed() }) {
                    liveRoomListNavIcon()
                }
            }
        )
    },
        content = {
            RoomList(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) { room ->
                context.startActivity(AnchorLivingActivity.newIntent(context, room.keyID))
            }
        }
    )

}

/**
 * viewModel() returns the instance held by the nearest ViewModelStoreOwner. Recompositions
 * therefore reuse the same model and its paging flow rather than creating new ones.
 */
@Composable
private fun RoomList(
    modifier: Modifier,
    model: LiveRoomListActivity.MyViewModel = viewModel(),
    onClick: (RoomModel) -> Unit
) {
    // The same LazyPagingItems object is passed to both the grid and itemsIndexed, so load state
    // and item content come from one source. Pages load as the grid reads items.
    val dingChuangList = model.dingChuangList.collectAsLazyPagingItems()
    // Two fixed columns split the width left after padding and spacing. For example, on a
    // 360dp-wide screen: 360 − 2×10 padding − 5 gap = 335dp, which gives 167.5dp per card.
    PagingLazyVerticalGridImpl(
        modifier = modifier,
        items = dingChuangList,
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(10.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        itemsIndexed(dingChuangList) { index, item ->
            // placeholders (not yet loaded) render nothing
            item ?: return@itemsIndexed
            // The card's no-argument click is wrapped so that the full RoomModel reaches the
            // screen's handler.
            DingChuangItem(item) { onClick(item) }
        }
    }

}

/**
 * Draws one room card: a cropped image with a badge overlaid at its top-left, and the room name
 * below it.
 */
@Composable
private fun DingChuangItem(model: RoomModel, onClick: () -> Unit) {

    // Clip comes before background and clickable, so the fill and the click ripple stay inside the
    // rounded corners. Padding comes last, so it sits inside the clickable area and the whole
    // card, margin included, responds to taps.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, colorResource(R.color.tiny_gray), RoundedCornerShape(10.dp))
            .background(colorResource(R.color.white))
            .clickable {
                onClick()
            }
            .padding(8.dp)
    ) {
        // Children of a Box are drawn in order. The Row declared after the image is painted over
        // it, anchored at the top-start corner.
        Box {

            // Width fills the card and height follows the 4:3 ratio; for example, 150dp wide gives
            // 112.5dp tall. Crop scales the image to cover that box and cuts off whatever
            // overflows.
            AsyncImage(
                model = model.dingChuangImg,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color.White)
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f),
                contentScale = ContentScale.Crop
            )

            // The first padding insets the badge 5dp from the image edge. The second padding,
            // applied after the white background, spaces the icon and text inside the pill.
            Row(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_video_camera_front_24),
                    tint = colorResource(R.color.green_v5),
                    modifier = Modifier.size(14.dp)
                )
                Text(
                    text = "开始可视对话",
                    fontSize = 12.sp,
                    color = colorResource(R.color.green_v5)
                )
            }
        }

        // A null name renders as empty text. One line with an ellipsis keeps long names from
        // making the card taller.
        Text(
            text = model.dingChuangName ?: "",
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}


/**
 * Overlays two ListView instances with a centered vertical rule. Below them it places three time
 * labels and two legend rows, each with a dashed line and a blinking dot.
 */
@Deprecated(message = "demo")
@Composable
private fun DemoCard(modifier: Modifier) {
    val color = colorResource(R.color.grey_v4)
    // Dashes are 5px drawn and 5px skipped, starting at phase 0. The same effect is shared by both
    // legend rows.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(5f, 5f), phase = 0f)
    Column(
        modifier = modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Both ListView calls sit in the same Box and overlap. topSide selects which elements
            // are opaque, so one instance shows the dashed lines and range box while the other
            // shows the dots.
            ListView(true)
            Spacer(
                modifier = Modifier
                    .size(width = 1.dp, height = 100.dp)
                    .background(color)
                    .align(Alignment.Center)
            )
            ListView(false)
        }

        // SpaceBetween with three children puts the labels at the start, the center and the end of
        // the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "00:00", color = color, fontSize = 12.sp)
            Text(text = "20:10", color = color, fontSize = 12.sp)
            Text(text = "23:59", color = color, fontSize = 12.sp)
        }

        Row(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            // Alpha runs from 1 to 0 over 500ms and then reverses, so one full blink takes 1000ms.
            // The easing starts fast and slows near each end.
            val infiniteTransition = rememberInfiniteTransition(label = "")
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(500, easing = LinearOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            Spacer(modifier = Modifier
                .size(10.dp)
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.blue)))
            Text(text = "最新数据 31 Lux", fontSize = 12.sp)
            // weight(1f) gives the canvas whatever width the fixed-size siblings leave. The line
            // is drawn along the top edge (y = 0) of the 2dp-high canvas.
            Canvas(modifier = Modifier
                .weight(1f)
                .height(2.dp), onDraw = {
                drawLine(color,Offset.Zero, Offset(size.width,0f),
                    pathEffect = pathEffect)
            })
            Spacer(modifier = Modifier
                .alpha(alpha)
                .size(16.dp)
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.yellow)))
            Text(text = "低于模型最小值", fontSize = 12.sp)
        }
        Row(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            // This row keeps its own transition, so its blink runs independently of the row above.
            val infiniteTransition = rememberInfiniteTransition(label = "")
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(500, easing = LinearOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            // Unlike the filled dot above, this one has only a 2dp border and no background, so it
            // draws as a ring.
            Spacer(modifier = Modifier
                .size(10.dp)
                .clip(RoundedCornerShape(50))
                .border(2.dp, colorResource(R.color.green_v5), RoundedCornerShape(50))
            )
            Text(text = "历史均值 17.48 Lux", fontSize = 12.sp)
            Canvas(modifier = Modifier
                .weight(1f)
                .height(2.dp)
                , onDraw = {
                drawLine(color,Offset.Zero, Offset(size.width,0f),
                    pathEffect = pathEffect)
            })
            // Only this dot, not the ring, has the animated alpha applied, so only it blinks.
            Spacer(modifier = Modifier
                .alpha(alpha)
                .size(16.dp)
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.red)))
            Text(text = "低于模型最小值", fontSize = 12.sp)
        }
    }

}

/**
 * Draws one half of the overlay. When topSide is true, the dashed lines and the labeled range box
 * are visible. When it is false, only the two dots are. Alpha 0 hides an element but keeps its
 * space, so both instances lay out to the same height and their parts line up when stacked.
 */
@Deprecated(message = "demo")
@Composable
private fun ListView(topSide: Boolean) {
    val color = colorResource(R.color.grey_v4)
    // These dashes are 15px on and 15px off, three times longer than the legend rows' dashes.
    val pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(15f, 15f), phase = 0f)
    Column(modifier = Modifier.fillMaxWidth()) {
        Canvas(modifier = Modifier
            .padding(top = 5.dp)
            .fillMaxWidth()
            .height(2.dp)
            .alpha(if (topSide) 1f else 0f),
            onDraw = {
                drawLine(color,Offset.Zero, Offset(size.width,0f),
                    pathEffect = pathEffect)
            })



        // The Box lets the two value labels align to the top-end and bottom-end corners over the
        // full-width tinted text block.
        Box(modifier = Modifier
            .padding(top = 5.dp)
            .alpha(if (topSide) 1f else 0f)
        ) {
            Text(text = "成年期",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorResource(R.color.red).copy(alpha = 0.1f))
                    .padding(5.dp),
                fontSize = 12.sp,
                color = colorResource(R.color.red_coupons)
                )
            Text(text = "最大 60000",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp),
                fontSize = 10.sp,
                color = colorResource(R.color.red_coupons)
            )
            Text(text = "最小 20000",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(5.dp),
                fontSize = 10.sp,
                color = colorResource(R.color.red_coupons)
            )
        }
        // Alpha is applied before padding and size, but it still fades the whole dot, because
        // alpha affects everything drawn after it in the chain.
        Spacer(modifier = Modifier
            .alpha(if (topSide) 0f else 1f)
            .padding(top = 5.dp)
            .align(Alignment.CenterHorizontally)
            .size(10.dp)
            .clip(RoundedCornerShape(50))
            .background(colorResource(R.color.blue)))
        // This ring is 14dp, larger than the 10dp filled dot above it. It is centered the same way
        // and shown under the same condition.
        Spacer(modifier = Modifier
            .alpha(if (topSide) 0f else 1f)
            .padding(top = 5.dp)
            .align(Alignment.CenterHorizontally)
            .size(14.dp)
            .clip(RoundedCornerShape(50))
            .border(2.dp, colorResource(R.color.green_v5), RoundedCornerShape(50)))
        // The bottom dashed line mirrors the top one and is visible only when topSide is true.
        Canvas(modifier = Modifier
            .alpha(if (topSide) 1f else 0f)
            .padding(top = 5.dp)
            .fillMaxWidth()
            .height(2.dp),
            onDraw = {
                drawLine(color,Offset.Zero, Offset(size.width,0f),
                    pathEffect = pathEffect)
            })
    }
}
