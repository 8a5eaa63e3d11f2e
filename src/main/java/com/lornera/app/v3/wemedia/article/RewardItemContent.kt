/*
 * Renders one cell of a lazy grid of reward amounts: it reads the amount at the given index from
 * items, shows it as red, bordered, rounded text with a currency sign, and passes that amount to
 * doReward on click. The class is itself the composable item-content lambda, so the grid can hold
 * one instance and call it for every index.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont

/**
 * 赞赏金额格子：点击后按该金额发起赞赏
 */
class RewardItemContent(
    private val items: List<Int>,
    private val context: Context,
    private val doReward: (Int) -> Unit
) :
    @Composable LazyGridItemScope.(Int) -> Unit {
    /**
     * scope is not used; p2 is the cell index and must fall within items, or the lookup throws.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope, p2: Int) {
        val value = items[p2]
        // The click handler is remembered per doReward and value, so recomposition reuses it until
        // either changes, and the interaction source is kept across recompositions in the same
        // way.
        Text(
            text = "¥$value",
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = remember(doReward, value) { { doReward(value) } }
                )
                .border(1.dp, colorResource(id = R.color.red).copy(alpha = 0.3f), RoundedCornerShape(5.dp))
                .padding(vertical = 10.dp),
            color = colorResource(id = R.color.red),
            fontFamily = FontFamily(getFontIconfont(context)),
            textAlign = TextAlign.Center,
        )
    }
}
