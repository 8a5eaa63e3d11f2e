/*
 * Provides small Compose building blocks for the loading, empty, failed and end-of-list states of
 * a screen, plus an expand arrow. The texts share the grey_v3 colour, and both empty images take
 * half the screen width. ExpandArrow reads and flips the show flag of the CommonShowState it is
 * given, so whatever else reads that state reacts to the button.
 */
package com.lornera.app.v3.helper

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R

@Composable
fun LoadingSpinner() {
 // No progress value is passed, so the indicator spins indefinitely at a fixed 32dp size.
 CircularProgressIndicator(
  modifier = Modifier.size(32.dp),
  strokeWidth = 3.dp
 )
}

/**
 * As a ColumnScope extension it can only be called inside a Column; the top padding separates it
 * from the item above.
 */
@Composable
fun ColumnScope.LoadingText() {
 Text(text = "加载中...", modifier = Modifier.padding(top = 20.dp), color = colorResource(R.color.grey_v3))
}

@Composable
fun GoodsEmptyImage() {
 // The width uses integer division of the dp width, e.g. 411 gives 205.dp, and FillWidth scales
 // the height to keep the image's aspect ratio.
 AsyncImage(
  model = R.drawable.goods_empty,
  contentScale = ContentScale.FillWidth,
  modifier = Modifier
   .width((LocalConfiguration.current.screenWidthDp / 2).dp) // 宽度为屏幕宽度的1/2
   .padding(bottom = 16.dp), // 与文本之间的间隔
)
}


@Composable
fun NoDataText() {
 Text(text = "暂无数据", color = colorResource(R.color.grey_v3))
}

@Composable
fun GoodsEmptyGreyImage() {
 // Sized the same way as GoodsEmptyImage; only the drawable differs.
 AsyncImage(model = R.drawable.goods_empty_grey,
  contentScale = ContentScale.FillWidth,
  modifier = Modifier
   .width((LocalConfiguration.current.screenWidthDp / 2).dp) // 宽度为屏幕宽度的1/2
   .padding(bottom = 16.dp), // 与文本之间的间隔
  )
}

@Composable
fun LoadFailedText() {
 Text(text = "加载异常", color = colorResource(R.color.grey_v3))
}

@Composable
fun NoMoreDataText() {
 Text(text = "无更多数据", color = colorResource(R.color.grey_v3))
}

// 动态箭头按钮组件
@Composable
fun ExpandArrow(state: CommonShowState) {
 // 动画旋转角度
 val angle by animateFloatAsState(if (state.show) -180f else 0f)

 // 点击处理逻辑
 val onClickHandler = remember(state) {
  { state.show = !state.show }
 }

 // The click toggles show, so this button both opens and closes the section.
 IconButton(onClick = onClickHandler) {
  // The angle is 0 when closed and animates to -180 when show is true, flipping the arrow upward.
  Icon(painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24),
   modifier = Modifier.rotate(angle)
  )

 }
}

// 空占位组件
@Composable
fun ExpandArrowPlaceholder(state: CommonShowState, expandButtonSize: IntSize) {

}
