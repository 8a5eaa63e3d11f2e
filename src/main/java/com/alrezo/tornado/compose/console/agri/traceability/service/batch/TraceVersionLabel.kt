/*
 * Builds the button label: a fixed prefix, the count of the batch's versions that carry a uuid,
 * and a fixed suffix. Only the count is drawn in black_v1 and the getFontJinBuTi font.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.getFontJinBuTi

internal fun TraceVersionLabel(
    context: Context,
    model: Trace_batch,
): @Composable RowScope.() -> Unit = {
        val uuidCount = model.info.versions.count {
            // Null and empty uuids are skipped. For example, uuids "a", null and "" give a count
            // of 1.
            !it.uuid.isNullOrEmpty()
        }
        val text = buildAnnotatedString {
            append("溯源版本")
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.black_v1),
                    fontFamily = FontFamily(context.getFontJinBuTi())
                )
            ) {
                // Spaces on both sides of the number fall inside the styled span, keeping the
                // count apart from the plain text.
                append(" ")
                append(uuidCount.toString())
                append(" ")
            }
            append("条")
        }
        Text(text)
    }
