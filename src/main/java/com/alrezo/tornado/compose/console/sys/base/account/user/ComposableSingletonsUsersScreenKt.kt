/*
 * Holds fixed composable lambdas for the users screen, each created once and kept in a field of
 * one object so the same instance is reused rather than rebuilt. Two of them show whole screens,
 * one decoding its typed route from the back stack entry. The rest draw icons, a search
 * placeholder row, a pull-to-refresh header and short text labels. The fields share no state and
 * can be read in any order, and colors and drawables are looked up from resources when each lambda
 * composes.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * Each field is an internal val set up when the object is first accessed, so every lambda exists
 * only once.
 */
internal object ComposableSingletonsUsersScreenKt {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    ConsoleUsersScreen()
  }

  /**
   * Takes the back stack entry of a navigation destination, and toRoute rebuilds the typed
   * UserEditScreenDest arguments from it before the edit screen is shown, so the entry must come
   * from a route of that type.
   */
  internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable {
    UserEditScreen(it.toRoute<UserEditScreenDest>())
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  internal val `lambda-4`: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_add_24))
  }

  internal val `lambda-5`: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.ic_outline_search_24))
  }

  /**
   * Search placeholder: an 18 dp grey search icon, then grey "search" text at 14 sp. The weighted
   * Spacer takes the leftover width, which keeps both items at the start of the row.
   */
  internal val `lambda-6`: @Composable () -> Unit = @Composable {
    Row(
       modifier = Modifier
         .fillMaxWidth()
      ,
       verticalAlignment = Alignment.CenterVertically
      ,
      content = {
        Icon(painterResource(R.drawable.ic_outline_search_24),Modifier.size(18.dp),
          tint = colorResource(R.color.grey)
        )
        Text("搜索",
          fontSize = 14.sp,
          color = colorResource(R.color.grey),
          textAlign = TextAlign.Center
          ,
          lineHeight = 14.sp
        )
        Spacer(Modifier.weight(1f))
      }
    )
  }

  internal val `lambda-7`: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_close_24),
      tint = colorResource(R.color.grey)
    )
  }

  /**
   * Draws the classic pull-to-refresh header for whatever refresh state it is given.
   */
  internal val `lambda-8`: @Composable (state: UltraSwipeRefreshState) -> Unit = @Composable { state: UltraSwipeRefreshState ->
    ClassicRefreshHeader(state)
  }

  /**
   * RowScope receivers let these labels fill button-content slots. The red ones ("confirm exit"
   * here and "exit" below) mark leaving, while "back to home" and "cancel" use black_v1.
   */
  internal val `lambda-9`: @Composable RowScope.() -> Unit = @Composable {
    Text("确认退出",
      color = colorResource(R.color.red)
    )
  }

  internal val `lambda-10`: @Composable RowScope.() -> Unit = @Composable {
    Text("回到首页",
      color = colorResource(R.color.black_v1)
    )
  }

  internal val `lambda-11`: @Composable RowScope.() -> Unit = @Composable {
    Text("取消",
      color = colorResource(R.color.black_v1)
    )
  }

  internal val `lambda-12`: @Composable RowScope.() -> Unit = @Composable {
    Text("退出",
      color = colorResource(R.color.red)
    )
  }

  internal val `lambda-13`: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_close_24))
  }

  /**
   * Plain "copy invite text" label with the default text color.
   */
  internal val `lambda-14`: @Composable RowScope.() -> Unit = @Composable {
    Text("复制邀请文案")
  }

  /**
   * A 16 dp green QR code icon beside "share QR code", spaced 5 dp apart and centered vertically.
   */
  internal val `lambda-15`: @Composable RowScope.() -> Unit = @Composable {
    Row(
       horizontalArrangement = Arrangement.spacedBy(5.dp)
      ,
       verticalAlignment = Alignment.CenterVertically
      ,
      content = {
        Icon(painterResource(R.drawable.ic_outline_qr_code_24),Modifier.size(16.dp),
          tint = colorResource(R.color.green_v5)
        )
        Text("分享二维码")
      }
    )
  }

  /**
   * "Invite" label in the orange resource color.
   */
  internal val `lambda-16`: @Composable RowScope.() -> Unit = @Composable {
    Text("邀请",
      color = colorResource(R.color.orange)
    )
  }
}
