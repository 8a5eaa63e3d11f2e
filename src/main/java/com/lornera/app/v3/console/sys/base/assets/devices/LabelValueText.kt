/*
 * Renders a label and its value as one Text at a fixed 13sp, with the label and separator in one
 * colour span and the value in another. Callers set only the modifier, line limit and overflow.
 * Both colours come from colour resources, not from the Material theme.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R

/**
 * Draws a grey label followed by its value in black, separated by an ideographic space.
 */
@Composable
internal fun LabelValueText(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Both spans go into one AnnotatedString, so the label and the value wrap and truncate as a
    // single paragraph.
    Text(
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.grey_v3),
                )
            ) {
                // An empty label still leaves the separator, so the value always starts after the
                // gap.
                append(label)
                // The separator sits inside the grey span, so it takes the label's style. It is a
                // full-width space, which leaves a wider gap than an ASCII space.
                append("　")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.black_v1),
                )
            ) {
                // maxLines and overflow cut the combined text from its end, so a long value is
                // clipped while the label stays visible.
                append(value)
            }
        },
        modifier = modifier,
        fontSize = 13.sp,
        overflow = overflow,
        maxLines = maxLines
    )
}
