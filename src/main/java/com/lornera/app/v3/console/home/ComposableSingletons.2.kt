/*
 * Holds fixed composable lambdas for the home screen as fields of a single object, so each one is
 * built once when the object is first used and the same instance is handed out afterwards. None of
 * them captures local values: every image, colour and text comes from resources or literals. Each
 * field's type sets the receiver or parameter it must be called with, such as RowScope,
 * AnimatedVisibilityScope or UltraSwipeRefreshState. The fields share no state and need no call
 * order.
 */
package com.lornera.app.v3.console.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Capture-free composable lambdas shared by the home screen.
 */
internal object `ComposableSingletons$HomeScreenKt` {
  internal val `lambda$-1284121857`: @Composable () -> Unit =
      @Composable {
    HomeScreen(
        WindowInsets.statusBars,
    )
  }

  internal val `lambda$-2139988563`: @Composable () -> Unit = @Composable {
    // No inner padding, so the bell drawable fills the whole 23 dp box.
    Icon(painter = painterResource(R.drawable.ic_baseline_notifications_none_24),
        modifier = Modifier.size(23.dp))
  }

  /**
   * Padding comes after size, so the box stays 23 dp and the image draws in the inner 19 dp (23
   * minus 2 on each side), tinted with black_v1.
   */
  internal val `lambda$-314183355`: @Composable () -> Unit = @Composable {
    AsyncImage(
        model = R.drawable.scan_black,
        modifier = Modifier.size(23.dp).padding(2.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.black_v1)),
    )
  }

  // The refresh state is not used by the footer.
  internal val `lambda$-1034572404`: @Composable (state: UltraSwipeRefreshState) -> Unit =
      @Composable {
    // With enabled fixed to false, the footer looks the same whatever state it is given.
    DefaultNoMoreRefreshFooter(
        enabled = false,
    )
  }

  /**
   * The RowScope receiver lets this text be used directly as the content of a Row-based slot, such
   * as a button.
   */
  internal val `lambda$-1720621000`: @Composable RowScope.() -> Unit = @Composable {
    Text("编辑")
  }

  /**
   * Both tips take an AnimatedVisibilityScope receiver, so they can only run as AnimatedVisibility
   * content.
   */
  internal val `lambda$-1423017178`: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    ExpireWarningTip()
  }

  internal val `lambda$152187471`: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    ApplyReuseTip(modifier = Modifier.fillMaxWidth())
  }

  internal val `lambda$2108884432`: @Composable () -> Unit = @Composable {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Padding comes before size, so the icon takes 31 dp of width: a 26 dp image plus a 5 dp gap
      // before the text.
      Icon(
        painter = painterResource(R.drawable.ic_outline_check_circle_24),
        tint = colorResource(R.color.green_v5),
        modifier = Modifier.padding(end = 5.dp).size(26.dp)
      )
      Text("领取成功")
    }
  }

  internal val `lambda$1564471486`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "我知道了", color = colorResource(R.color.black_v1))
  }

  internal val `lambda$1349757447`: @Composable () -> Unit = @Composable {
    // Same centred layout as the row above, but with a grey error icon in place of the green
    // check.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_baseline_error_24),
        tint = colorResource(R.color.grey),
        modifier = Modifier.padding(end = 5.dp).size(26.dp)
      )
      Text("领取失败")
    }
  }

  internal val `lambda$-2140040843`: @Composable RowScope.() -> Unit = @Composable {
    // Same text and black_v1 colour as the earlier button label, held in its own field.
    Text(text = "我知道了", color = colorResource(R.color.black_v1))
  }

  internal val `lambda$2010295774`: @Composable () -> Unit = @Composable {
    // Passed without a size or tint, unlike the 23 dp and 26 dp icons above.
    Icon(painter = painterResource(R.drawable.ic_baseline_close_24))
  }

  internal val `lambda$-545544499`: @Composable () -> Unit = @Composable {
  }

  internal val `lambda$-1861399254`: @Composable () -> Unit = @Composable {
  }
}
