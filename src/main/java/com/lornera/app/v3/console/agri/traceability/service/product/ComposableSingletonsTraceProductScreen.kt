/*
 * Holds fixed composable lambdas for the traced-product list and edit screens as shared values,
 * each built once when the object is first used, so every caller gets the same instance. Most draw
 * an icon or a short label. One renders the list screen, one turns a navigation back-stack entry
 * into the edit screen, one wraps a refresh state in a classic pull-to-refresh header, and one
 * builds a tooltip from another field. None keeps changing state; the one ordering need is that
 * enableStatusTooltip reads enableStatusTooltipText.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Each lambda keeps the JVM getter name its callers link against.
internal object `ComposableSingletons$TraceProductScreenKt` {
  @get:JvmName("getLambda\$_1840141458\$app")
  internal val traceProductScreenContent: @Composable () -> Unit = {
    TraceProductScreen()
  }

  /**
   * toRoute rebuilds a TraceProductEditScreenDest from the entry's arguments, so this lambda only
   * fits a destination registered with that route type.
   */
  @get:JvmName("getLambda\$_1860251119\$app")
  internal val traceProductEditRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TraceProductEditScreen(it.toRoute<TraceProductEditScreenDest>())
  }

  @get:JvmName("getLambda\$_1296835313\$app")
  internal val backIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  @get:JvmName("getLambda\$1221102593\$app")
  internal val addIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_add_24))
  }

  @get:JvmName("getLambda\$2041273532\$app")
  internal val searchIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_outline_search_24))
  }

  /**
   * Draws an 18dp grey search icon followed by a grey 14sp label in a full-width row. The trailing
   * weighted Spacer takes all leftover width, which keeps the icon and label pinned to the start.
   */
  @get:JvmName("getLambda\$1243700520\$app")
  internal val searchPlaceholder: @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
      Icon(
        painterResource(R.drawable.ic_outline_search_24),
        Modifier.size(18.dp),
        colorResource(R.color.grey)
      )
      // Setting line height equal to font size keeps the text box no taller than its glyphs, so it
      // lines up with the small icon.
      Text(
        "搜索",
        color = colorResource(R.color.grey),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp
      )
      Spacer(Modifier.weight(1f))
    }
  }

  /**
   * Passing an explicit Modifier is needed only to reach the positional tint argument that follows
   * it.
   */
  @get:JvmName("getLambda\$_440731955\$app")
  internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_close_24),
      Modifier,
      colorResource(R.color.grey)
    )
  }

  @get:JvmName("getLambda\$_347999015\$app")
  internal val selectHint: @Composable () -> Unit = {
    Text("请选择")
  }

  /**
   * The border is applied before the padding, so the round outline encloses the padded area, 5dp
   * on each side and 1dp above and below the text.
   */
  @get:JvmName("getLambda\$1183418008\$app")
  internal val statusLabel: @Composable () -> Unit = {
    Text(
      "状态",
      Modifier.border(1.dp, colorResource(R.color.grey_v2), CircleShape).padding(5.dp, 1.dp),
      fontSize = 12.sp
    )
  }

  /**
   * Receives the refresh state from the swipe-refresh container and hands it straight to the
   * classic header, which draws its pull and refreshing phases from that state.
   */
  @get:JvmName("getLambda\$_1384525204\$app")
  internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(it)
  }

  @get:JvmName("getLambda\$1365174192\$app")
  internal val enableStatusTooltipText: @Composable () -> Unit = {
    Text("启用状态")
  }

  /**
   * Declared after enableStatusTooltipText because object fields are set in declaration order. A
   * reference to a field declared later would still be null when this one is built.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @get:JvmName("getLambda\$_568693950\$app")
  internal val enableStatusTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = enableStatusTooltipText)
  }

  /**
   * The RowScope receiver matches the content slot of a button, so this lambda can be passed
   * directly as button content.
   */
  @get:JvmName("getLambda\$1517392485\$app")
  internal val addSpecButtonText: @Composable RowScope.() -> Unit = {
    Text("添加规格")
  }

  @get:JvmName("getLambda\$_896642287\$app")
  internal val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_close_24))
  }

  /**
   * Same layout as searchPlaceholder, kept as its own field for the specification search box.
   */
  @get:JvmName("getLambda\$269494231\$app")
  internal val specSearchPlaceholder: @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
      Icon(
        painterResource(R.drawable.ic_outline_search_24),
        Modifier.size(18.dp),
        colorResource(R.color.grey)
      )
      Text(
        "搜索",
        color = colorResource(R.color.grey),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp
      )
      Spacer(Modifier.weight(1f))
    }
  }

  @get:JvmName("getLambda\$793993020\$app")
  internal val clearSpecSearchIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_close_24),
      Modifier,
      colorResource(R.color.grey)
    )
  }

  @get:JvmName("getLambda\$1816971276\$app")
  internal val editIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_outline_edit_24),
      Modifier,
      colorResource(R.color.green_v5)
    )
  }

  /**
   * Red text marks the destructive choice, while the cancel label next to it uses the plain black
   * colour.
   */
  @get:JvmName("getLambda\$_1041819477\$app")
  internal val confirmDeleteButtonText: @Composable RowScope.() -> Unit = {
    Text("确认删除", Modifier, colorResource(R.color.red))
  }

  @get:JvmName("getLambda\$2074996191\$app")
  internal val cancelDeleteButtonText: @Composable RowScope.() -> Unit = {
    Text("取消", Modifier, colorResource(R.color.black_v1))
  }

  @get:JvmName("getLambda\$_157303604\$app")
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_delete_outline_24),
      Modifier,
      colorResource(R.color.red)
    )
  }

  @get:JvmName("getLambda\$_1695442124\$app")
  internal val specNameHint: @Composable () -> Unit = {
    Text("请输入规格名称")
  }

  /**
   * Same text as selectHint and otherSelectHint, but each is a separate field so every picker slot
   * gets its own instance.
   */
  @get:JvmName("getLambda\$488059530\$app")
  internal val specSelectHint: @Composable () -> Unit = {
    Text("请选择")
  }

  @get:JvmName("getLambda\$_464465165\$app")
  internal val otherSelectHint: @Composable () -> Unit = {
    Text("请选择")
  }

  @get:JvmName("getLambda\$451295563\$app")
  internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text("取消")
  }
}
