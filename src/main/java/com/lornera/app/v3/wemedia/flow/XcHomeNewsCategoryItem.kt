/*
 * Draws one category pill inside a lazy grid by acting as the grid's item-content function type,
 * so an instance can be handed straight to the grid in place of a lambda. The grid calls invoke
 * with an index, which picks the category to show. Reading pagerState.currentPage during
 * composition makes every pill recompose and move its highlight when the pager changes page.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcCategory

import kotlinx.coroutines.CoroutineScope

// Grid item for one news category tab; highlights the tab matching the pager's current page.
class XcHomeNewsCategoryItem(private val items: List<XcCategory>, private val pagerState: PagerState, private val composeScope: CoroutineScope) :
        @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The grid's item count must equal items.size, since an index outside the list throws
        // here.
        val item = items[index]
        // Modifier order matters: the white 5dp ring sits outside the circular clip, and clickable
        // comes after clip so its ripple stays inside the pill. Remembering the handler keyed on
        // scope, pager and index reuses it across recompositions. With currentPage 2, only index 2
        // gets the green fill and theme text colour; the others stay grey.
        Text(text = item.catName,
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(5.dp)
                .clip(CircleShape)
                .clickable(onClick = remember(composeScope, pagerState, index) { CategoryClick(composeScope, pagerState, index) })
                .background(if (pagerState.currentPage == index) colorResource(id = R.color.green_v6_66) else colorResource(
                    id = R.color.grey_v2))
                .padding(vertical = 8.dp),
            fontSize = 14.sp,
            color = if (pagerState.currentPage == index) colorResource(id = R.color.themecolor) else colorResource(id = R.color.grey_v1),
            textAlign = TextAlign.Center)
    }
}
