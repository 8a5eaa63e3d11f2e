/*
 * Formats a price as a styled annotated string and draws dashed underlines under laid-out text.
 * The price builder appends, in order, the caller's before block, an optional "¥", the integer
 * digits, the fraction, optional "元" and "起", then the caller's after block. The underline helper
 * strokes one path for each line of a TextLayoutResult onto the current DrawScope.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import java.util.Locale

import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.utils.getFontPht2BoldSubset

@Composable
fun buildAnnotatedForPrice(
    price: Double,
    prefixFontSize: TextUnit,
    suffixFontSize: TextUnit = prefixFontSize,
    prefixYuanLabel: Boolean = true,
    suffixYuanText: Boolean = false,
    suffixQiLabel: Boolean = true,
    before: @Composable AnnotatedString.Builder.() -> Unit = {},
    after: @Composable AnnotatedString.Builder.() -> Unit = {},
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    // The "¥" prefix and the "元" suffix are mutually exclusive
    check(!(prefixYuanLabel && suffixYuanText))

    builder.before()

    // Locale.ROOT keeps "." as the decimal separator so the split below works; for example 12.5
    // becomes "12.50", giving "12" and ".50".
    val priceStr = "%.2f".format(Locale.ROOT, price)
    builder.withStyle(
        SpanStyle(
            fontFamily = FontFamily(getFontPht2BoldSubset(MyApplication.instance))
        )
    ) {
        if (prefixYuanLabel) {
            builder.withStyle(SpanStyle(fontSize = prefixFontSize)) {
                append("¥")
            }
        }

    // The integer part has no size span of its own, so it takes the surrounding text size, while
    // the fraction uses suffixFontSize.
    builder.append(priceStr.substringBefore("."))
    builder.withStyle(SpanStyle(fontSize = suffixFontSize)) {
        append(".${priceStr.substringAfter(".")}")
    }
    }
    // "元" and "起" are appended after the bold font span closes, so they keep the default font
    // family.
    if (suffixYuanText) {
        builder.withStyle(SpanStyle(fontSize = suffixFontSize)) {
            builder.append("元")
        }
    }
    if (suffixQiLabel) {
        builder.withStyle(SpanStyle(fontSize = suffixFontSize)) {
            builder.append("起")
        }
    }
    builder.after()

    return builder.toAnnotatedString()
}

/**
 * Draws nothing when layout is null; otherwise each line gets a dashed segment along its bottom
 * edge, running from its left bound to its right bound.
 */
fun DrawScope.drawDottedUnderLine(layout: TextLayoutResult?,
                                  color: Color = Color.Green,
                                  strokeWidth: Float = 1f,
                                  pathEffect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
                                  offsetStart: Offset = Offset.Zero,
                                  offsetEnd: Offset = Offset.Zero) {
    layout?.run {
        for (line in 0 until this.lineCount) {
            val path = Path().apply {
                this.moveTo(this@run.getLineLeft(line) + offsetStart.x, this@run.getLineBottom(line) + offsetStart.y)
                this.lineTo(this@run.getLineRight(line) + offsetEnd.x, this@run.getLineBottom(line) + offsetEnd.y)
            }
            val stroke = Stroke(width = strokeWidth, pathEffect = pathEffect)
            this@drawDottedUnderLine.drawPath(path, color = color, style = stroke)
        }
    }
}
