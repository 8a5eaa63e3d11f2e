/*
 * Holds fixed composable lambdas for the trace base list screen. These cover the navigation
 * entries that open the list and edit screens, toolbar icons, a search placeholder, a status badge
 * with its tooltip, and a pull-to-refresh header. Each is built once with the object and then
 * shared, not rebuilt on each recomposition.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * TraceBaseScreen 共用的可组合 lambda
 */
object `ComposableSingletons$TraceBaseScreenKt` {
  /**
   * Route content for the list screen, which is called with no arguments.
   */
  internal val `lambda$1398394191`: @Composable () -> Unit = {
    TraceBaseScreen()
  }

  /**
   * Edit-screen destination. toRoute decodes the back stack entry's arguments into a
   * TraceBaseEditScreenDest, which carries whatever the navigating caller put in the route.
   */
  internal val `lambda$1897263246`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TraceBaseEditScreen(
      it.toRoute<TraceBaseEditScreenDest>())
  }

  internal val `lambda$687854543`: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }

  internal val `lambda$_944691357`: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_add_24)) }

  internal val `lambda$885760158`: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_outline_search_24)) }

  /**
   * Same layout as the edit screen's search placeholder: the weight(1f) spacer takes the leftover
   * width at the end of the row.
   */
  internal val `lambda$_1181729431`: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.fillMaxWidth()) {
        Icon(painterResource(R.drawable.ic_outline_search_24),
          modifier = Modifier.size(18.dp),
          tint = colorResource(R.color.grey))
        Text(text = "搜索", color = colorResource(R.color.grey),
          fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
        Spacer(modifier = Modifier.weight(1f))
    }
  }

  internal val `lambda$_179408337`: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey)) }

  internal val `lambda$1514974091`: @Composable (UltraSwipeRefreshState) -> Unit = { ClassicRefreshHeader(it) }

  /**
   * Status badge. The border is applied before the padding, so the outline wraps the text plus 5dp
   * and 1dp of inner space; swapping the two would draw the outline tight against the text.
   */
  internal val `lambda$_923105990`: @Composable () -> Unit = {
    Text("状态",
      modifier = Modifier
        .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
        .padding(horizontal = 5.dp, vertical = 1.dp),
      fontSize = 12.sp)
  }

  internal val `lambda$1683335498`: @Composable () -> Unit = { Text("启用状态") }

  /**
   * Tooltip body that wraps the status label above in a PlainTooltip. The opt-in is needed because
   * that API is marked experimental in Material3.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val `lambda$664600855`: @Composable TooltipScope.() -> Unit = { PlainTooltip(content = `lambda$1683335498`) }

  /**
   * Selection placeholder text.
   */
  internal val `lambda$288262459`: @Composable () -> Unit = { Text("请选择") }
}
