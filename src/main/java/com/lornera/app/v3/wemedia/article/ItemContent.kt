/*
 * Renders one reward-amount cell of a lazy grid. The item at the given index is read as an Int and
 * shown in red as "¥" plus the amount, using the icon font. The cell has a rounded border, and
 * tapping it passes the amount to doReward. The caller owns the item list and the reward action,
 * and it supplies the index from the grid's item callback.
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
 * items must contain only Int values at the indices that get rendered, because invoke casts them
 * directly.
 */
class ItemContent(
    private val items: List<Any>,
    private val context: Context,
    private val doReward: (Int) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ){
        // A non-Int item throws ClassCastException, and an index outside items throws
        // IndexOutOfBoundsException. An item 20 shows as "¥20".
        val amount = items[index].run{
            this as Int
        }
        // clip comes before clickable, so the ripple stays inside the rounded corners. The border
        // and padding are applied after it, so they fall within the clickable area.
        Text(
            text = "¥${amount}",
            fontFamily = FontFamily(context.getFontIconfont()),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    // The amount passes through unchanged, so tapping "¥20" calls doReward(20).
                    doReward.invoke(amount)
                }
                .border(1.dp, colorResource(R.color.red).copy(alpha = 0.3f), RoundedCornerShape(5.dp))
                .padding(vertical = 10.dp)
                ,
            color = colorResource(R.color.red),
        )
    }
}
