/*
 * Supplies fixed composable lambdas: one showing TaskTypeScreen, a navigation destination body
 * that opens TaskTypeEditScreen, and icons, a tooltip, a refresh header, bordered pill labels,
 * "请选择" placeholders and a search-bar placeholder. Each val is built once, on first access to the
 * object, and reused on every recomposition. One lambda's body refers to another property, but it
 * reads it only when invoked, after the object has finished initializing.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.animation.AnimatedContentScope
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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object ComposableSingletonsTaskTypeScreen {
  internal val lambda568536641:@Composable() () -> Unit = @Composable {
TaskTypeScreen()
  }
  /**
   * This type matches the content parameter of navigation-compose's composable destination
   * builder. toRoute decodes the back stack entry's arguments into a TaskTypeEditScreenDest, which
   * TaskTypeEditScreen receives as its route.
   */
  internal val lambdaMinus1080419799: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      TaskTypeEditScreen(route = it.toRoute<TaskTypeEditScreenDest>(),
      )
  }
  internal val lambda1786226283: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
      )
  }
  internal val lambdaMinus192209955: @Composable () -> Unit = {
      Text(
          text = "启用状态",
      )
  }
  /**
   * Wraps the "启用状态" (enabled status) text above in a PlainTooltip, so the tooltip body and its
   * text stay single shared instances.
   */
  internal val lambda1371136367: @Composable TooltipScope.() -> Unit = {
      PlainTooltip(content = lambdaMinus192209955)
  }
  internal val lambdaMinus1801691207: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24),
      )
  }
  /**
   * Forwards the swipe-refresh state so the classic header can draw the pull and refresh progress
   * of whichever list passes it in.
   */
  internal val lambdaMinus674679378: @Composable (UltraSwipeRefreshState) -> Unit = {
      ClassicRefreshHeader(state = it,)
  }
  /**
   * border is applied before padding, so the 5dp horizontal and 1dp vertical padding falls inside
   * the outline. CircleShape on this wider-than-tall text gives a pill with rounded ends. Swapping
   * the two modifiers would put the padding outside the border.
   */
  internal val lambda309183234: @Composable () -> Unit = {
      Text(
          modifier = Modifier
                  . border (
                      1 . dp ,
                      colorResource(id = R.color.grey_v2),
                      CircleShape
                  )
                  . padding ( 5 . dp , 1 . dp ) ,
          fontSize = 12 . sp ,
          text = "分类",
      )
  }
  internal val lambda122750302: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.ic_outline_search_24,
          ),
      )
  }
  /**
   * A placeholder row that looks like a search field: an 18dp grey icon followed by grey "搜索"
   * (search) text, with lineHeight equal to the 14sp font size so the row stays compact.
   */
  internal val lambdaMinus65008014: @Composable () -> Unit = {
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
      ) {
          Icon(
              painter = painterResource(id = R.drawable.ic_outline_search_24,
                  ),
              modifier = Modifier.size(18.dp),
              tint = colorResource(R.color.grey),
          )
          Text(
              text = "搜索",
              fontSize = 14.sp, textAlign = TextAlign.Center,
              color = colorResource(R.color.grey),
              lineHeight = 14.sp,
          )
          // The weighted spacer takes up all remaining width, which keeps the icon and text at the
          // start of the full-width row.
          Spacer(
              modifier = Modifier
                  .
         weight(1f),
          )
      }
  }
  internal val lambdaMinus851498387: @Composable () -> Unit = {
      Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24),
          tint = colorResource(id = R.color.grey),
      )
  }
  internal val lambda94505441: @Composable () -> Unit = {
      Text(
          text = "请选择",
      )
  }
  internal val lambda611737688: @Composable () -> Unit = {
      Text(
          text = "请选择",
      )
  }
  /**
   * Same pill style as the "分类" (category) label, here for "状态" (status).
   */
  internal val lambda758666553: @Composable () -> Unit = {
      Text(
          modifier = Modifier
                  . border (
                      1 . dp,
                      colorResource(id = R.color.grey_v2),
                      CircleShape
                  )
                  . padding ( 5 . dp, 1 . dp ) ,
          fontSize = 12 . sp ,
          text = "状态",
      )
  }
}
