/*
 * Renders one category tab in a lazy grid that drives a pager, turning the grid cell at an index
 * into the label for the page at the same index. The label shows that category's name and switches
 * text and fill colors when the pager's current page equals the index. Tapping it launches a
 * coroutine in the supplied scope to move the pager there. Grid positions and page numbers must
 * therefore match one-to-one.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcCategory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class XcHomeNewsScreenItemContent(
    private val items: List<XcCategory>,
    private val pagerState: PagerState,
    private val composeScope: CoroutineScope
) {

    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if index is outside items, so the grid's item count must not exceed items.size.
        val item = items[index]
        // White background and 5dp padding are applied before the CircleShape clip, so they form
        // an unclipped outer margin. The click area and state-colored fill are clipped inside that
        // margin.
        Text(text = item.catName,
            color = if (pagerState.currentPage == index) colorResource(id = R.color.themecolor) else colorResource(
                id = R.color.grey_v1),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .padding(5.dp)
                .clip(shape = CircleShape)
                .clickable(onClick = {
                    // 点击事件
                    composeScope.launch {
                        // scrollToPage jumps without animation. Tapping index 2 while on page 0
                        // makes currentPage 2, so this label and the previous one recolor on the
                        // next recomposition.
                        pagerState.scrollToPage(index)
                    }
                })
                .background(color = if (pagerState.currentPage == index) colorResource(id = R.color.green_v6_66) else colorResource(
                    id = R.color.grey_v2))
                .padding(horizontal = 0.dp, vertical = 8.dp)
        )
    }
}
