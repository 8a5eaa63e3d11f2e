/*
 * Draws one tappable price cell of a lazy grid. The number at the given index becomes an Int and
 * is shown in red with a yuan sign, on a faint red rounded border. Tapping the cell hands that
 * same Int to doReward. The scope parameter is never read, and the index must lie within items.
 */
package com.alrezo.tornado.compose.wemedia.tok

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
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

class PriceItemContent(
    private val items: List<Number>, private val context: Context,
    private val doReward: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // toInt drops any fraction, so 9.9 shows as ¥9 and doReward receives 9.
        val price = items[index].toInt()
        val s = "¥${price}"
        Text(
            text = s,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication =  ripple(),
                    onClick = remember(doReward, price) {
                        {
                            // The click lambda is remembered with doReward and price as keys, so
                            // recompositions reuse it until one of them changes.
                            doReward.invoke(price)
                        }
                    }
                )
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.red).copy(alpha = 0.3f),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(vertical = 10.dp),
            color = colorResource(id = R.color.red),
            fontFamily = FontFamily(context.getFontIconfont()),
            textAlign = TextAlign.Center
        )
    }
}
