/*
 * Holds ready-made composable lambdas in one object so screens in this package can pass the same
 * instance as slot content instead of building a new lambda each time. Each property is an
 * internal mutable field exposed directly to Java, so a reassignment inside the module changes
 * what every later reader gets. The lambdas cover refresh headers, an empty list, the pager page
 * switch, empty, loading and play-button visuals, and small icon and text slots for a bar and an
 * amount picker.
 */
package com.alrezo.tornado.compose.wemedia.tok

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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingContent
import com.alrezo.tornado.compose.helper.Icon
import com.zj.statelayout.StateLayoutData

/**
 * Silences the lint warning that the lambda property names break object property naming rules.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsXcTikScreenKt {
  /**
   * Draws the classic refresh header for whatever swipe state the caller passes; the next property
   * does the same.
   */
  @JvmField
  internal var lambdaNeg2073454310: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
          ClassicRefreshHeader(state)
  }

  @JvmField
  internal var lambdaNeg1509690075: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
          ClassicRefreshHeader(state)
  }

  /**
   * Takes the refresh state but draws nothing, so the header slot stays empty.
   */
  @JvmField
  internal var lambdaNeg2067674138: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
  }

  /**
   * Has no items, so it shows only a full-size black background with 60dp bottom padding and 1dp
   * spacing.
   */
  @JvmField
  internal var lambdaNeg473866279: @Composable () -> Unit = {
      LazyColumn(
          modifier = Modifier
              .fillMaxSize()
              .background(colorResource(id = R.color.black)),
          contentPadding = PaddingValues(bottom = 60.dp),
          verticalArrangement = Arrangement.spacedBy(1.dp),
      ) {
      }
  }

  /**
   * Page 0 shows the for-you screen; any other page index shows the all-list screen.
   */
  @JvmField
  internal var lambdaNeg1503021006: @Composable PagerScope.(page: Int) -> Unit = { page ->
        when (page) {
            0 -> {
                XcTikForYouScreen()
            }
            else -> {
                XcTikAllListScreen()
            }
        }

  }

  /**
   * Integer division halves the screen width, so a 411dp wide screen gives a 205dp image; the 16dp
   * bottom padding then applies inside that width.
   */
  @JvmField
  internal var lambda2050588982: @Composable () -> Unit = {
      AsyncImage(
          modifier = Modifier
              .width((LocalConfiguration.current.screenWidthDp / 2).dp)
              .padding(bottom = 16.dp),
          img = R.drawable.goods_empty_grey,
          contentScale = ContentScale.FillWidth
      )
  }

  /**
   * Ignores the passed state and always shows the loading content, filling the space on the
   * black_v1 background.
   */
  @JvmField
  internal var lambda1446685321: @Composable (StateLayoutData) -> Unit = { state ->
      DefaultLoadingContent(
          modifier = Modifier
              .fillMaxSize()
              .background(colorResource(id = R.color.black_v1))
      )
  }

  /**
   * Draws a 70dp white play icon at 75% opacity inside an animated visibility block.
   */
  @JvmField
  internal var lambda757422874: @Composable AnimatedVisibilityScope.() -> Unit = {

      val bitmapPainter = painterResource(id = R.drawable.ic_baseline_play_arrow_24)
      Icon(
          modifier = Modifier
              .size(70.dp)
              .alpha(0.75f),
          painter = bitmapPainter,
          tint = Color.White
      )

  }

  /**
   * Nests its own Row inside the caller's row so the icon and label stay centred vertically on
   * each other.
   */
  @JvmField
  internal var lambdaNeg1768453105: @Composable RowScope.() -> Unit = {
      Row(
          verticalAlignment = Alignment.CenterVertically
      ) {
          // Padding comes before size, so the icon takes 25dp of width: 20dp for the icon plus a
          // 5dp gap before the label.
          Icon(
              painter = painterResource(id = R.drawable.ic_baseline_video_call_24),
              tint = colorResource(id = R.color.white),
              modifier = Modifier
                  .padding(end = 5.dp)
                  .size(20.dp),
          )
          Text(
              text = "发视频",
              color = colorResource(id = R.color.white)
          )
      }

  }

  /**
   * A white close icon; the version further down uses grey_v4.
   */
  @JvmField
  internal var lambda1982317324: @Composable () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_baseline_close_24),
          tint = colorResource(id = R.color.white),
      )
  }

  @JvmField
  internal var lambdaNeg319094201: @Composable () -> Unit = {
      Text(text = "其他金额", color = colorResource(id = R.color.red))
  }

  @JvmField
  internal var lambda1009499437: @Composable () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_baseline_close_24),
          tint = colorResource(id = R.color.grey_v4),
      )
  }

  /**
   * Copying with alpha 0.3 keeps the red colour but fades it, so this text reads as a hint.
   */
  @JvmField
  internal var lambda537555942: @Composable () -> Unit = {
      Text(
          text = "1-1000",
          color = colorResource(id = R.color.red).copy(alpha = 0.3f)
      )
  }

  @JvmField
  internal var lambda223671702: @Composable () -> Unit = {
      Text(
          text = "¥",
          color = colorResource(id = R.color.red)
      )
  }

  /**
   * Passes only the painter, so tint and size fall to the helper Icon's own defaults.
   */
  @JvmField
  internal var lambdaNeg334821005: @Composable () -> Unit = {
      Icon(
          painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
      )
  }

  @JvmField
  internal var lambda860553813: @Composable () -> Unit = {
      Text(
          text = "tik"
      )
  }

  /**
   * An empty slot that draws nothing.
   */
  @JvmField
  internal var lambda2020877802: @Composable () -> Unit = {
  }

}
