/*
 * Holds fixed composable lambdas for the trace base edit screen: icons, button labels, input
 * placeholders, a store-picker title, a search-bar placeholder and a pull-to-refresh header. Each
 * is a val built once when the object is first used, so callers share one instance instead of
 * creating a new lambda on every recomposition. None captures screen state, and only the refresh
 * header takes an argument: the UltraSwipeRefreshState its caller passes in.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * TraceBaseEditScreen 共用的可组合 lambda
 */
object `ComposableSingletons$TraceBaseEditScreenKt` {
  /**
   * Back-arrow icon with no tint argument, so its colour is left to the helper Icon's default.
   */
  internal val `lambda$778656892`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
  }

  /**
   * Red confirm-delete label. The RowScope receiver lets it be passed to any slot whose content is
   * laid out in a Row.
   */
  internal val `lambda$1959028269`: @Composable RowScope.() -> Unit = {
    Text("确认删除", color = colorResource(R.color.red))
  }

  internal val `lambda$1006771553`: @Composable RowScope.() -> Unit = {
    Text("取消", color = colorResource(R.color.black_v1))
  }

  /**
   * Delete icon, tinted red to match the confirm-delete label.
   */
  internal val `lambda$_966541137`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_delete_outline_24),
      tint = colorResource(R.color.red))
  }

  internal val `lambda$1674577341`: @Composable RowScope.() -> Unit = {
    Text("保存")
  }

  /**
   * Plain placeholder texts for input and selection fields. Several share the same words but
   * remain separate values.
   */
  internal val `lambda$831960118`: @Composable () -> Unit = { Text("请输入") }

  internal val `lambda$549301791`: @Composable () -> Unit = { Text("请输入") }

  internal val `lambda$_804098181`: @Composable () -> Unit = { Text("请选择位置") }

  /**
   * Red remove-circle icon drawn over a white circular background so it stands out on any surface
   * beneath it. A later value repeats it exactly.
   */
  internal val `lambda$1424164151`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_remove_circle_24),
      tint = colorResource(R.color.red),
      modifier = Modifier
        .background(colorResource(R.color.white), CircleShape))
  }

  internal val `lambda$1378437662`: @Composable () -> Unit = { Text("请选择") }

  internal val `lambda$_867981335`: @Composable () -> Unit = { Text("请输入") }

  internal val `lambda$_1511117038`: @Composable () -> Unit = { Text("请选择") }

  internal val `lambda$780112899`: @Composable () -> Unit = { Text("请输入") }

  internal val `lambda$1074107902`: @Composable () -> Unit = { Text("请输入") }

  internal val `lambda$1742337624`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_remove_circle_24),
      tint = colorResource(R.color.red),
      modifier = Modifier
        .background(colorResource(R.color.white), CircleShape))
  }

  /**
   * Store-picker title, kept to one line at 16sp and aligned to the start.
   */
  internal val `lambda$_1914973138`: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = "选择店铺" ,
          fontSize = 16.sp,
          maxLines = 1)
    }
  }

  internal val `lambda$1213169360`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_close_24))
  }

  /**
   * Search placeholder made of an 18dp grey icon followed by grey 14sp text. A weight(1f) spacer
   * takes all leftover width, so both stay at the start. A lineHeight equal to the font size keeps
   * the line no taller than the text itself.
   */
  internal val `lambda$479726368`: @Composable () -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        Icon(
          painter = painterResource(R.drawable.ic_outline_search_24),
          modifier = Modifier
            .size(18.dp),
          tint = colorResource(R.color.grey))
        Text(
          text = "搜索" ,
          color = colorResource(R.color.grey),
          fontSize = 14.sp,
          textAlign = TextAlign.Center,
          lineHeight = 14.sp)
        Spacer(
          modifier = Modifier
            .weight(1f))
    }
  }

  /**
   * Grey close icon, unlike the untinted close icon above.
   */
  internal val `lambda$_1347632410`: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.ic_baseline_close_24),
      tint = colorResource(R.color.grey))
  }

  /**
   * Hands the caller's refresh state straight to the library's classic header.
   */
  internal val `lambda$_1786104132`: @Composable (UltraSwipeRefreshState) -> Unit = { ClassicRefreshHeader(it) }
}
