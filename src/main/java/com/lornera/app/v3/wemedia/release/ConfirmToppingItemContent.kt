/*
 * Draws one selectable topping card for a lazy list, as a function object the list calls with its
 * item scope and index. Selection is shared through the MutableState passed in: a tap stores that
 * card's item there, and each card compares its topKeyID with the stored one to pick its highlight
 * colours, so all cards recolour together when the state changes.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcTopping

internal class ConfirmToppingItemContent(
    private val items: List<XcTopping>,
    private val currentTopping: MutableState<XcTopping?>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws unless index is below items.size.
        items[index].apply {
            Column(modifier = Modifier
                .background(colorResource(R.color.white))
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = remember(this) { { currentTopping.value = this } })
                .background(
                    if (currentTopping.value?.topKeyID == topKeyID)
                        colorResource(R.color.green_v6_66)
                    else
                        colorResource(R.color.grey_v2)
                )
                .padding(horizontal = 15.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = topKeyName,
                    color = if (currentTopping.value?.topKeyID == topKeyID)
                        colorResource(R.color.themecolor)
                    else
                        colorResource(R.color.grey_v1),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center)
                // For a toPrice of 12 this reads 12元.
                Text(text = "${toPrice}元")
            }
        }
    }
}
