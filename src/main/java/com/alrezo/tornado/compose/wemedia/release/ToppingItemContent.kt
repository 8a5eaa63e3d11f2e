/*
 * Draws one selectable topping card in a lazy list, with the caller invoking one shared instance
 * per index. Each card reads the shared selected-topping state to pick its colours, and a tap
 * writes that state, which recomposes every card that reads it.
 */
package com.alrezo.tornado.compose.wemedia.release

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcTopping

class ToppingItemContent(
    private val items: List<XcTopping>,
    private val currentTopping: MutableState<XcTopping?>
) {

    @Composable
    operator fun invoke(
        lazyListScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items.
        val item = items[index]
        //适配器选择状态处理
        var isSelectedBgColor: Color =
            if (currentTopping.value?.topKeyID == item.topKeyID)
                colorResource(R.color.green_v6_66) else colorResource(R.color.grey_v2)

        // Modifier order matters: white is drawn under the clip, then the tap area and selection
        // colour are clipped to the rounded shape, and padding sits inside the coloured area.
        Column(modifier = Modifier
            .background(colorResource(R.color.white))
            .clip(RoundedCornerShape(10.dp))
            .clickable { currentTopping.value = item }
            .background(isSelectedBgColor)
            .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            var textColor =
                if (currentTopping.value?.topKeyID == item.topKeyID) colorResource(R.color.themecolor)
                    else colorResource(R.color.grey_v1)
            Text(
                text = item.topKeyName,
                fontWeight = FontWeight.Bold,
                color = textColor,
                textAlign = TextAlign.Center
            )
            // The yuan suffix is appended, so a toPrice of 30 shows as 30元.
            Text(
                text = "${item.toPrice}元"
                )
        }

    }
}
