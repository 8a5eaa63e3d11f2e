/*
 * Holds reusable composable lambdas as properties of one object, so each is created once and
 * callers can pass the same instance into content slots of buttons, rows, pull-to-refresh lists
 * and AnnotatedString builders. The RowScope entries render fixed text labels. The builder entries
 * append a short grey 13 sp prefix to whatever string the caller is building. The refresh entries
 * adapt library header and footer composables to a slot type that takes the refresh state. None
 * keeps state; colors and drawables are resolved from resources each time they compose.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletons {

  /**
   * Draws the close drawable through the app's own Icon helper with only a painter, so every other
   * parameter of that helper takes its default.
   */
  val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_close_24)
    )
  }
  /**
   * Taking RowScope lets it go straight into a row-style content slot; green_v5 at 13 sp is the
   * style shared by the other arrow-suffixed link labels here.
   */
  val balanceDetailButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "余额明细 >", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }

  /**
   * Header of the pull-to-refresh list.
   */
  val classicRefreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { ClassicRefreshHeader(it) }

  /**
   * Footer of the pull-to-refresh list; the refresh state is not used.
   */
  val noMoreRefreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = { DefaultNoMoreRefreshFooter(Modifier, false) }


  /**
   * Only the weight is set, so color and size fall back to the Text defaults and the content color
   * of the slot it is placed in.
   */
  val confirmText: @Composable RowScope.() -> Unit = {
    Text(text = "明白", fontWeight = FontWeight.Bold)
  }
  /**
   * The 10 dp horizontal padding widens the label inside its row; orange, 16 sp and bold set it
   * apart from the 13 sp green link labels.
   */
  val withdrawText: @Composable RowScope.() -> Unit = {
    Text(
      text = "提现",
      modifier = Modifier.padding(horizontal = 10.dp),
      color = colorResource(id = R.color.orange),
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold
    )
  }
  val detailDataText: @Composable RowScope.() -> Unit = {
    Text(text = "详细数据 >", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }
  val emptyText1: @Composable RowScope.() -> Unit = {
    Text(text = "", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }
  val emptyText2: @Composable RowScope.() -> Unit = {
    Text(text = "", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }
  val allAgentsText: @Composable RowScope.() -> Unit = {
    Text(text = "全部代理 >", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }
  /**
   * Runs inside an AnnotatedString builder: withStyle pushes the grey 13 sp span, appends the
   * prefix with its trailing space, then pops the style, so text the caller appends next keeps its
   * own style. Because colorResource needs composition, it can only be invoked from a composable
   * context.
   */
  val salesPrefixSpan: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefixSpan: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
  /**
   * Same style and text as salesPrefixSpan; each numbered sales and commission pair below repeats
   * this pattern exactly.
   */
  val salesPrefix2: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefix2: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
  val salesPrefix3: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefix3: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
  /**
   * Identical in text and style to allAgentsText.
   */
  val allAgentsText2: @Composable RowScope.() -> Unit = {
    Text(text = "全部代理 >", color = colorResource(id = R.color.green_v5), fontSize = 13.sp)
  }
  val salesPrefix4: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefix4: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
  val salesPrefix5: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefix5: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
  /**
   * Like the other prefixes it only appends, so the caller decides where in the built string the
   * prefix lands.
   */
  val salesPrefix6: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("销 ")
    }
  }
  val commissionPrefix6: @Composable AnnotatedString.Builder.() -> Unit = {
    withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v3), fontSize = 13.sp)) {
      append("佣 ")
    }
  }
}
