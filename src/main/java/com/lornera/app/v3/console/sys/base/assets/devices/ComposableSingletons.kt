/*
 * Holds a single object of ready-made composable lambdas, each stored in a field so the same
 * instance can be handed to composables as a slot instead of being rebuilt on every call. The
 * lambdas are small pieces for device screens: icons, Chinese labels, search placeholders,
 * tooltips, refresh headers and "all loaded" footers. Most hold no state. Only the visible-users
 * lambda remembers a dialog state and changes it on click. Several fields repeat the same content,
 * such as the search row, the close icons and the refresh headers.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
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
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R

/**
 * The opt-in is needed because TooltipScope and PlainTooltip are marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$AssetsDevicesScreenKt` {
  internal val `lambda$_709709266`: @Composable () -> Unit = { DeviceUpholdListScreen() }
  internal val `lambda$_227506898`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }
  /**
   * The RowScope receiver lets this label go into a slot that lays out its content in a row; the
   * text reads "device application records".
   */
  internal val `lambda$_1502581477`: @Composable RowScope.() -> Unit =
      { Text(text = "设备申请记录")
      }
  internal val `lambda$_1985161631`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_outline_search_24)) }
  /**
   * Placeholder for a search field: a grey 18dp search icon, then the "search" label in 14sp grey.
   */
  internal val `lambda$_462602635`: @Composable () -> Unit =
      { Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
      )  {
          Icon(painterResource(R.drawable.ic_outline_search_24),
              Modifier.size(18.dp), colorResource(R.color.grey))
          Text(
              text = "搜索",
              color = colorResource(R.color.grey),
              fontSize = 14.sp,
              textAlign = TextAlign.Center,
              lineHeight = 14.sp
          )
          // The weighted spacer takes all the width left in the fillMaxWidth row, so the icon and
          // label stay packed at the start.
          Spacer(Modifier.weight(1f))
        } }
  /**
   * Grey close icon, separate from the untinted close icons further down.
   */
  internal val `lambda$_769412432`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
          }
  internal val `lambda$_307361856`: @Composable () -> Unit = { Text(text = "请选择") }
  /**
   * Pill label for "first-level type". Border comes before padding in the chain, so the padding
   * sits inside the outline. CircleShape on a box wider than it is tall draws rounded ends.
   */
  internal val `lambda$_1316763329`: @Composable () -> Unit =
      { Text(
      text = "一级类型",
      modifier = Modifier.border(width = 1.dp, color = colorResource(R.color.grey_v2), shape = CircleShape).padding(
          horizontal = 5.dp,
          vertical = 1.dp),
      fontSize = 12.sp
      ) }
  /**
   * Same pill style as the first-level label, with the text "second-level type".
   */
  internal val `lambda$_424483992`: @Composable () -> Unit =
      { Text(
      text = "二级类型",
      modifier = Modifier.border(width = 1.dp, color = colorResource(R.color.grey_v2), shape = CircleShape).padding(
          horizontal = 5.dp,
          vertical = 1.dp),
      fontSize = 12.sp
      ) }
  internal val `lambda$_1052277335`: @Composable () -> Unit = { Text(text = "请选择") }
  internal val `lambda$_1111229134`: @Composable () -> Unit = { Text(text = "开启/关闭多选") }
  /**
   * Tooltip for the multi-select toggle. Its text, "turn multi-select on/off", comes from the
   * field declared just above.
   */
  internal val `lambda$962777184`: @Composable TooltipScope.() -> Unit =
      { PlainTooltip(content = `lambda$_1111229134`) }
  /**
   * Chooses the icon from the Boolean it is given. For example, true shows the remove-selection
   * icon and false shows the select icon.
   */
  internal val `lambda$_636298394`: @Composable (Boolean) -> Unit =
      { state ->
        when(state) {
        true -> Icon(painterResource(R.drawable.ic_outline_remove_selection_24))
        else -> Icon(painterResource(R.drawable.ic_outline_select_24))
        }
      }
  /**
   * Passes the swipe-refresh state to the library's classic header, so the header draws from the
   * state it is given.
   */
  internal val `lambda$1659077297`: @Composable (UltraSwipeRefreshState) -> Unit =
      { state -> ClassicRefreshHeader(state) }
  internal val `lambda$_63709393`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_outline_info_24)) }
  /**
   * Builds the "set visible users" title with an info button. The button fills in and opens the
   * rules dialog drawn by SimpleDialog from the same state object.
   */
  internal val `lambda$429089905`: @Composable () -> Unit =
      { var commonShowState = rememberCommonShowState()
      SimpleDialog(commonShowState, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true))
      Row(
          modifier = Modifier,
          verticalAlignment = Alignment.CenterVertically
      ) {
          Text(text = "设置可见用户", fontSize = 16.sp, maxLines = 1)
          // Keying remember on the state object keeps one click lambda across recompositions. A
          // new lambda is built only when a different state instance comes in.
          IconButton(onClick = remember(commonShowState) {
            { 
              // Title and content are set before show, so the state already holds the text when it
              // is marked as shown.
              commonShowState.title = "可见用户生效规则"
              // Rule text: with no visible users set, every user in the console sees the device;
              // once users are set, only those listed see it.
              commonShowState.content = ("您可为每个设备单独设置可见用户。\n· 未设置可见用户时，默认控制台内全部用户可见。\n· 一旦设置可见用户，则仅可见列表里的用户可见。")
              commonShowState.show = true
             } 
        },content = `lambda$_63709393`)
        } }
  /**
   * Row-scoped label "visible to all".
   */
  internal val `lambda$269016508`: @Composable RowScope.() -> Unit = { Text(text = "全部可见") }
  internal val `lambda$932179296`: @Composable (UltraSwipeRefreshState) -> Unit =
      { state -> ClassicRefreshHeader(state)
          }
  /**
   * Footer reading "all loaded". It ignores the refresh state it receives and always shows the
   * same centred grey 12sp line with 10dp vertical padding.
   */
  internal val `lambda$1243570367`: @Composable (UltraSwipeRefreshState) -> Unit =
      { it
       -> Text(text = "已全部加载",
      modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), color =
          colorResource(R.color.grey_v3), fontSize = 12.sp, textAlign = TextAlign.Center) }
  internal val `lambda$_1769381836`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_close_24)) }
  /**
   * Second copy of the search placeholder row, the same as the earlier one.
   */
  internal val `lambda$721533445`: @Composable () -> Unit =
      { Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
      )  {
          Icon(painterResource(R.drawable.ic_outline_search_24),
              Modifier.size(18.dp), colorResource(R.color.grey))
          Text(
              text = "搜索",
              color = colorResource(R.color.grey),
              fontSize = 14.sp,
              textAlign = TextAlign.Center,
              lineHeight = 14.sp
          )
          // Pushes the icon and label to the start, as in the first search row.
          Spacer(Modifier.weight(1f))
        } }
  internal val `lambda$1102641216`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
          }
  /**
   * Empty slot content: calling it emits nothing.
   */
  internal val `lambda$1295515735`: @Composable () -> Unit = {  }
  internal val `lambda$1943001312`: @Composable () -> Unit = { Text(text = "全部选中") }
  /**
   * Tooltip reading "select all", paired with the done-all icon below.
   */
  internal val `lambda$_1132295694`: @Composable TooltipScope.() -> Unit =
      { PlainTooltip(content = `lambda$1943001312`) }
  internal val `lambda$_1407626677`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_done_all_24)) }
  internal val `lambda$_1121413417`: @Composable () -> Unit = { Text(text = "全部取消") }
  /**
   * Tooltip reading "cancel all", paired with the remove-done icon below.
   */
  internal val `lambda$_1544336535`: @Composable TooltipScope.() -> Unit =
      { PlainTooltip(content = `lambda$_1121413417`) }
  internal val `lambda$150561154`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_outline_remove_done_24)) }
  /**
   * Row-scoped "save" label.
   */
  internal val `lambda$_1580011342`: @Composable RowScope.() -> Unit = { Text(text = "保存") }
  internal val `lambda$1741710818`: @Composable (UltraSwipeRefreshState) -> Unit =
      { state -> ClassicRefreshHeader(state)
          }
  /**
   * Same "all loaded" footer as the earlier one; the state parameter is again unused.
   */
  internal val `lambda$830831075`: @Composable (UltraSwipeRefreshState) -> Unit =
      { it
       -> Text(text = "已全部加载",
      modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), color =
          colorResource(R.color.grey_v3), fontSize = 12.sp, textAlign = TextAlign.Center) }
  internal val `lambda$_1422157459`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_outline_info_24)) }
  internal val `lambda$_1920776306`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_close_24)) }
  /**
   * Third copy of the search placeholder row.
   */
  internal val `lambda$_1711381411`: @Composable () -> Unit =
      { Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
      )  {
          Icon(painterResource(R.drawable.ic_outline_search_24),
              Modifier.size(18.dp), colorResource(R.color.grey))
          Text(
              text = "搜索",
              color = colorResource(R.color.grey),
              fontSize = 14.sp,
              textAlign = TextAlign.Center,
              lineHeight = 14.sp
          )
          // Takes the leftover width, as in the other search rows.
          Spacer(Modifier.weight(1f))
        } }
  internal val `lambda$_129521918`: @Composable () -> Unit =
      { Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
          }
  /**
   * Second empty slot content, which also emits nothing.
   */
  internal val `lambda$_1648381946`: @Composable () -> Unit = {  }
  /**
   * Row-scoped label reading "confirm transfer".
   */
  internal val `lambda$_881522997`: @Composable RowScope.() -> Unit = { Text(text = "确定转移") }
}
