/*
 * Builds one task's cell as a column with an optional date label above a selection checkbox.
 * Whether the label appears depends on the neighbouring task in listState. The checkbox is read
 * from and changed through taskIdsTemp, a set of selected task ids that every cell built with it
 * shares.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.alrezo.tornado.utils.getFontJinBuTi
import java.text.ParsePosition

class TaskItemColumn(
    private val i: Int,
    private val model: SimpleAgriTask,
    private val listState: State<List<SimpleAgriTask>?>,
    private val context: Context,
    private val taskIdsTemp: MutableState<Set<Int>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.offset(x = (-10).dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The date label is shown only when the day differs from the previous task's day
            if (i == 0 || tasksScreenLambda22(listState)?.asReversed()?.get(i - 1)?.beginTime?.substringBefore(" ") != model.beginTime?.substringBefore(" ")) {
                Text(text = buildAnnotatedString {
                    // A null beginTime is parsed as an empty string, and when parsing yields null
                    // the label text stays empty.
                    val date = simple_yyyyMMddHHmmss.parse(model.beginTime ?: "", ParsePosition(0))
                    date?.let {
                        // Only the day is drawn at 16sp in the custom font; the slash and month
                        // appended after it keep the Text's own style.
                        withStyle(style = SpanStyle(fontSize = 16.sp, fontFamily = FontFamily(getFontJinBuTi(context)))) {
                            append(simple_dd.format(it))
                        }
                        append("/" + simple_M.format(date))
                    }
                }, color = colorResource(id = R.color.green))
            }
            // The toggle handler is remembered with model as key, so it is rebuilt only when this
            // cell shows a different task.
            Checkbox(checked = tasksScreenLambda25(taskIdsTemp).contains(model.taskId), onCheckedChange = remember(model) {
                com.alrezo.tornado.compose.console.agri.traceability.service.batch.TaskSelectToggle(model, taskIdsTemp)
            })
        }
    }
}
