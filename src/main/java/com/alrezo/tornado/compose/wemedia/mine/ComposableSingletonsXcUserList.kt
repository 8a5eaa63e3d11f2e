/*
 * Keeps ready-made composable lambdas for user-list screens as fields of one object, so each
 * lambda is created once and the same instance is handed to every caller. They supply an icon, a
 * refresh header and label content for row-based slots.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object ComposableSingletonsXcUserList {
  internal val lambda1111539944: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)) }
  /**
   * Passes the caller's refresh state unchanged to ClassicRefreshHeader, so the header tracks
   * whatever state its refresh container provides.
   */
  internal val lambdaMinus471353287: @Composable (UltraSwipeRefreshState) -> Unit = @Composable { it: UltraSwipeRefreshState ->
      ClassicRefreshHeader(
          state = it
          )
  }

  /**
   * The RowScope receiver lets this fill a row-based slot. The inner Row vertically centers the
   * text and the 16dp icon, both tinted grey_v4.
   */
  internal val lambda1355502311: @Composable RowScope.() -> Unit = @Composable {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(text = "换一批", color = colorResource(id = R.color.grey_v4))
      Icon(
          painter = painterResource(id = R.drawable.ic_outline_refresh_24),
          modifier = Modifier.size(16.dp),
          tint = colorResource(id = R.color.grey_v4)
      )
    }
  }

  /**
   * Unlike the grey refresh label, this text gets no explicit color, so it takes the style or
   * content color of the slot it is placed in.
   */
  internal val lambdaMinus736886282: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "一键关注")
  }
}
