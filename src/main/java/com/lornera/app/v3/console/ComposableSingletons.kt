/*
 * Holds fixed pieces of Compose UI as lambda values inside nested objects, so any caller that
 * references one reuses the same lambda instance rather than building a new one on each
 * recomposition. None of the lambdas capture local values or hold state; they emit text, icons,
 * rows or whole screens, reading colours and drawables from Android resources, which works only
 * while they run inside a composition. Their parameter and receiver types show where they plug in:
 * plain slots, RowScope and AnimatedVisibilityScope content, lazy list items, state-layout bodies
 * given a StateLayoutData, and swipe-refresh headers or footers given an UltraSwipeRefreshState.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.console.sys.base.account.user.ConsoleUsersScreen
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayoutData

// Shared composable lambdas used by the console screens.
public object ComposableSingletons {
  public object ConsoleComposeHelperKt {
    /**
     * Help icon tinted from the grey_v4 colour resource, so the tint follows the app's resources
     * rather than a literal colour.
     */
    internal val `lambda$_815057671`: @Composable () -> Unit = @Composable {
      Icon(
      painter = painterResource(R.drawable.ic_baseline_help_outline_24),
      tint = colorResource(R.color.grey_v4)
      )
    }
  }

  public object ConsoleScreenKt {
    internal val `lambda$_1725428891`: @Composable () -> Unit = @Composable {
      ConsoleHomeScreen()
    }

    internal val `lambda$_1811267538`: @Composable () -> Unit = @Composable {
      // Passes the status-bar insets to the home screen; the lambda above calls it without this
      // argument, leaving applyInsets at its default.
      ConsoleHomeScreen(applyInsets = WindowInsets.statusBars)
    }

    internal val `lambda$_1720233297`: @Composable () -> Unit = @Composable {
      Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Ignores the StateLayoutData it receives and shows the same full-size empty-with-retry layout
     * whatever state is passed; the lambda further down has the same body.
     */
    internal val `lambda$1963364181`: @Composable (StateLayoutData) -> Unit = @Composable {
      DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize())
    }

    internal val `lambda$1641652255`: @Composable RowScope.() -> Unit = @Composable {
      // Label 首页服务 (home services) in black.
      Text("首页服务", color = colorResource(R.color.black))
    }

    internal val `lambda$1969643899`: @Composable (StateLayoutData) -> Unit = @Composable {
      DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxSize())
    }

    internal val `lambda$_1863494715`: @Composable () -> Unit = @Composable {
      Icon(
      painter = painterResource(R.drawable.ic_outline_menu_24),
      tint = colorResource(R.color.grey_v4)
      )
    }

    internal val `lambda$_2057401766`: @Composable () -> Unit = @Composable {
      // Title 控制台 (console) at 16.sp.
      Text("控制台", fontSize = 16.sp)
    }

    internal val `lambda$2042296263`: @Composable RowScope.() -> Unit = @Composable {
      // Label 取消 (cancel) with the default text colour.
      Text("取消")
    }

    internal val `lambda$_2036800312`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
      // Hands the current swipe-refresh state to ClassicRefreshHeader so the header is drawn from
      // that state.
      ClassicRefreshHeader(state = it)
    }

    internal val `lambda$_688312314`: @Composable () -> Unit = @Composable {
      ConsoleTenantsScreen()
    }

    internal val `lambda$198896438`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
      // The white CircleShape background sits under the red remove glyph; the add lambda below
      // uses the same layout with a green glyph.
      Icon(
      painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
      modifier = Modifier.background(colorResource(R.color.white), CircleShape),
      tint = colorResource(R.color.red)
      )
    }

    internal val `lambda$38984431`: @Composable () -> Unit = @Composable {
    }

    internal val `lambda$_1671034664`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
      Icon(
      painter = painterResource(R.drawable.ic_baseline_add_circle_24),
      modifier = Modifier.background(colorResource(R.color.white), CircleShape),
      tint = colorResource(R.color.green_v5)
      )
    }

    internal val `lambda$_92828407`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
      // The footer ignores the refresh state it is given.
      DefaultNoMoreRefreshFooter()
    }
  }

  public object ConsoleTenantsScreenKt {
    internal val `lambda$574171454`: @Composable () -> Unit = @Composable {
      ConsoleUsersScreen()
    }

    internal val `lambda$1804978901`: @Composable () -> Unit = @Composable {
      ConsoleTenantsScreen()
    }

    internal val `lambda$_1634269005`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
      ClassicRefreshHeader(state = it)
    }

    internal val `lambda$_1610533781`: @Composable () -> Unit = @Composable {
      // Close icon with no tint argument, unlike the tinted icons above.
      Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    internal val `lambda$_752481612`: @Composable RowScope.() -> Unit = @Composable {
      // Button labels in this group: 拒绝 (reject) in red, 加入 (join) in bold green, 取消 (cancel) and
      // 退出 (exit) follow below.
      Text("拒绝", color = colorResource(R.color.red))
    }

    internal val `lambda$_1166964321`: @Composable RowScope.() -> Unit = @Composable {
      Text("加入", color = colorResource(R.color.green_v5), fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1119071643`: @Composable RowScope.() -> Unit = @Composable {
      Text("取消", color = colorResource(R.color.black_v1))
    }

    internal val `lambda$_852532654`: @Composable RowScope.() -> Unit = @Composable {
      Text("退出", color = colorResource(R.color.red))
    }

    internal val `lambda$527087149`: @Composable () -> Unit = @Composable {
      // Label 退出控制台 (leave console).
      Text("退出控制台")
    }

    internal val `lambda$_1501577150`: @Composable () -> Unit = @Composable {
      // Two-line message (no console yet, check the account or retry) split by the newline; the
      // text is centred and lineHeight 20.sp sets the spacing between the two lines.
      Text("您暂无控制台\n请确认账号或重试", color = colorResource(R.color.grey_v3),
      textAlign = TextAlign.Center,lineHeight = 20.sp)
    }

    internal val `lambda$194937332`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable {
      DefaultNoMoreRefreshFooter()
    }

    internal val `lambda$276787624`: @Composable LazyItemScope.(Int) -> Unit = @Composable {
      // Ignores the Int index, so every item built with it shows the same 主控制台 (main console)
      // label. Background comes before padding in the chain, so the white fill also covers the
      // 10.dp padding: 20.dp wider and 20.dp taller than the text.
      Text("主控制台",
      modifier =  Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(10.dp),
      fontSize = 16.sp
      )
    }

    internal val `lambda$349766108`: @Composable RowScope.() -> Unit = @Composable {
      // Label 我知道了 (got it); the lambda after the success row has the same body.
      Text("我知道了", color = colorResource(R.color.black_v1))
    }

    internal val `lambda$137460874`: @Composable () -> Unit = @Composable {
      // Centres an icon and the text 领取成功 (claim succeeded) across the full width.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically) {
        Icon(
          painter = painterResource(R.drawable.ic_baseline_check_circle_24),
          modifier =  Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp).size(26.dp),
          tint = colorResource(R.color.green_v5)
        )
        Text("领取成功")
      }
    }

    internal val `lambda$893088069`: @Composable RowScope.() -> Unit = @Composable {
      Text("我知道了", color = colorResource(R.color.black_v1))
    }

    internal val `lambda$_1268778893`: @Composable () -> Unit = @Composable {
      // Same row layout as the success case, with a grey error icon and 领取失败 (claim failed).
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically) {
        Icon(
          painter = painterResource(R.drawable.ic_baseline_error_24),
          modifier =  Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp).size(26.dp),
          tint = colorResource(R.color.grey)
        )
        Text("领取失败")
      }
    }

    internal val `lambda$_1548467181`: @Composable RowScope.() -> Unit = @Composable {
      // Bold label 领取使用权限 (claim usage permission).
      Text("领取使用权限", fontWeight = FontWeight.Bold)
    }

    internal val `lambda$_575362508`: @Composable LazyItemScope.() -> Unit = @Composable {
      // The Box has no content, so its height is just the 10.dp top padding, leaving a 10.dp gap
      // as a list item.
      Box(modifier = Modifier.padding(top = 10.dp))
    }
  }
}
