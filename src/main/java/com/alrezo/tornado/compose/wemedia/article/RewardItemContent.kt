/*
 * Renders one reward amount as a tappable cell in a lazy grid. items holds whole amounts and the
 * index picks one. A tap passes that amount to doReward as a Double, and context supplies the
 * font. Each call reads items[index], so the index must be in range.
 */
package com.alrezo.tornado.compose.wemedia.article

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

class RewardItemContent(
    private val items: List<Int>,
    private val context: Context,
    private val doReward:(money:Double)->Unit
) {
    // 单个打赏金额选项，点击后按该金额打赏
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index:Int) = with(scope) {
        val item = items[index]
        // Example: an item of 20 gives the prefix character followed by 20.
        val string = "\u00A5$item"
        // The font family is built anew on every recomposition from context.getFontIconfont().
        val fontFamily = FontFamily(context.getFontIconfont())
        // The clip comes before clickable so the ripple stays inside the 5.dp rounded corners. The
        // padding comes last so it sits inside the border.
        Text(string,
            Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(interactionSource = remember {
                    // remember keeps one interaction source across recompositions.
                    MutableInteractionSource()
                }, indication = ripple()) {
                    // An item of 20 is passed to doReward as 20.0.
                    doReward(item.toDouble())
                }
                .border(
                    1.dp,
                    colorResource(id = R.color.red).copy(alpha = 0.3f),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(vertical = 10.dp),
            colorResource(id = R.color.red),
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )
    }
}
