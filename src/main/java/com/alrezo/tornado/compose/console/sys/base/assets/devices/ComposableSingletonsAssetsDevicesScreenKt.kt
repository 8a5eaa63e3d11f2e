/*
 * Holds composable lambdas for the assets devices screen as single shared values, each created
 * once with the object so callers reuse the same instance instead of building a new lambda. They
 * fill slots: back, search, close and info icons, a full-width search placeholder, type chips with
 * select prompts, tooltip bodies, a multi-select toggle icon chosen by a Boolean, swipe-refresh
 * headers and an all-loaded footer, and button labels. Tooltip lambdas wrap PlainTooltip around
 * text lambdas of the same object, read when the tooltip is composed. Only the visible-users
 * header keeps state, remembering a CommonShowState that its dialog and info button share.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.rememberCommonShowState

/**
 * AssetsDevicesScreen 中复用的无捕获可组合 lambda 单例
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$AssetsDevicesScreenKt` {
  /**
   * Shows DeviceUpholdListScreen with no arguments, so that screen has to get whatever it needs by
   * itself.
   */
  internal val `lambda$1608035146`: @Composable () -> Unit = {
    DeviceUpholdListScreen()
  }

  internal val `lambda$1293755691`: @Composable () -> Unit = {
    Icon(
      imageVector = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
  }

  internal val `lambda$1497621372`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_outline_search_24))
  }

  /**
   * Search placeholder: a grey 18dp search icon followed by the grey label that reads search.
   */
  internal val `lambda$-1890277807`: @Composable () -> Unit = {
    Row(
      modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        imageVector = painterResource(id = R.drawable.ic_outline_search_24),
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = colorResource(id = R.color.grey)
      )
      // Line height equals the 14sp font size, which keeps the label as tall as one text line so
      // it centres next to the 18dp icon.
      Text(
        text = "搜索",
        fontSize = 14.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.grey)
      )
      // The weight of 1 takes all width left in the full-width Row, so the icon and label stay at
      // the start.
      Spacer(modifier = Modifier.weight(weight = 1f))
    }
  }

  internal val `lambda$1561385675`: @Composable () -> Unit = {
    Icon(
      imageVector = painterResource(id = R.drawable.ic_baseline_close_24),
      tint = colorResource(id = R.color.grey)
    )
  }

  /**
   * Chip labelled first-level type: a 1dp grey circle-shaped border with 5dp side and 1dp top and
   * bottom padding.
   */
  internal val `lambda$1333454988`: @Composable () -> Unit = {
    Text(
      text = "一级类型",
      fontSize = 12.sp,
      modifier = androidx.compose.ui.Modifier
        .border(width = 1.dp, color = colorResource(id = R.color.grey_v2),
            shape = CircleShape)
        .padding(horizontal = 5.dp,
            vertical = 1.dp)
    )
  }

  /**
   * Prompt that reads please select, shown where no first-level type is set.
   */
  internal val `lambda$-708669555`: @Composable () -> Unit = {
    Text(text = "请选择")
  }

  internal val `lambda$-1483243723`: @Composable () -> Unit = {
    Text(
      text = "二级类型",
      fontSize = 12.sp,
      modifier = androidx.compose.ui.Modifier
        .border(width = 1.dp, color = colorResource(id = R.color.grey_v2),
            shape = CircleShape)
        .padding(horizontal = 5.dp,
            vertical = 1.dp)
    )
  }

  internal val `lambda$-1164875274`: @Composable () -> Unit = {
    Text(text = "请选择")
  }

  internal val `lambda$-999393426`: @Composable () -> Unit = {
    Text(text = "开启/关闭多选")
  }

  /**
   * Tooltip that wraps the toggle multi-select text; the text lambda is looked up each time the
   * tooltip is composed.
   */
  internal val `lambda$853516411`: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `lambda$-999393426`)
  }

  /**
   * True shows the remove-selection icon, false the select icon, so the icon reflects the
   * multi-select flag passed in.
   */
  internal val `lambda$-2067424386`: @Composable (Boolean) -> Unit = {
    if (it) {
      Icon(imageVector = painterResource(id = R.drawable.ic_outline_remove_selection_24))
    } else {
      Icon(imageVector = painterResource(id = R.drawable.ic_outline_select_24))
    }
  }

  /**
   * Pull-to-refresh header driven by the given UltraSwipeRefreshState.
   */
  internal val `lambda$-2024314385`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }

  internal val `lambda$731847788`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_outline_info_24))
  }

  /**
   * The show state is remembered here, so the dialog and the click handler below use the same
   * object across recompositions.
   */
  internal val `lambda$690839373`: @Composable () -> Unit = {
    val commonState: CommonShowState = rememberCommonShowState()
    SimpleDialog(
      state = commonState,
      properties = DialogProperties(
          dismissOnBackPress = true,
          dismissOnClickOutside = true
        )
    )
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = "设置可见用户",
        fontSize = 16.sp,
        maxLines = 1
      )
      // Keyed on commonState, so the same click closure is kept until the state object changes.
      val onInfoClick: () -> Unit = remember(commonState) {
        {
          // Title and content are set before show, so both are in place when show becomes true.
          commonState.title = "可见用户生效规则"
          // The text says each device can have its own visible users: with none set, every console
          // user sees it; once set, only listed users do.
          commonState.content =
              "您可为每个设备单独设置可见用户。\n· 未设置可见用户时，默认控制台内全部用户可见。\n· 一旦设置可见用户，则仅可见列表里的用户可见。"
          commonState.show = true
        }
      }
      // The info icon from the lambda just above is the button content.
      IconButton(
        onClick = onInfoClick,
        content = `lambda$731847788`
      )
    }
  }

  /**
   * RowScope receiver matches the content slot of Material3 buttons; the label reads all visible.
   */
  internal val `lambda$89617496`: @Composable RowScope.() -> Unit = {
    Text(text = "全部可见")
  }

  internal val `lambda$-1928936071`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }

  /**
   * Footer text reads all loaded, in 12sp grey, centred across the full width with 10dp above and
   * below.
   */
  internal val `lambda$1180956056`: @Composable (UltraSwipeRefreshState) -> Unit = {
    Text(
      text = "已全部加载",
      fontSize = 12.sp,
      color = colorResource(id = R.color.grey_v3),
      textAlign = TextAlign.Center,
      modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 10.dp)
    )
  }

  internal val `lambda$1902723184`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_baseline_close_24))
  }

  /**
   * Same search placeholder as above, kept as its own instance for another slot.
   */
  internal val `lambda$-2070322656`: @Composable () -> Unit = {
    Row(
      modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        imageVector = painterResource(id = R.drawable.ic_outline_search_24),
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = colorResource(id = R.color.grey)
      )
      Text(
        text = "搜索",
        fontSize = 14.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.grey)
      )
      Spacer(modifier = Modifier.weight(weight = 1f))
    }
  }

  internal val `lambda$408822426`: @Composable () -> Unit = {
    Icon(
      imageVector = painterResource(id = R.drawable.ic_baseline_close_24),
      tint = colorResource(id = R.color.grey)
    )
  }

  /**
   * Emits nothing, so the slot it fills stays empty.
   */
  internal val `lambda$-24447309`: @Composable () -> Unit = {
  }

  internal val `lambda$1643754427`: @Composable () -> Unit = {
    Text(text = "全部选中")
  }

  /**
   * Tooltip for the select-all button, paired with the done-all icon below.
   */
  internal val `lambda$-1955553266`: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `lambda$1643754427`)
  }

  internal val `lambda$-425186166`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_baseline_done_all_24))
  }

  internal val `lambda$-1591408462`: @Composable () -> Unit = {
    Text(text = "全部取消")
  }

  /**
   * Tooltip for the clear-all button, paired with the remove-done icon below.
   */
  internal val `lambda$1217539141`: @Composable TooltipScope.() -> Unit = {
    PlainTooltip(content = `lambda$-1591408462`)
  }

  internal val `lambda$-1273460287`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_outline_remove_done_24))
  }

  /**
   * Save button label.
   */
  internal val `lambda$-1660356914`: @Composable RowScope.() -> Unit = {
    Text(text = "保存")
  }

  /**
   * Refresh header for another list, built the same way as the earlier headers.
   */
  internal val `lambda$-999240287`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }

  internal val `lambda$-470999838`: @Composable (UltraSwipeRefreshState) -> Unit = {
    Text(
      text = "已全部加载",
      fontSize = 12.sp,
      color = colorResource(id = R.color.grey_v3),
      textAlign = TextAlign.Center,
      modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 10.dp)
    )
  }

  /**
   * Info icon for another info button.
   */
  internal val `lambda$2073579881`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_outline_info_24))
  }

  internal val `lambda$32995594`: @Composable () -> Unit = {
    Icon(imageVector = painterResource(id = R.drawable.ic_baseline_close_24))
  }

  /**
   * A third copy of the search placeholder for another search field.
   */
  internal val `lambda$2068718938`: @Composable () -> Unit = {
    Row(
      modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        imageVector = painterResource(id = R.drawable.ic_outline_search_24),
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = colorResource(id = R.color.grey)
      )
      Text(
        text = "搜索",
        fontSize = 14.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.grey)
      )
      Spacer(modifier = Modifier.weight(weight = 1f))
    }
  }

  internal val `lambda$-924763872`: @Composable () -> Unit = {
    Icon(
      imageVector = painterResource(id = R.drawable.ic_baseline_close_24),
      tint = colorResource(id = R.color.grey)
    )
  }

  /**
   * Another empty slot lambda that draws nothing.
   */
  internal val `lambda$431351586`: @Composable () -> Unit = {
  }

  /**
   * Label of the button that confirms the transfer.
   */
  internal val `lambda$2025739815`: @Composable RowScope.() -> Unit = {
    Text(text = "确定转移")
  }
}
