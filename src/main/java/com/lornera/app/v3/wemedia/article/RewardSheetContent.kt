/*
 * Lays out the reward sheet inside the caller's Column and keeps its custom amount valid. Preset
 * cells pass their Int to onReward at once. Typed text goes through onRewardAmountChanged, which
 * is the only code that writes rewardAmount. The pay button in the field's suffix reads that same
 * state back, so it appears only when the filter has left an amount from 1 to 1000.
 * rewardSheetVisible is only ever set to false here; showing the sheet is up to the caller.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

/**
 * Reward sheet body with a header and close button, a grid of preset amounts, and a field for a
 * custom amount that is filtered by onRewardAmountChanged.
 */
@Composable
internal fun ColumnScope.rewardSheetContent(
    context: Context,
    onReward: (Int) -> Unit,
    rewardSheetVisible: MutableState<Boolean>,
    rewardAmount: MutableState<TextFieldValue>,
) {
    // Header row with the title column at the start and the close button at the end, both centred
    // vertically.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("喜欢作者")
            // Subtitle sits directly under the title in smaller grey text.
            Text(
                text = "友好阅读，理性赞赏",
                color = colorResource(R.color.grey_v3),
                fontSize = 10.sp,
            )
        }
        // The spacer pushes the close button to the far edge, and the offset moves it a further
        // 10dp outward.
        Spacer(Modifier.weight(1f))
        // Closing only hides the sheet; the typed amount is kept in rewardAmount.
        IconButton(
            onClick = { rewardSheetVisible.value = false },
            modifier = Modifier.offset(x = 10.dp),
        ) {
            // The close icon is drawn at 15dp inside the IconButton, whose own touch area stays
            // larger.
            Image(
                painter = painterResource(R.mipmap.icon_sheet_close),
                contentDescription = "关闭",
                modifier = Modifier.size(15.dp),
            )
        }
    }

    // Six presets in three fixed columns fill exactly two rows.
    val amounts = listOf(3, 5, 10, 20, 50, 100)
    // The grid takes the full width and splits it into three equal columns. Cells are 45dp tall
    // with 10dp gaps both ways.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A preset tap rewards at once and does not touch the typed amount.
        items(amounts) { amount ->
            Text(
                text = amount.toString(),
                color = colorResource(R.color.black),
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                modifier = Modifier
                    .height(45.dp)
                    .border(BorderStroke(0.5.dp, colorResource(R.color.deep_grey)))
                    .clickable { onReward(amount) }
                    .padding(13.5.dp),
            )
        }
    }

    // The field never shows raw input: each edit goes to onRewardAmountChanged, and if that writes
    // nothing the old value stays. The suffix pay button converts the Double it gets back to Int
    // for onReward. Since the field keeps only whole numbers from 1 to 1000, "50" reaches onReward
    // as 50 with nothing lost.
    OutlinedTextField(
        value = rewardAmount.value,
        onValueChange = { onRewardAmountChanged(rewardAmount, it) },
        label = { Text(text = stringResource(R.string.article_reward_amount)) },
        placeholder = { Text(stringResource(R.string.article_reward_amount)) },
        prefix = { Text(text = stringResource(R.string.article_reward_hint)) },
        suffix = { rewardPayButton({ onReward(it.toInt()) }, rewardAmount) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors().copy(
            unfocusedIndicatorColor = colorResource(R.color.red).copy(alpha = 0.3f),
            focusedIndicatorColor = colorResource(R.color.red).copy(alpha = 0.3f),
            focusedTextColor = colorResource(R.color.red),
            cursorColor = colorResource(R.color.red).copy(alpha = 0.3f),
            textSelectionColors = TextSelectionColors(
                handleColor = colorResource(R.color.red),
                backgroundColor = colorResource(R.color.red).copy(alpha = 0.3f),
            ),
        ),
    )

}

// Keeps the entered amount a whole number of at most 1000; zero clears the field.
private fun onRewardAmountChanged(state: MutableState<TextFieldValue>, it: TextFieldValue) {
    // An empty field stays empty instead of being parsed, so deleting every digit raises no toast.
    if (it.text.isEmpty()) {
        // The empty and zero cases write the same empty value, and rewardPayButton hides itself
        // whenever the text is empty.
        state.value = TextFieldValue(
            text = "",
            selection = TextRange(1),
        )
    } else {
        // Parsing as a Double and then truncating lets decimal input through as its whole part, so
        // "12.9" becomes 12 and "0.5" becomes 0.
        runCatching { it.text.toDouble() }
            .also {
                // On a parse failure the state is left untouched, so the rejected keystroke never
                // reaches the field and the previous text stays.
                if (it.isFailure) {
                    // Text that does not parse, such as "1.2.3" or "12a", only raises this toast.
                    ToastUtil.showToast("请输入整数金额")
                }
            }
            .getOrNull()?.toInt()?.let { amount ->
                if (amount <= 0) {
                    state.value = TextFieldValue(
                        text = "",
                        selection = TextRange(1),
                    )
                } else if (amount <= 1000) {
                    // Writing back the formatted number drops leading zeros and decimals, e.g.
                    // "007" shows as "7", with the cursor at the end.
                    state.value = TextFieldValue(
                        text = amount.toString(),
                        selection = TextRange(amount.toString().length),
                    )
                } else {
                    // Anything above the cap is replaced by "1000", e.g. "2500", with the cursor
                    // after its four digits.
                    state.value = TextFieldValue(
                        text = "1000",
                        selection = TextRange(4),
                    )
                    // The toast follows the write, so the clamped value is already in place when
                    // the user is told.
                    ToastUtil.showToast("最多支持 1000 元")
                }
            }
    }

}
