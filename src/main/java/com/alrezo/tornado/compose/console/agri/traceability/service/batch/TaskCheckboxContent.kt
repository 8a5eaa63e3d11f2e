/*
 * Renders one task column: an optional date label above a checkbox. The label appears only on the
 * first row, or when this task's start day differs from the row before it in the reversed
 * availableTasks list. It shows the parsed beginTime as the day in a custom font, then a slash and
 * the month. The checkbox shows whether the task id is in listCopy, sends changes to a remembered
 * TaskCheckToggle, and is locked once the version has a uuid.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.myktx.simple_M
import com.lornera.myktx.simple_dd
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.utils.getFontJinBuTi

internal class TaskCheckboxContent (
    private val index: Int,
    private val task: SimpleAgriTask,
    private val viewModel: TraceDataViewModel,
    private val listCopy: State<Set<Int>>,
    private val selectedIds: State<Set<Int>>,
    private val availableTasks: State<List<SimpleAgriTask>?>,
    private val context: Context,
    private val version: State<TraceVersion?>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.offset(x = (-10).dp), horizontalAlignment = Alignment.CenterHorizontally){
            //上一条任务的日期，同一天时不重复显示日期
            val lastTask = if(index != 0) {
                val current = availableTasks.value?.asReversed()
                current?.get(index -1)?.beginTime?.substringBefore(" ")
            } else null
            // When both the previous and current dates are null they count as equal, so no label
            // is drawn for that row.
            if(index == 0 || lastTask!=task.beginTime?.substringBefore(" ")){
                Text(
                    buildAnnotatedString {
                        val timeStr = task.beginTime
                        // A null or unparsable beginTime gives null here, and the label stays
                        // empty.
                        val splitStrs = runCatching { simple_yyyyMMddHHmmss.parse(timeStr?: "") }.getOrNull()
                        splitStrs?.let {
                            //日期金不换字体
                            withStyle(
                                SpanStyle(
                                    fontSize = 16.sp,
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {
                                // The day part gets the custom font; the month part after the
                                // slash keeps the default style.
                                append(simple_dd.format(it))
                            }
                            append("/${simple_M.format(it)}")
                        }
                    },
                    color = colorResource(id = R.color.green)
                )
            }
            // Checked state comes from listCopy, the working copy that saveTraceVersion posts, not
            // from selectedIds.
            val isChecked = task.taskId in listCopy.value
            // The toggle object is rebuilt only when one of these four keys changes, so
            // recompositions reuse the same callback.
            val checkToggle = remember(viewModel, listCopy, task, selectedIds) {
                return@remember TaskCheckToggle(viewModel, task, listCopy, selectedIds)
            }
            // Editing is allowed only while the version is null or has a null or empty uuid.
            Checkbox(
                checked = isChecked,
                onCheckedChange = checkToggle,
                enabled = version.value?.uuid.isNullOrEmpty()
            )
        }
    }
}
