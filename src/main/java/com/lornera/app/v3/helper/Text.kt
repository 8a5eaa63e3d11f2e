/*
 * Builds styled price text and draws dashed underlines beneath laid-out text.
 * buildAnnotatedForPrice appends, in order, the caller's before content, an optional ¥ sign, the
 * price split at the decimal point into two font sizes, optional 元 and 起 suffixes, and the
 * caller's after content. drawDottedUnderLine strokes one dashed segment per text line.
 */
package com.lornera.app.v3.helper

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
fun buildAnnotatedForPrice(price:Double,
                           prefixFontSize:TextUnit,
                           suffixFontSize:TextUnit=prefixFontSize,
                           prefixYuanLabel:Boolean=true,
                           suffixYuanText:Boolean=false,
                           suffixQiLabel:Boolean=true,
                           before:@Composable AnnotatedString.Builder.()->Unit = {
                               withStyle(
                                   SpanStyle(
                                       color = Color.Red
                                   )
                               ) {
                               }
                           },
                           after:@Composable AnnotatedString.Builder.()->Unit ={
                           }
) : AnnotatedString{
    val m= AnnotatedString.Builder()
    // Requesting both the ¥ prefix and the 元 suffix fails with IllegalStateException.
    check(!(prefixYuanLabel&&suffixYuanText))
    // The default before only opens an empty red style, so it adds no text.
    m.before()
    // Rounds to two decimals, e.g. 12.345 gives "12.35"; format uses Locale.ROOT, so the split
    // below always finds "." as the decimal separator.
    val text=String.format(Locale.ROOT,"%.2f",price)
    m.withStyle(
        SpanStyle(
            fontFamily = FontFamily(getFontPht2BoldSubset(MyApplication.instance))
        )
    ) {
        // The ¥ sign and the digits get the bold subset font.
        if (prefixYuanLabel){
            // Only the ¥ takes prefixFontSize; for 12.345 with all defaults the result reads
            // ¥12.35起.
            withStyle(SpanStyle(fontSize = prefixFontSize)) {
                append("¥")
            }
        }

    // Integer part keeps the builder's font size; the dot and decimals use suffixFontSize, e.g.
    // "12" then ".35".
    m.append(text.substringBefore("."))
    m.withStyle(SpanStyle(fontSize = suffixFontSize)) {
        append(".${text.substringAfter(".")}")
    }
    }
    if (suffixYuanText){
        m.withStyle(SpanStyle(fontSize = suffixFontSize)) {
            append("元")
        }
    }
    // 起 is on by default and, like 元, uses suffixFontSize outside the bold font span.
    if (suffixQiLabel){
        m.withStyle(SpanStyle(fontSize = suffixFontSize)) {
            append("起")
        }
    }
    m.after()
    return m.toAnnotatedString()
}


/**
 * 1px
 */
fun DrawScope.drawDottedUnderLine(layout: TextLayoutResult?, color: Color = Color.Green,
                                  strokeWidth: Float = 1f,pathEffect:PathEffect=PathEffect.dashPathEffect(floatArrayOf(10f, 10f),0f),
                                  offsetStart:Offset=Offset.Zero,offsetEnd:Offset=Offset.Zero) {
    // A null layout draws nothing. Otherwise each line gets its own path from its left edge to its
    // right edge at the line bottom, with offsetStart moving the start point and offsetEnd moving
    // the end point.
    layout?.let {
        for (index in 0 until layout.lineCount) {
            val path = Path()
            path.moveTo(layout.getLineLeft(index)+offsetStart.x, layout.getLineBottom(index)+offsetStart.y)
            path.lineTo(layout.getLineRight(index)+offsetEnd.x, layout.getLineBottom(index)+offsetEnd.y)
            // Each path is stroked with strokeWidth and the dash effect, which by default is 10px
            // dashes with 10px gaps.
            drawPath(path, color, style = Stroke(strokeWidth,pathEffect=pathEffect))
        }
    }
}
