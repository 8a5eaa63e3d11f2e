/*
 * Defines fixed pieces of Compose UI as top-level lambdas: button labels, close, search, copy and
 * QR icons, a search placeholder row, an empty-state message and a two-line warning. Each value is
 * built once when the file loads, so every call site reuses the same lambda. Lambdas typed
 * `RowScope.() -> Unit` need a caller that supplies a `RowScope` receiver, such as a Material3
 * button's content slot. The other lambdas can be placed anywhere. None of them takes parameters
 * or holds state, so changing one changes every screen that uses it.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * The `RowScope` receiver means this can be passed only where a row-scoped content lambda is
 * expected.
 */
internal val addVersionOutlinedLabel: @Composable RowScope.() -> Unit = {
  Text(text = "添加版本")
}

internal val closeIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_baseline_close_24))
}

/**
 * Lays out an 18.dp grey search icon and a grey 14.sp placeholder text across the full width, with
 * both centred vertically.
 */
internal val searchRow: @Composable () -> Unit = {
  Row(modifier = Modifier
      .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically) {
    Icon(
      painter = painterResource(id = R.drawable.ic_outline_search_24),
      modifier = Modifier
          .size(18.dp),
      tint = colorResource(id = R.color.grey))
    Text(
      text = "搜索",
      color = colorResource(id = R.color.grey),
      fontSize = 14.sp,
      textAlign = TextAlign.Center,
      lineHeight = 14.sp)
    // `weight(1f)` comes from the enclosing `Row`'s scope and takes all the leftover width, so the
    // icon and text stay at the start of the row.
    Spacer(modifier = Modifier
        .weight(1f))
  }
}

/**
 * Differs from `closeIcon` only by its grey tint.
 */
internal val greyCloseIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_baseline_close_24),
    tint = colorResource(id = R.color.grey))
}

/**
 * The `\n\n` puts a blank line between the two sentences, and the block is centred as a whole.
 */
internal val noVersionText: @Composable () -> Unit = {
  Text(
    text = "该溯源批次暂无版本数据\n\n是否添加一个版本？",
    color = colorResource(id = R.color.grey_v3),
    fontSize = 14.sp,
    textAlign = TextAlign.Center)
}

internal val addVersionLabelAlt: @Composable RowScope.() -> Unit = {
  Text(text = "添加版本")
}

internal val generateCodeLabel: @Composable RowScope.() -> Unit = {
  Text(text = "生成溯源码")
}

internal val viewCodeLabel: @Composable RowScope.() -> Unit = {
  Text(text = "查看溯源码")
}

internal val closeIconPlain: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_baseline_close_24))
}

internal val pleaseSelectText: @Composable () -> Unit = {
  Text(text = "请选择")
}

internal val productSpecText: @Composable () -> Unit = {
  Text(text = "产品规格")
}

internal val nextStepLabel: @Composable RowScope.() -> Unit = {
  Text(text = "下一步")
}

internal val traceDataMaintenanceLabel: @Composable RowScope.() -> Unit = {
  Text(text = "溯源数据维护")
}

// Renders nothing.
internal val emptyComposable: @Composable () -> Unit = {
}

internal val closeIconWide: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_baseline_close_24))
}

internal val copyIcon: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_outline_content_copy_24),
    tint = colorResource(id = R.color.grey_v3))
}

/**
 * The inner `Row` sets its own 5.dp spacing between icon and text, whatever arrangement the
 * caller's row uses.
 */
internal val shareQrButtonContent: @Composable RowScope.() -> Unit = {
  Row(horizontalArrangement = Arrangement.spacedBy(5.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // The 16.dp icon is tinted white, while the text keeps the default colour from the caller.
    Icon(
      painter = painterResource(id = R.drawable.ic_outline_qr_code_24),
      modifier = Modifier
          .size(16.dp),
      tint = colorResource(id = R.color.white))
    Text(text = "分享二维码")
  }
}

/**
 * Stacks two warnings at the top of a full-width column and centres them horizontally.
 */
internal val traceInfoColumn: @Composable () -> Unit = {
  Column(modifier = Modifier
      .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally) {
    // The first warning is orange and 13.sp with 5.dp of bottom padding, which sets it apart from
    // the smaller grey line below.
    Text(
      modifier = Modifier
          .padding(bottom = 5.dp),
      text = "溯源码一旦被访问，青禾溯源系统将记录访问信息。「一码多用」将造成访问数据被标记为异常，甚至可能被系统判定为仿冒溯源码。",
      color = colorResource(id = R.color.orange),
      fontSize = 13.sp)
    Text(
      text = "请通过「溯源码包」批量生成溯源码，并确保与产品「一物一码」关联，切勿「一码多用」。",
      color = colorResource(id = R.color.grey_v3),
      fontSize = 12.sp)
  }
}

internal val closeIconSecond: @Composable () -> Unit = {
  Icon(
    painter = painterResource(id = R.drawable.ic_baseline_close_24))
}

internal val thinkAgainLabel: @Composable RowScope.() -> Unit = {
  Text(text = "再想想")
}

/**
 * Like the other `RowScope` labels, this holds only the text, and the click handling belongs to
 * whichever button hosts it.
 */
internal val confirmGenerateLabel: @Composable RowScope.() -> Unit = {
  Text(text = "确认生成")
}
