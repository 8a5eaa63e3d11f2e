/*
 * Holds fixed composable lambdas for the unit list screen: a preview entry, the navigation
 * destination for the edit screen, toolbar icons, a search placeholder row, filter tags and hints,
 * the pull-to-refresh header and a tooltip. Each field is built once, when the object is first
 * used, so the same lambda instance is passed on every recomposition. The edit destination decodes
 * a typed route from the back stack entry and hands it to CommonUnitEditScreen, which links this
 * list to the edit screen. The tooltip field reuses enableStatusLabel, so the two show the same
 * text.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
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

internal object ComposableSingletonsCommonUnitScreen {

  /**
   * Preview entry that calls CommonUnitScreen with its default arguments; the opt-in marks its use
   * of the experimental shared-transition API.
   */
  @JvmField
  val commonUnitScreenPreview: @Composable (() -> Unit) = {
    @OptIn(ExperimentalSharedTransitionApi::class)
    CommonUnitScreen()
  }

  /**
   * Used as a navigation destination: toRoute decodes the entry's arguments into a
   * CommonUnitEditScreenDest. The destination must be registered with that route type for the
   * arguments to decode.
   */
  @JvmField
  val commonUnitEditDestination: @Composable (AnimatedContentScope.(NavBackStackEntry) ->
    Unit) = { backStackEntry ->
    val arg = backStackEntry.toRoute<CommonUnitEditScreenDest>()
    @OptIn(ExperimentalSharedTransitionApi::class)
    CommonUnitEditScreen(arg)
  }

  @JvmField
  val backIcon: @Composable (() -> Unit) = {
    Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  @JvmField
  val addIcon: @Composable (() -> Unit) = {
    Icon(painterResource(id = R.drawable.ic_baseline_add_24))
  }

  @JvmField
  val searchIcon: @Composable (() -> Unit) = {
    Icon(painterResource(id = R.drawable.ic_outline_search_24))
  }

  /**
   * Stands in for a search field: an 18dp grey icon and a grey 14sp caption, followed by a spacer.
   */
  @JvmField
  val searchBar: @Composable (() -> Unit) = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Icon(
        painterResource(id = R.drawable.ic_outline_search_24),
        Modifier.size(18.dp),
        colorResource(R.color.grey)
      )
      Text(
        text = "搜索",
        color = colorResource(R.color.grey),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Center
      )
      // weight(1f) takes up all the width left after the icon and text, which keeps both at the
      // start of the full-width row.
      Spacer(modifier = Modifier.weight(1f))
    }
  }

  @JvmField
  val closeIconGrey: @Composable (() -> Unit) = {
    Icon(
      painterResource(id = R.drawable.ic_baseline_close_24),
      tint = colorResource(R.color.grey)
    )
  }

  /**
   * Pill-shaped tag: 12sp text inside a 1dp grey_v2 border with CircleShape, padded 5dp on each
   * side and 1dp top and bottom. statusTag below uses the same styling.
   */
  @JvmField
  val categoryTag: @Composable (() -> Unit) = {
    Text(
      text = "分类",
      modifier = Modifier
        .border(width = 1.dp, color = colorResource(id = R.color.grey_v2), shape = CircleShape)
        .padding(horizontal = 5.dp, vertical = 1.dp),
      fontSize = 12.sp
    )
  }

  @JvmField
  val selectHint: @Composable (() -> Unit) = {
    Text(text = "请选择")
  }

  @JvmField
  val statusTag: @Composable (() -> Unit) = {
    Text(
      text = "状态",
      modifier = Modifier
        .border(width = 1.dp, color = colorResource(id = R.color.grey_v2), shape = CircleShape)
        .padding(horizontal = 5.dp, vertical = 1.dp),
      fontSize = 12.sp
    )
  }

  @JvmField
  val selectHint2: @Composable (() -> Unit) = {
    Text(text = "请选择")
  }

  /**
   * Fills the refresh header slot with the library's ClassicRefreshHeader and forwards the
   * swipe-refresh state it receives.
   */
  @JvmField
  val refreshHeader: @Composable ((UltraSwipeRefreshState) -> Unit) = { state ->
    ClassicRefreshHeader(state)
  }

  @JvmField
  val enableStatusLabel: @Composable (() -> Unit) = {
    Text(text = "启用状态")
  }

  /**
   * Wraps enableStatusLabel in a PlainTooltip; the label lambda runs only when the tooltip
   * composes.
   */
  @JvmField
  val enableStatusTooltip: @Composable (TooltipScope.() -> Unit) = {
    PlainTooltip(content = enableStatusLabel)
  }
}
