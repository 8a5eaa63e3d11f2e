/*
 * Adds one lazy-list row per trace code, turning each Trace_code into a card of labels, status
 * chips and two actions. Each row is a ListItem: its headline shows the code next to a status
 * tooltip box, and its supporting area shows the unit name and chips derived from status, valid,
 * info.id and created_at. Below it, a scrollable action row holds an output button and a view
 * button. The output button sets a remembered flag that shows an output dialog, and the view
 * button opens info.url in WebViewActivity through the given context. All row data comes from the
 * passed items; nothing is loaded here.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltipBox
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.RowWithScroll
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.web.WebViewActivity

/**
 * Declared as an extension on LazyListScope, so it is called inside a LazyColumn or LazyRow
 * content lambda rather than as a standalone composable. The opt-in covers the experimental
 * Material 3 APIs it uses, such as PlainTooltipBox. The context is used only to start the web view
 * activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun LazyListScope.TraceCodeItemContent(
    items: List<Trace_code>,
    context: Context,
) {
    // No key is passed, so items are identified by position. Remembered state inside a row stays
    // with its index, not with a particular trace code, when the list changes order or size.
    items(items) { model ->
        var dropDown by remember {
            // Seeded once from valid: it starts true when valid is 1 and false for any other
            // value. Because remember has no key, a later change to model.valid at the same
            // position does not reset it.
            mutableStateOf(model.valid == 1)
        }
       // animateItem comes from the lazy item scope and animates this row as it appears, moves or
       // disappears. The white color resource is read from the com.alrezo.tornado R class.
       Column(modifier = Modifier
           .animateItem()
           .background(colorResource(id = com.alrezo.tornado.R.color.white))
       ) {
           // The headline slot holds the code and the status tooltip box, and the supporting slot
           // holds the unit name and the chip row.
           ListItem(
               headlineContent = {
                   Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                       // tooltipAnchor ties the tooltip to the code text, so long-pressing the
                       // code shows 追溯码 (trace code).
                       PlainTooltipBox(tooltip = { Text(text = "追溯码") }) {
                           Text(
                               "${model.code}",
                               style = MaterialTheme.typography.titleMedium,
                               modifier = Modifier.tooltipAnchor()
                           )
                       }
                       // On a full-width row with SpaceBetween, this box sits at the trailing
                       // edge, opposite the code.
                       TraceCodeStatusTooltipBox(model)
                   }
               },
               supportingContent = {
                   val tooltipStatus = if (model.status == 1) "可用" else "不可用"
                   val tooltipCodeStatus = if (model.valid== 1) "已扫码" else "未扫码"
                   val haveSource = if (model.info.id.isEmpty()) "无来源" else "有来源"
                   val have_process = if (model.info.id.isEmpty()) "无加工" else "有加工"
                   Column(Modifier.padding(vertical = 4.dp)) {
                       // The unit name is limited to one line and cut with an ellipsis, so a long
                       // name cannot push the chip row down.
                       Text(
                           "${model.unit_name}",
                           Modifier.padding(vertical = 4.dp),
                           maxLines = 1,
                           overflow = TextOverflow.Ellipsis
                       )
                       Spacer(modifier = Modifier.height(4.dp))
                       // The chips sit in a plain Row in this order: status, scanned state,
                       // source, processing and generation time. The status chip is present only
                       // for status 0, 1 or 2.
                       Row {
                           // Status 0 and 2 both get an error-colored chip with an info icon and a
                           // tooltip. tooltipStatus tests only for 1, so it reads 不可用 for both.
                           // Example: status 2 gives the label 售罄 (sold out) with the tooltip 不可用
                           // (unavailable).
                           if (model.status == 0 || model.status == 2) {
                               PlainTooltipBox(
                                   tooltip = {
                                       Text(
                                           text = tooltipStatus
                                       )
                                   }) {
                                   SuggestionChip(
                                       label = {
                                           val status = when (model.status) {
                                               // Maps status codes to labels: 0 is unavailable, 1
                                               // available, 2 sold out and anything else unknown.
                                               // Because of the enclosing check, only 0 or 2 arrive
                                               // here.
                                               0 -> "不可用"
                                               1 -> "可用"
                                               2 -> "售罄"
                                               else -> "未知"
                                           }
                                           Text(
                                               text = status,
                                           )
                                       },
                                       onClick = {},
                                       icon = {
                                           Icon(
                                               DEFAULT_INFO_ICON, contentDescription = null,
                                               Modifier.size(SuggestionChipDefaults.IconSize)
                                           )
                                       },
                                       colors = SuggestionChipDefaults.suggestionChipColors(
                                           labelColor = MaterialTheme.colorScheme.onError,
                                           containerColor = MaterialTheme.colorScheme.error,
                                           iconContentColor = contentColorFor(
                                               MaterialTheme.colorScheme.error
                                           )
                                       ),
                                       modifier = Modifier
                                           .tooltipAnchor()
                                           .padding(4.dp)
                                   )
                               }
                           }
                           // Status 1 shows a primary-colored chip with no icon and no tooltip. A
                           // status other than 0, 1 or 2 shows no status chip at all.
                           if (model.status==1){
                               SuggestionChip(
                                   onClick = {},
                                   label = {
                                       Text(
                                           text = "可用"
                                       )
                                   },
                                   colors = SuggestionChipDefaults.suggestionChipColors(containerColor = MaterialTheme.colorScheme.primary),
                                   modifier = Modifier.padding(4.dp),
                               )
                           }
                           //ValidChip
                           PlainTooltipBox(
                               tooltip = {
                                   Text(
                                       text = tooltipCodeStatus
                                   )
                               }) {
                               // The chip uses the same error colors whether valid is 1 or not.
                               // Scanned and unscanned differ only by the label: 已扫码 (scanned) for
                               // 1 and 未扫码 (not scanned) otherwise, matching tooltipCodeStatus.
                               SuggestionChip(
                                   label = {
                                       Text(
                                           text = if (model.valid== 1) "已扫码" else "未扫码",
                                       )
                                   },
                                   onClick = {},
                                   icon = {

                                       Icon(
                                           DEFAULT_INFO_ICON, contentDescription = null,
                                           Modifier.size(SuggestionChipDefaults.IconSize)
                                       )
                                   },
                                   colors = SuggestionChipDefaults.suggestionChipColors(
                                       labelColor = MaterialTheme.colorScheme.onError,
                                       containerColor = MaterialTheme.colorScheme.error,
                                       iconContentColor = contentColorFor(
                                           MaterialTheme.colorScheme.error
                                       )
                                   ),
                                   modifier = Modifier
                                       .tooltipAnchor()
                                       .padding(4.dp)
                               )
                           }
                           // Source is judged only by whether model.info.id is empty. This chip
                           // and the next keep the default chip colors.
                           PlainTooltipBox(
                               tooltip = {
                                   Text(
                                       text = haveSource
                                   )
                               }) {
                               // The label repeats the test behind haveSource, so the tooltip and
                               // the chip text always agree.
                               SuggestionChip(
                                   label = {
                                       Text(
                                           text = if (model.info.id.isEmpty()) "无来源" else "有来源",
                                       )
                                   },
                                   onClick = {},
                                   icon = {
                                       Icon(
                                           DEFAULT_INFO_ICON, contentDescription = null,
                                           Modifier.size(SuggestionChipDefaults.IconSize)
                                       )
                                   },
                                   modifier = Modifier
                                       .tooltipAnchor()
                                       .padding(4.dp)
                               )
                           }
                           // This chip uses the same info.id test as the source chip, so the two
                           // always switch together. An empty id gives 无来源 and 无加工; any other id
                           // gives 有来源 and 有加工.
                           PlainTooltipBox(
                               tooltip = {
                                   Text(
                                       text = have_process
                                   )
                               }) {
                               SuggestionChip(
                                   label = {
                                       Text(
                                           text = if (model.info.id.isEmpty()) "无加工" else "有加工",
                                       )
                                   },
                                   onClick = {},
                                   icon = {
                                       Icon(
                                           DEFAULT_INFO_ICON, contentDescription = null,
                                           Modifier.size(SuggestionChipDefaults.IconSize)
                                       )
                                   },
                                   modifier = Modifier
                                       .tooltipAnchor()
                                       .padding(4.dp)
                               )
                           }
                           // The tooltip is the fixed label 生成时间 (generation time).
                           PlainTooltipBox(
                               tooltip = {
                                   Text(
                                       text = "生成时间"
                                   )
                               }) {
                               // The chip shows created_at exactly as received, with no date
                               // formatting. It uses a camera icon and onError text over a primary
                               // container, unlike the info icon on the other chips.
                               SuggestionChip(
                                   label = {
                                       Text(
                                           text = model.created_at,
                                       )
                                   },
                                   onClick = {},
                                   icon = {
                                       Icon(
                                           Icons.Default.CameraAlt, contentDescription = null,
                                           Modifier.size(SuggestionChipDefaults.IconSize)
                                       )
                                   },
                                   colors = SuggestionChipDefaults.suggestionChipColors(
                                       labelColor = MaterialTheme.colorScheme.onError,
                                       containerColor = MaterialTheme.colorScheme.primary,
                                       iconContentColor = contentColorFor(
                                           MaterialTheme.colorScheme.primary
                                       )
                                   ),
                                   modifier = Modifier
                                       .tooltipAnchor()
                                       .padding(4.dp)
                               )
                           }
                       }
                   }
               }
           )
           // The action row sits below the list item, outside the ListItem slots. It holds the
           // output control and the view button side by side.
           RowWithScroll {
               Box {
                   // The show flag is remembered inside this row's Box, so each row controls its
                   // own dialog. Like the state above, the flag follows the row's position.
                   val show = rememberCommonShowState()
                   // 展示追溯码输出
                   if (show.show) {
                       // Closing only clears the flag; the dialog leaves composition on the next
                       // recomposition.
                       val hideDialog: () -> Unit = { show.show = false }
                       // The dialog is in composition only while show.show is true, and it
                       // receives hideDialog so that it can close itself.
                       ShowTraceCodeOutputDialog(model, hideDialog)
                   }
                   // Opening only sets the same flag. The sequence is: a tap sets it true, the
                   // dialog composes, and the dialog's callback sets it false.
                   val showTraceCodeDialog: () -> Unit = { show.show = true }
                   OutlinedButton(
                       onClick = showTraceCodeDialog
                   ) {
                       // The button is labeled 输出 (output), and tapping it runs
                       // showTraceCodeDialog.
                       Text("输出")
                   }
               }

               // 在 WebView 中查看
               TextButton(
                   onClick = {
                       val linkUrl: String = model.info.url!!
                       context.startActivity(
                           WebViewActivity.newIntent(
                               context,
                               linkUrl
                           )
                       )
                   }
               ) {
                   // Tapping 查看 (view) builds an intent with WebViewActivity.newIntent for
                   // model.info.url and starts it from the passed context. The url must be
                   // non-null at tap time, because the handler asserts it with !!.
                   Text("查看")
               }
           }
       }
    }
}
