/*
 * Builds the body of a tipping sheet: a header row with a close button, a three-column grid of six
 * preset amounts, and a one-line numeric field for a custom amount. The presets and the field's
 * suffix both report the chosen amount through the same `function` callback. Closing goes through
 * `setSheetVisible` on the shared `value` flag. The field's text lives only in `value2`, read by
 * `readInputValue` and written by `onInputValueChange`. The row, grid and field are emitted with
 * no wrapping layout, so the caller's layout decides how they stack.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R

// Lays out the like-author header with a close button, a grid of preset counts
// and a numeric input field for a custom amount.
@Composable
private fun ArticleVideoImageScreenBottomRow(context: Context, function: (Int) -> Unit, scope: ColumnScope, value: MutableState<Boolean>, value2: MutableState<TextFieldValue>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "喜欢作者")
            Text(
                text = "友好阅读，理性赞赏",
                fontSize = 10.sp, color = colorResource(id = R.color.grey_v3)
            )
        }
        // The weighted spacer takes all width the text column leaves, which pushes the close
        // button to the row's far end.
        Spacer(modifier = Modifier.weight(1f))
        // The close button only sets the shared flag to false; the 10dp offset draws it 10dp right
        // of its measured slot without changing the row's layout, and `Color.Unspecified` keeps
        // the drawable's own colours.
        IconButton(onClick = { setSheetVisible(value, false) }, modifier = Modifier.offset(x = 10.dp)) {
            Icon(painter = painterResource(id = R.drawable.ic_toolbar_shape), contentDescription = "", tint = Color.Unspecified)
        }
    }
    // With three fixed columns the six presets fill exactly two rows, and the 10dp spacing applies
    // both between columns and between rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(listOf(3, 5, 10, 20, 50, 100)) {
            // `aspectRatio(2f)` makes each cell half as tall as its width, so a 100dp-wide cell is
            // 50dp tall; a tap passes the preset itself, so tapping the 20 cell calls
            // `function(20)`.
            Box(
                modifier = Modifier
                    .border(1.dp, colorResource(id = R.color.grey_v4))
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clickable { function(it) },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "${it}次元智币")
            }
        }
    }
    // The field shows whatever `value2` holds on each recomposition, and every edit is sent back
    // through `onInputValueChange`, so `value2` is the only copy of the text.
    val inputText = readInputValue(value2)
    // Both indicator colours are the same 30%-alpha red, so the outline looks the same focused or
    // not, while focused text is full-strength red.
    OutlinedTextField(
        value = inputText,
        onValueChange = { onInputValueChange(scope, value2, it) },
        singleLine = true,
        label = { Text(text = "自定义打赏") },
        placeholder = { Text(text = "请输入") },
        prefix = { Text(text = "￥") },
        suffix = { ArticleVideoImageScreenSuffix(function, value2) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = OutlinedTextFieldDefaults.colors().copy(
            focusedTextColor = colorResource(id = R.color.red),
            cursorColor = colorResource(id = R.color.red).copy(alpha = .3f),
            textSelectionColors = TextSelectionColors(
                handleColor = colorResource(id = R.color.red),
                backgroundColor = colorResource(id = R.color.red).copy(alpha = .3f)
            ),
            focusedIndicatorColor = colorResource(id = R.color.red).copy(alpha = .3f),
            unfocusedIndicatorColor = colorResource(id = R.color.red).copy(alpha = .3f)
        )
    )
}
