/*
 * Holds ready-made composable lambdas for a collection screen as stored values: a title, a
 * back-arrow icon, a refresh header, two small coloured badges and a red delete label. Each lambda
 * is built once when the object initialises, so every caller that passes one into a slot parameter
 * gets the same instance.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object ComposableSingletonsXcMyCollectionKt {
  val myCollectionTitle: @Composable () -> Unit = {
    Text("我的收藏")
  }

  val backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        contentDescription = null)
  }

  /**
   * Adapts the library's classic header to a slot that receives the refresh state, handing that
   * state straight through so the header tracks pull and refresh progress.
   */
  val collectionHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }

  /**
   * Orange rounded badge with white 13sp text; setting lineHeight equal to fontSize keeps the
   * badge only slightly taller than the glyphs plus its 1dp vertical padding.
   */
  val topTag: @Composable (String) -> Unit = {
    Text(
        text = "置顶",
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.carbon_orange_400),
                shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 13.sp,
        lineHeight = 13.sp
    )
  }

  /**
   * Same badge style as topTag, but blue and with 3dp horizontal padding, which suits its single
   * character.
   */
  val buyTag: @Composable (String) -> Unit = {
    Text(
        text = "购",
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.carbon_blue_400),
                shape = RoundedCornerShape(5.dp)
            )
            .padding(horizontal = 3.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 13.sp,
        lineHeight = 13.sp
    )
  }

  /**
   * The RowScope receiver lets this lambda fill slots typed RowScope.() -> Unit.
   */
  val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "删除", color = colorResource(id = R.color.red_error))
  }
}
