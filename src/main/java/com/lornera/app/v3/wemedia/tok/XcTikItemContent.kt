/*
 * Draws one tappable reward amount in a lazy grid. An instance is used as the grid's item content
 * lambda: it reads the amount at the given index from the shared item list, shows it as a currency
 * label in a rounded box with a faint red border, and passes the raw amount to the doReward
 * callback on tap.
 */
package com.lornera.app.v3.wemedia.tok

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

// Renders one reward amount button in the grid.
class XcTikItemContent( private val items:List<Any>,private val  context: Context , private val doReward:(Int)->Unit):
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every item must be an Int or the cast throws; an item of 50 is shown as "¥50".
        val str = (items[index] as Int).let {
            "\u00a5$it"
        }
        val fontFamily = FontFamily(
            context.getFontIconfont()
        )

        // The click handler captures this plain number, so the callback gets 50, not the "¥50"
        // label.
        val number = items[index] as Int

        // The clip comes before clickable so the ripple stays inside the rounded corners, and the
        // padding is applied after the border so the space falls inside it.
        Text(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(5.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { doReward(number) }
                ).border(
                    1.dp,
                    colorResource(id = R.color.red).copy(alpha = 0.3f),
                    shape = RoundedCornerShape(5.dp)
                ).padding(vertical = 10.dp),
            text = str,
            color = colorResource(id = R.color.red),
            fontFamily = fontFamily,
            textAlign = TextAlign.Center)
    }
}
