/*
 * Draws one row of an area-selection list, with a fixed label on the left and a tappable selection
 * card on the right. Every input is a State or controller owned by the caller. The item only reads
 * these states, and on tap it clears focus, hides the keyboard and sets areaPickerState.show. The
 * chosen area, the enabled flag and the error text are all written elsewhere, and the item redraws
 * whenever the caller updates them.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchAreaContentX

// One list item of the branch upgrade screen: a white row holding the intention
// label (province or city) and, beside it, a tappable card with the branch name,
// an audit note and an error note.
@Composable
internal fun LazyItemScope.BranchAreaItem(
    level: State<Int>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    areaPickerState: CommonShowState,
    enabled: State<Boolean>,
    content: State<BranchAreaContentX?>,
    contentError: State<String?>,
) {
    // spacedBy(10.dp) puts a fixed 10 dp gap between the label box and the card column.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The label box has the same 50 dp height as the card and centres its content, so the
        // label stays level with the card's text.
        Box(
            modifier = Modifier.height(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A level of 0 reads as province, and every other level reads as city. The placeholder
            // below follows the same rule.
            Text(text = "意向" + if (level.value == 0) "省份" else "城市")
        }
        // weight(1f) gives the card column all the width left after the label and the gap, so a
        // longer label leaves a narrower card.
        Column(modifier = Modifier.weight(1f)) {
            // Tapping the card drops focus and the keyboard, then opens the area picker
            val onPick = remember(focusManager, keyboardController, areaPickerState) {
                {
                    // Focus is cleared with force so a field still being edited lets go before the
                    // picker shows over it.
                    focusManager.clearFocus(true)
                    // keyboardController can be null. In that case only focus is cleared before
                    // the picker flag is set.
                    keyboardController?.hide()
                    // Setting show is all this item does. The picker is drawn by whoever owns
                    // areaPickerState.
                    areaPickerState.show = true
                }
            }
            // When enabled is false the card is drawn the same but ignores taps. Clicking is
            // placed after clip so the ripple keeps to the rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .height(50.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.grey_v2))
                    .clickable(enabled = enabled.value, onClick = onPick)
                    .padding(horizontal = 10.dp)
            ) {
                // With no area chosen, the prompt shows in grey. Once an area is picked, its name
                // shows in black.
                Text(
                    text = content.value?.name
                        ?: ("请选择意向" + if (level.value == 0) "省份" else "城市"),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colorResource(if (content.value == null) R.color.grey_v3 else R.color.black),
                    fontSize = 16.sp,
                )
            }
            // Only an extState of 1 shows the orange note, and it takes a selected area: with
            // nothing picked, no note appears.
            content.value?.takeIf { it.extState == 1 }?.let {
                // The audit note and the error line stack under the card in this order, and both
                // can show at once.
                Text(
                    text = "该分公司考核中，您可提交候补",
                    color = colorResource(R.color.orange),
                    fontSize = 12.sp,
                )
            }
            // The error line is drawn only while contentError holds text, so clearing it to null
            // removes the line.
            contentError.value?.let {
                // This line shows the caller's error text as it is, in red at 12 sp.
                Text(
                    text = it,
                    color = colorResource(R.color.carbon_red_400),
                    fontSize = 12.sp,
                )
            }
        }
    }
}
