/*
 * Holds ready-made Compose content lambdas for a profile screen: dialog button labels, a dialog
 * question, refresh-indicator slots, menu-row labels and icons, and a bottom spacer for a lazy
 * list. Each lambda is a val of one object, so it is built once when the object initializes and
 * every caller reuses that same instance. None of the lambdas captures outside values; they read
 * only resources and fixed text. The receiver or parameter type of each lambda decides which slot
 * it fits.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * There is no state besides these vals, and no member depends on any other, so the order of
 * declaration does not matter.
 */
object ComposableSingletonsXcHomeMineKt {
  val lambda_cancelTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }
  /**
   * Shows the same text as lambda_cancelTextButton, so changing that label means editing both
   * lambdas.
   */
  val lambda_cancelTextButton_Alt: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }
  /**
   * The RowScope receiver means this can only be invoked from a Row-scoped content slot, such as a
   * button's content.
   */
  val lambda_pickImageTextButton: @Composable RowScope.() -> Unit = {
    Text(
      text = "选图片",
      fontWeight = FontWeight.Bold
    )
  }
  val lambda_changeBackgroundQuestion: @Composable () -> Unit = {
    Text(text = "是否修改个性背景")
  }
  /**
   * Passes the swipe-refresh state straight to ClassicRefreshHeader, which draws the header from
   * it.
   */
  val lambda_classicRefreshHeader: @Composable (com.king.ultraswiperefresh.UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(it)
  }
  /**
   * Takes the refresh state but ignores it, so this slot draws nothing.
   */
  val lambda_emptyRefreshContent: @Composable (com.king.ultraswiperefresh.UltraSwipeRefreshState) -> Unit = { uiState ->
  }
  val lambda_walletText: @Composable () -> Unit = {
    Text(text = "钱包")
  }
  /**
   * Menu icons are tinted with the grey color resource.
   */
  val lambda_walletIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_wallet_24), tint = colorResource(id = R.color.grey))
  }
  val lambda_favoritesText: @Composable () -> Unit = {
    Text(text = "我的收藏")
  }
  val lambda_starIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_star_24), tint = colorResource(id = R.color.grey))
  }
  val lambda_historyText: @Composable () -> Unit = {
    Text(text = "历史浏览")
  }
  val lambda_calendarIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_calendar_month_24), tint = colorResource(id = R.color.grey))
  }
  /**
   * The arrow icons pass no tint, so they get the Icon helper's default. This lambda and its three
   * variants draw identical content.
   */
  val lambda_arrowIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24))
  }
  val lambda_commentsText: @Composable () -> Unit = {
    Text(text = "我的评论")
  }
  val lambda_commentIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_comment_24), tint = colorResource(id = R.color.grey))
  }
  val lambda_arrowIcon_Alt: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24))
  }
  val lambda_shopText: @Composable () -> Unit = {
    Text(text = "我的店铺")
  }
  val lambda_arrowIcon_Second: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24))
  }
  val lambda_accountManagementText: @Composable () -> Unit = {
    Text(text = "账户管理")
  }
  val lambda_manageAccountsIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_manage_accounts_24), tint = colorResource(id = R.color.grey))
  }
  val lambda_arrowIcon_Third: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24))
  }
  val lambda_postHelpText: @Composable () -> Unit = {
    Text(text = "发文帮助")
  }
  val lambda_helpIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_help_24), tint = colorResource(id = R.color.grey))
  }
  val lambda_arrowIcon_Fourth: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24))
  }
  /**
   * The LazyItemScope receiver makes this usable as a lazy-list item. It adds 200dp of blank
   * height.
   */
  val lambda_lazySpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(200.dp))
  }
}
