/*
 * Keeps fixed composable pieces (icons, labels, empty placeholders and a tooltip) as lambdas in
 * vals of a singleton object, so each lambda is built once and can be handed to slot parameters.
 * Two of them reuse others: lambda_979687907 wraps lambda_1356289315 in a text style, and
 * lambda_715914516 uses lambda_168036354 as tooltip content. Object properties initialize in
 * declaration order, so a referenced lambda must be declared above the one that uses it.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object ComposableSingletonsYsiotValveMoreScreen {
  internal val lambda_1955856896: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
  }

  internal val lambda_1556673098: @Composable RowScope.() -> Unit = {
    Text("远程操作")
  }

  /**
   * Accepts the refresh state but draws nothing, leaving that slot blank.
   */
  internal val lambda_487856819: @Composable (UltraSwipeRefreshState) -> Unit = {
    // do nothing
  }

  /**
   * Ignores its UltraSwipeRefreshState argument and always shows the shared no-more footer.
   */
  internal val lambda_844942382: @Composable (UltraSwipeRefreshState) -> Unit = {
    DefaultNoMoreRefreshFooter()
  }

  /**
   * Grey "please select" placeholder text.
   */
  internal val lambda_953153145: @Composable () -> Unit = {
    Text(text = "请选择", color = colorResource(id = R.color.carbon_grey_400))
  }

  internal val lambda_867073004: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_delete_outline_24),
      tint = colorResource(id = R.color.carbon_grey_500)
    )
  }

  /**
   * Empty-state message saying no booster pump is available.
   */
  internal val lambda_144418494: @Composable () -> Unit = {
    Text(text = "暂无可用增压泵", color = colorResource(id = R.color.grey_v3))
  }

  /**
   * Sets no text style, so its look comes from the LocalTextStyle in effect, which
   * lambda_979687907 supplies; maxLines 1 keeps the label on one line.
   */
  internal val lambda_1356289315: @Composable () -> Unit = {
    Text(
      "位置",
      modifier = Modifier.padding(end = 10.dp),
      maxLines = 1,
    )
  }

  /**
   * Provides bodyLarge as LocalTextStyle around lambda_1356289315 so its unstyled Text picks it
   * up.
   */
  internal val lambda_979687907: @Composable () -> Unit = {
    CompositionLocalProvider(
      LocalTextStyle provides MaterialTheme.typography.bodyLarge,
      lambda_1356289315,
    )
  }

  /**
   * The white circle background fills in behind the red remove icon.
   */
  internal val lambda_704860963: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_remove_circle_24),
      tint = colorResource(id = R.color.red),
      modifier = Modifier.background(colorResource(R.color.white), CircleShape)
    )
  }

  internal val lambda_36491156: @Composable () -> Unit = {
    Icon(
      painterResource(
        id = R.drawable.ic_monitoring_24px
      ),
      tint = colorResource(id = R.color.carbon_grey_500)
    )
  }

  /**
   * Pairs with lambda_1190691781: same 10sp size and 8dp padding, only the text and color differ.
   */
  internal val lambda_291331644: @Composable BoxScope.() -> Unit = {
    Text(
      text = "显示", color = colorResource(id = R.color.green_v5), fontSize = 10.sp,
      modifier = Modifier.padding(horizontal = 8.dp)
    )
  }

  internal val lambda_1190691781: @Composable BoxScope.() -> Unit = {
    Text(
      text = "隐藏", color = colorResource(id = R.color.grey_v4), fontSize = 10.sp,
      modifier = Modifier.padding(horizontal = 8.dp)
    )
  }

  internal val lambda_168036354: @Composable () -> Unit = {
    Text(
      text = "请确认下游阀门是否已经开启",
      fontSize = 13.sp
    )
  }

  /**
   * Orange tooltip whose body, lambda_168036354, asks the user to confirm the downstream valve is
   * open.
   */
  internal val lambda_715914516: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(
      caretShape = TooltipDefaults.caretShape(),
      contentColor = colorResource(id = R.color.carbon_orange_800),
      containerColor = colorResource(id = R.color.carbon_orange_100),
      content = lambda_168036354,
    )
  }

  internal val lambda_328879113: @Composable RowScope.() -> Unit = {
    Text("卡信息")
  }

  internal val lambda_2069252895: @Composable RowScope.() -> Unit = {
    Text("取消", color = colorResource(id = R.color.black_v1))
  }
}
