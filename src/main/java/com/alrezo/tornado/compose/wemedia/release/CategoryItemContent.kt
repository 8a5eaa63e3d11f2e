/*
 * Renders one entry of a lazy category grid as a clickable, circular text chip. Tapping it stores
 * that category as the view model's current category and hides the panel tracked by state. The
 * chip whose categoryKeyID matches currentCategories is drawn with a green background and
 * theme-coloured text. All other chips are grey.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.bean.xc.XcCategory

class CategoryItemContent(
    private val items: List<XcCategory>,
    private val viewModel: ArticleReleaseViewModel,
    private val state: CommonShowState,
    private val currentCategories: State<XcCategory?>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index comes from the grid and must be within items, or the lookup throws.
        val category = items[index]
        val catName = category.catName
        // The white background and 5dp padding sit outside the circle clip, so they form a white
        // margin. The click area and the highlight background are clipped to the circle.
        Text(
            text = catName,
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(5.dp)
                .clip(CircleShape)
                .clickable {
                    viewModel.currentCategory.value = category
                    state.show = false
                }
                .background(
                    color = if (currentCategories.value?.categoryKeyID == category.categoryKeyID)
                        colorResource(id = R.color.green_v6_66)
                    else colorResource(
                        id = R.color.grey_v2
                    )
                )
                .padding(vertical = 8.dp),
            color = if (currentCategories.value?.categoryKeyID == category.categoryKeyID)
                colorResource(id = R.color.themecolor)
            else colorResource(
                id = R.color.grey_v1
            ),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
