/*
 * Holds ready-made composable lambdas for the tik screen, so callers can pass them as slot content
 * instead of building them inline. Page content chooses between XcTikForYouScreen and
 * XcTikAllListScreen by page index. The other lambdas supply small pieces: title text, icons, a
 * loading view, an empty-state image, pull-to-refresh headers, money-entry labels, a play overlay
 * and an empty list. None of the lambdas shares state with another; each reads colors and
 * drawables from resources when it is composed.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingContent
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayoutData

/**
 * Each val in this object is created once, so every caller that passes one of these lambdas gets
 * the same instance on every recomposition.
 */
internal object `ComposableSingletons$XcTikScreenKt` {
/**
 * Page index 0 shows XcTikForYouScreen, and any other index, such as 1 or 5, shows
 * XcTikAllListScreen.
 */
internal val `lambda$_112034026`: @Composable PagerScope.(Int) -> Unit = { it: Int ->
			if (it == 0) XcTikForYouScreen() else XcTikAllListScreen()
}
internal val `lambda$1928519545`: @Composable () -> Unit = { Text("tik") }
internal val `lambda$_1583999721`: @Composable () -> Unit = @Composable {
	Icon(
		painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}
/**
 * The StateLayoutData argument is not read, so the same full-size loading view on a black_v1
 * background appears for any state data.
 */
internal val `lambda$_872300883`: @Composable (StateLayoutData) -> Unit = @Composable { it: StateLayoutData ->
	DefaultLoadingContent(Modifier.then(Modifier.fillMaxSize().background(color = colorResource(id = R.color.black_v1))))
}
internal val `lambda$_1215929445`: @Composable () -> Unit = @Composable {
	// The image width is half the current screen width, so a 360dp screen gives 180dp, with 16dp
	// of padding below it.
	AsyncImage(modelRes = R.drawable.goods_empty_grey, contentScale = ContentScale.FillWidth, modifier = Modifier.then(Modifier.width((LocalConfiguration.current.screenWidthDp / 2).dp).then(Modifier.padding(bottom = 16.dp))))
}
/**
 * The header is driven by the refresh state the swipe-refresh container passes in.
 */
internal val `lambda$_987117375`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable { it: UltraSwipeRefreshState ->
	ClassicRefreshHeader(refreshState = it)
}
/**
 * Draws nothing and can be used where a slot needs content but should stay empty.
 */
internal val `lambda$139433678`: @Composable () -> Unit = @Composable {
}
internal val `lambda$_943704720`: @Composable () -> Unit = @Composable {
	Icon(
		painter = painterResource(id = R.drawable.ic_baseline_close_24),
		tint = colorResource(id = R.color.white))
}
/**
 * The 20dp video icon is followed by a 5dp gap before the white label, and both are centered
 * vertically in the row.
 */
internal val `lambda$1173339315`: @Composable RowScope.() -> Unit = @Composable {
	Row(verticalAlignment = Alignment.CenterVertically) {
		Icon(
			painter = painterResource(id = R.drawable.ic_baseline_video_call_24),
			modifier = Modifier.then(Modifier.padding(end = 5.dp).then(Modifier.size(20.0.dp))),
			tint = colorResource(id = R.color.white))
		Text("发视频", color = colorResource(id = R.color.white))
	}
}
internal val `lambda$_162620335`: @Composable () -> Unit = @Composable {
	Icon(
		painter = painterResource(id = R.drawable.ic_baseline_close_24),
		tint = colorResource(id = R.color.grey_v4))
}
internal val `lambda$819346667`: @Composable () -> Unit = @Composable {
	Text(
		text = "其他金额",
		color = colorResource(id = R.color.red))
}
/**
 * The range hint uses the red resource at 30% opacity, so it reads fainter than the red labels
 * around it.
 */
internal val `lambda$2051477962`: @Composable () -> Unit = @Composable {
	Text(
		text = "1-1000",
		color = colorResource(id = R.color.red).copy(alpha = 0.3f))
}
internal val `lambda$_884959366`: @Composable () -> Unit = @Composable {
	Text(
		text = "¥",
		color = colorResource(id = R.color.red))
}
/**
 * The 70dp play icon is drawn at 75% opacity inside an animated-visibility scope.
 */
internal val `lambda$_1835241474`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
	Icon(
		painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
		modifier = Modifier.then(Modifier.size(70.dp).then(Modifier.alpha(0.75f))),
		tint = Color.White)
}
/**
 * Builds the same header as the refresh lambda above, but as a separate instance.
 */
internal val `lambda$1365175270`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable { it: UltraSwipeRefreshState ->
	ClassicRefreshHeader(refreshState = it)
}
/**
 * Ignores the refresh state and draws no header.
 */
internal val `lambda$_1376704665`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
}
internal val `lambda$310633628`: @Composable () -> Unit = @Composable {
	// The list declares no items, so only its black full-size background, 60dp bottom padding and
	// 1dp item spacing take effect.
	LazyColumn(
		modifier = Modifier.then(Modifier.fillMaxSize().background(color = colorResource(id = R.color.black))),
		contentPadding = PaddingValues(bottom = 60.dp),
		verticalArrangement = Arrangement.spacedBy(1.dp)) {
	}
}
}
