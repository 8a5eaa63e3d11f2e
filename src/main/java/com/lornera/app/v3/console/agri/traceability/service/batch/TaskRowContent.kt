/*
 * Renders the left column of one task row: an optional green date header above a checkbox that
 * shows whether the task's id is in listCopy. The header appears on the first row and whenever the
 * date part of beginTime (the text before the first space) differs from the entry at index - 1 of
 * the reversed availableTasks list. Toggling the checkbox is handled by a TaskCheckedChange built
 * from the view model and the task.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.myktx.simple_M
import com.lornera.myktx.simple_dd
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import java.util.Date

/**
 * index is the row's position. It marks the first row and is used to look up the preceding entry
 * in the reversed availableTasks list.
 */
internal class TaskRowContent(
    val index: Int,
    val task: SimpleAgriTask,
    val viewModel: TraceDataViewModel,
    val availableTasks: State<List<SimpleAgriTask>?>,
    val context: Context,
    val listCopy: State<Set<Int>>,
    val version: State<TraceVersion?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier.offset((-10).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Show the date only when the day differs from the previous task's day
            if (index == 0 || availableTasks.value?.asReversed()?.get(index - 1)?.beginTime?.substringBefore(" ") != task.beginTime?.substringBefore(" ")) {
                Text(
                    text = kotlin.run {
                        // A null or unparsable beginTime gives a null Date, which yields an empty
                        // header.
                        @Suppress("LocalVariableName") val `task耗时`: Date? = task.beginTime.run { runCatching { simple_yyyyMMddHHmmss.parse(orEmpty()) }.getOrNull() }
                        buildAnnotatedString {
                            // Text is appended only when parsing succeeded. The day text goes in a
                            // 16 sp span using the font from getFontJinBuTi, followed by a slash
                            // and the month text in the Text's default style.
                            val date = `task耗时`?.run { simple_dd.format(this) }
                            if (date != null) {
                                withStyle(
                                    SpanStyle(
                                        fontSize = 16.sp,
                                        fontFamily = FontFamily(getFontJinBuTi(context)),
                                    )
                                ) {
                                    append(
                                        date
                                    )
                                }
                                append("/${`task耗时`?.run { simple_M.format(this) }}")
                            }
                        }
                    },
                    color = colorResource(R.color.green)
                )
            }
            // The checked state reads listCopy, so the row recomposes when that set changes. The
            // click handler is remembered per viewModel and task, so recomposition reuses the same
            // instance.
            Checkbox(
                listCopy.value.contains(task.taskId),
                remember(viewModel, task) { TaskCheckedChange(viewModel, task) },
                enabled = !version.value?.uuid.isNullOrEmpty().not(),
                colors = CheckboxDefaults.colors(
                    disabledCheckedColor = colorResource(R.color.green_v5)
                )
            )
        }
    }
}
