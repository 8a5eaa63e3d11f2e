/*
 * Draws one row of a lazy list of merchants in a sheet, called with the item scope and an index
 * into the stored list. The class holds the list, the view model, the dismiss callback and a State
 * of the selected merchant. Each row reads that State for both its background tint and its
 * trailing check mark, so a new selection redraws the rows that read it. A click hands the view
 * model, the row's merchant and the dismiss callback to selectMerchant. The headline, leading logo
 * and trailing icon are split into private composables below.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.AsyncImage
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.SearchDataBean

internal class ShowShopSheetItemContent(
    private val items: List<SearchDataBean.MerchantData>,
    private val viewModel: TraceBaseEditViewModel,
    private val onDismissRequest: () -> Unit,
    private val onlineMerchant: State<SearchDataBean.MerchantData?>
) {
    /**
     * Being an operator, an instance is called like a function, for example content(scope, index),
     * from a lazy list's item block.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The scope is needed as receiver because animateItem is only available inside
        // LazyItemScope.
        with(scope) {
            // The index must be within items, otherwise this throws IndexOutOfBoundsException.
            val data = items[index]
            ListItem(
                headlineContent = {
                    ShowShopSheetHeadline(
                        data
                    )
                },
                modifier = Modifier
                    .clickable(onClick = remember(viewModel, data, onDismissRequest) {
                        // Keyed on all three inputs, so the same click lambda is reused across
                        // recompositions until one of them changes.
                        ShowShopSheetClick(
                            viewModel,
                            data,
                            onDismissRequest
                        )
                    })
                    .animateItem(),
                leadingContent = {
                    ShowShopSheetLeading(
                        data
                    )
                },
                trailingContent = {
                    ShowShopSheetTrailing(
                        data,
                        onlineMerchant
                    )
                },
                // Highlight the merchant that is currently selected
                colors = ListItemDefaults.colors(
                    containerColor = with(onlineMerchant.value) {
                        when {
                            // Rows are matched by merchantID, not by object identity. With no
                            // selection (null) every row takes the white branch; with merchant 12
                            // selected, only the row whose merchantID is 12 is tinted.
                            this != null && this.merchantID == data.merchantID -> {
                                // The green colour at 10% alpha gives a light tint behind the row
                                // content.
                                colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                            }

                            else -> {
                                colorResource(id = R.color.white)
                            }
                        }
                    }
                )
            )
        }
    }
}

@Composable
private fun ShowShopSheetHeadline(data: SearchDataBean.MerchantData) {
    // A null shopName shows as empty text, and a long name is kept to a single line.
    Text(text = data.shopName.orEmpty(), maxLines = 1)
}

// Picks the merchant and closes the sheet
private fun ShowShopSheetClick(
    viewModel: TraceBaseEditViewModel,
    data: SearchDataBean.MerchantData,
    onDismissRequest: () -> Unit
): () -> Unit = { selectMerchant(viewModel, data, onDismissRequest) }

@Composable
private fun ShowShopSheetLeading(data: SearchDataBean.MerchantData) {
    // The logo is clipped to a circle and sized to 40dp, with a crop scale so it fills the circle.
    AsyncImage(
        model = data.logoUrl,
        modifier = Modifier
            .clip(CircleShape)
            .size(40.dp),
        placeholder = painterResource(id = R.drawable.nong),
        contentScale = ContentScale.Crop
    )
}

// A check mark on the picked merchant; it keeps its space on the others
@Composable
private fun ShowShopSheetTrailing(
    data: SearchDataBean.MerchantData,
    onlineMerchant: State<SearchDataBean.MerchantData?>
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_check_24),
        modifier = Modifier.alpha(if (onlineMerchant.value?.merchantID == data.merchantID) 1f else 0f),
        tint = colorResource(id = R.color.green_v5)
    )
}
