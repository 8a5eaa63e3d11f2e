/*
 * Draws one category cell in a lazy grid. The cell is highlighted when its key matches the view
 * model's current category. Clicking it runs CategoryPickAction.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcCategory

@Composable
fun LazyGridItemScope.CategoryGridItem(
    category: (XcCategory),
    state: CommonShowState,
    viewModel: ArticleReleaseViewModel,
    currentCategory: State<XcCategory?>
) {
    val category1 = currentCategory.value
    val text = category.catName
    // The cell is highlighted only when a category is selected and its categoryKeyID equals this
    // cell's, so a null current category leaves every cell grey.
    val color = if (category1 != null && category1.categoryKeyID == category.categoryKeyID)
        colorResource(id = R.color.themecolor)
    else
        colorResource(id = R.color.grey_v1)
    // The modifier order matters. White fills the whole cell, and the 5dp padding insets
    // everything after it. The clip then shapes both the click area and the tinted background to a
    // circle, and the 8dp vertical padding sits inside that tint.
    Text(
        text = text,
        fontSize = 14.sp,
        color = color,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(5.dp)
            .clip(CircleShape)
            .clickable(onClick = remember(viewModel, category, state) {
                // Keyed on viewModel, category and state, so a new handler is built only when one
                // of them changes.
                CategoryPickAction(viewModel, category, state)
            })
            .background(
                if (
                    category1 != null
                    && category1.categoryKeyID == category.categoryKeyID
                ) colorResource(id = R.color.green_v6_66)
                else colorResource(id = R.color.grey_v2)
            )
            .padding(vertical = 8.dp)
    )
}
