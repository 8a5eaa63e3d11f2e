/*
 * Renders a number string as a row of per-character cells between an optional prefix and suffix,
 * with digits shown by NumberWheel and other characters as plain text. The size of a "0" in
 * textStyle is measured first and passed into the content lambda, so every cell shares that width
 * and height. The row is forced to that height and clipped, so anything a wheel draws outside one
 * cell height is hidden.
 */
package com.sylevio.rollingnumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylevio.rollingnumber.helper.MeasureUnconstrainedViewWidth
import com.sylevio.rollingnumber.numberWheel.NumberWheel

@Composable
fun RollingNumberView(
    modifier: Modifier = Modifier,
    number: String = "",
    prefix: String = "",
    suffix: String = "",
    textStyle: TextStyle = TextStyle(fontSize = 24.sp),
    textStylePrefix: TextStyle = textStyle,
    textStyleSuffix: TextStyle = textStyle,
    verticalArrangement: Arrangement.Vertical = Arrangement.Bottom
) {
    // Only "0" is measured, so its width and height become the cell size for every character,
    // digit or not.
    MeasureUnconstrainedViewWidth(
        viewToMeasure = { Text("0", style = textStyle) },
        content = { itemWidth, itemHeight ->
            Column(
                modifier = modifier,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .clip(shape = RectangleShape)
                        .layout { measurable, constraints ->
                            // Whatever the natural constraints are for this element,
                            // replace the height with our custom value
                            val placeable = measurable.measure(constraints)
                            // The reported height is always itemHeight in pixels, whatever the
                            // children measured; for example, 28.4dp at density 2 gives 57px, and
                            // the clip applied earlier in the chain cuts off whatever extends
                            // below that.
                            layout(width = placeable.width, height = itemHeight.roundToPx()) {
                                placeable.place(0, 0)
                            }
                        }
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (prefix.isNotEmpty()) {
                        Text(prefix, style = textStylePrefix)
                    }

                    // Each character gets its own cell, so "1,024" yields four wheels and one
                    // comma Text.
                    number.forEach { digit ->
                        NumberComponent(
                            char = digit,
                            size = Size(itemWidth.value, itemHeight.value),
                            style = textStyle
                        )
                    }

                    if (suffix.isNotEmpty()) {
                        Text(suffix, style = textStyleSuffix)
                    }
                }
            }
        }
    )
}

@Composable
fun NumberComponent(char: Char, size: Size, style: TextStyle) {
    // Digits go to a wheel with their numeric value; anything else is drawn as text fixed to the
    // cell height so it lines up with the wheels.
    if (char.isDigit()) {
        NumberWheel(c = char.digitToInt(), wheelSize = size, style = style)
    } else {
        Text(char.toString(), modifier = Modifier.height(size.height.dp), style = style)
    }
}
