/*
 * Draws the caller's content in a Box and lays a vertical column of characters over its right-hand
 * side as a touch index bar. Touching or dragging on the column maps the finger's height to a
 * character, highlights it and shows it enlarged over the content, and lifting or cancelling
 * clears it. Three remembered states are shared between the pointer handler and the drawing code:
 * the touch flag, the selected character and the column's measured size. Callers can replace how
 * normal cells, the selected cell and the enlarged overlay are drawn.
 */
package com.lornera.android.compose.toys.bar

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IndexBar(
    modifier: Modifier = Modifier,
    chars: List<Char> = ('A'..'Z')+'#',
    touchBackground: Color = Color.LightGray,
    onSelect: (Char) -> Unit = {},
    charText: @Composable (String) -> Unit = { DefaultIndexBarCharText(it) },
    selectedCharText: @Composable (String) -> Unit = { DefaultIndexBarSelectedCharText(it) },
    selectText: @Composable BoxScope.(String) -> Unit = { DefaultIndexBarSelectText(this,it) },
    content: @Composable BoxScope.() -> Unit,
) {
    val isTouchDown = remember { mutableStateOf(false) }
    val selectedChar = remember { mutableStateOf<Char?>(null) }
    // Filled by onSizeChanged once the column is laid out; it stays zero before then, and the
    // height check below skips the index maths in that case.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier) {
        content()
        // Declared after content so it is drawn on top, centred vertically at the end edge; its
        // rounded background shows only while a finger is down.
        Column(
            modifier = Modifier
                .background(if (isTouchDown.value) touchBackground else Color.Transparent, CircleShape).padding(5.dp, 10.dp)
                .align(Alignment.CenterEnd)
                .onSizeChanged { boxSize.value = it }
                .pointerInteropFilter { event ->
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        //抬起或者取消session  隐藏选中字符并隐藏选中字符放大展示
                        isTouchDown.value = false
                        selectedChar.value = null
                    } else {
                        //手指按下或移动 显示选中字符并显示选中字符理放大结果
                        isTouchDown.value = true
                        if (boxSize.value.height != 0) {
                            // The touch height is scaled to a cell index, for example y 100 over a
                            // height of 540 with 27 chars gives 5.0, so index 5 ('F'); touches
                            // above or below the column are clamped to the first or last
                            // character.
                            val charIndex =
                                (event.y / boxSize.value.height * chars.size)
                                    .toInt()
                                    .coerceAtLeast(0)
                                    .coerceAtMost(chars.lastIndex)
                            val currentChar = chars[charIndex]

                            // onSelect fires only when the selected character changes, so small
                            // moves within one cell do not repeat the callback.
                            if (selectedChar.value==null || currentChar != selectedChar.value) {
                                selectedChar.value = currentChar
                                onSelect.invoke(currentChar)

                            }
                        }
                    }
                    // Returning true consumes every event, so the bar keeps getting move, up and
                    // cancel events for the whole gesture.
                    return@pointerInteropFilter true
                }
            ,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the cell that matches the current selection uses selectedCharText; all other
            // cells use charText.
            chars.forEach { char ->
                if (selectedChar.value == null || char != selectedChar.value) {
                    charText.invoke(char.toString())
                } else {
                    selectedCharText.invoke(char.toString())
                }
            }

        }
        // Drawn last so the enlarged character sits above both the content and the bar, and only
        // while a selection exists.
        selectedChar.value?.let { selectText.invoke(this,it.toString()) }
    }
}

@Composable
private fun DefaultIndexBarCharText(s: String) {
    // A fixed 20.dp cell keeps all rows the same height.
    Box(modifier = Modifier.size(20.dp)) {
        Text(modifier = Modifier.align(Alignment.Center), text = s, fontSize = 12.sp, style = TextStyle.Default)
    }
}

@Composable
private fun DefaultIndexBarSelectedCharText(s: String) {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(Color.Green, CircleShape)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = s,
            fontSize = 12.sp,
            color = Color.White,
            style = TextStyle.Default
        )
    }
}

@Composable
private fun DefaultIndexBarSelectText(boxScope: BoxScope, s: String) {
    // with(boxScope) gives access to align, which can only be called inside a BoxScope.
    with(boxScope){
        Box(
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.Center)
                .background(Color.Black.copy(0.4f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = s, color = Color.White, style = TextStyle.Default.copy(fontSize = 24.sp))
        }
    }
}
