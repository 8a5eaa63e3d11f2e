/*
 * Holds fixed composable pieces for a messages screen: a title, a back-arrow icon, a full-width
 * top app bar built from those two, a thin divider, a pull-to-refresh header, and text labels for
 * two button pairs plus a delete prompt. Each piece is a val created once on this object, so every
 * caller reuses the same lambda instance. The top bar's back button is wired to the back-press
 * dispatcher from the composition.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

@Suppress("ObjectPropertyName", "ConstPropertyName")
internal object `ComposableSingletons$XcMyMessageKt` {
  val `lambda$1908947003`: @Composable () -> Unit = {
    Text(
      text = "我的消息"
    )
  }
  val `lambda$_89985063`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
  }
  /**
   * The bar is inset by the status-bar height so its content sits below the system status bar.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  val `lambda$378710135`: @Composable () -> Unit = {
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    TopAppBar(
      title = `lambda$1908947003`,
      modifier = Modifier.fillMaxWidth(),
      navigationIcon = {
        IconButton(
          onClick = remember(onBackPressedDispatcher) {
            {
                // The remember keyed on the dispatcher owner keeps one click lambda until the
                // owner changes; if no owner is provided, the safe calls make the click do
                // nothing.
                onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
            }
          },
          content = `lambda$_89985063`
        )
      },
      windowInsets = WindowInsets.statusBars,
    )
  }
  /**
   * At 0.5 dp the divider is thinner than one physical pixel on low-density screens.
   */
  val `lambda$_491049948`: @Composable () -> Unit = {
    Divider(
      thickness = .5.dp
    )
  }
  /**
   * Passes the caller's refresh state straight to the classic header, which draws from it.
   */
  val `lambda$_1825224572`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(
      it
    )
  }
  /**
   * The RowScope receiver lets these labels fill button slots that expect row content.
   */
  val `lambda$876757382`: @Composable RowScope.() -> Unit = {
    Text(
      text = "取消"
    )
  }
  /**
   * Bold sets the confirm label apart from the plain cancel label.
   */
  val `lambda$912520687`: @Composable RowScope.() -> Unit = {
    Text(
      text = "确定",
      fontWeight = FontWeight.Bold
    )
  }
  /**
   * Prompt text asking whether to permanently delete the message.
   */
  val `lambda$134269727`: @Composable () -> Unit = {
    Text(
      text = "是否永久删除该消息"
    )
  }
  val `lambda$454960284`: @Composable RowScope.() -> Unit = {
    Text(
      text = "删除"
    )
  }
  /**
   * Bold sets the view label apart from the plain delete label.
   */
  val `lambda$468828436`: @Composable RowScope.() -> Unit = {
    Text(
      text = "查看",
      fontWeight = FontWeight.Bold
    )
  }
}
