/*
 * Renders a row button whose label reads "溯源版本 N 条", where N is the number of the batch's versions
 * that have a non-empty uuid, and shows ShowTraceVersionListSheet for the batch when pressed. A
 * show flag ties the two together: the click sets it and the lambda handed to the sheet clears it.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle

import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

@Composable
fun RowScope.TraceBatchRowContent(
    model: Trace_batch,
    context: Context
) {
    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        val showState = rememberCommonShowState()
        // The sheet is composed only while the flag is true, so clearing it removes the sheet.
        if (showState.show) {
            ShowTraceVersionListSheet(
                model,
                { showState.show = false }
            )
        }

        OutlinedButton(onClick = {
            showState.show = true
        }) {
            val annotatedString = buildAnnotatedString {
                append("溯源版本")

                // Only the count takes the black_v1 color and the getFontJinBuTi font; for
                // example, three versions with one null uuid give " 2 " between the unstyled label
                // parts.
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.black_v1),
                        fontFamily = FontFamily(getFontJinBuTi(context))
                    )
                ) {
                    // Only versions that have a uuid are counted
                    append(" ${model.info.versions.filter { !it.uuid.isNullOrEmpty() }.size} ")
                }

                append("条")
            }

            Text(text = annotatedString)
        }
    }
}
