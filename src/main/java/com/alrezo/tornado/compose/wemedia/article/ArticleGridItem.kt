/*
 * Renders one reward-amount cell of a lazy grid, reading the amount from items by grid index and
 * sending taps to doReward. ClickAction binds that callback to one amount, so the click handler is
 * a data-class value that compares equal by its two fields.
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

/**
 * Invoking calls doReward with the stored reward, so the grid can pass this object straight to
 * onClick as a no-argument function.
 */
data class ClickAction(val doReward : (reward:Int) -> Unit, val reward:Int):()->Unit{
    override fun invoke() {
        doReward(reward)
    }
}
class ArticleGridItem(
    private val items: List<Any>,
    private val context: Context,
    private val doReward : (reward:Int) -> Unit

) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // Each item must be a Number; a Double such as 5.9 becomes 5 through toInt, and any other
        // item type throws ClassCastException.
        val reward = (items[index] as Number).toInt()
        Text(
            text = "¥$reward",
            textAlign = TextAlign.Center,
            fontFamily = FontFamily( context.getFontIconfont()),
            color = colorResource(id = R.color.red),
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = ripple(),
                    onClick = remember(doReward, reward) {
                        ClickAction(reward = reward, doReward = doReward)
                    }
                )
                .border(
                    1.dp,
                    colorResource(id = R.color.red).copy(alpha = 0.3f),
                    RoundedCornerShape(5.dp)
                )
                .padding(vertical = 10.dp)
        )
    }
}
