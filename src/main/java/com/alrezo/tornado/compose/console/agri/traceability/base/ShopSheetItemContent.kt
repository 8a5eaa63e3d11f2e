/*
 * Renders one merchant row of a selection sheet: a bold shop name, a contact line built from
 * linkMan and tel, and the merchant image, which falls back to a default avatar on error. Tapping
 * the row stores that merchant in the edit view model's onlineMerchant and then dismisses the
 * sheet. The row whose merchantID matches the current onlineMerchant gets a check mark and a
 * tinted background.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.SearchDataBean

@Composable
internal fun LazyItemScope.ShopSheetItemContent(
    items: List<SearchDataBean.MerchantData>,
    index: Int,
    viewModel: TraceBaseEditViewModel,
    onDismissRequest: () -> Unit,
    onlineMerchant: State<SearchDataBean.MerchantData?>
) {
    val context = LocalContext.current
    // index must lie within items, since an out-of-range index throws here.
    val merchant = items[index]
    // Keyed on viewModel, merchant and onDismissRequest, so the click lambda is rebuilt only when
    // one of them changes. The selection is written before dismissal.
    val onShopItemClick = remember(viewModel, merchant, onDismissRequest) {
        {
            viewModel.onlineMerchant.value = merchant
            onDismissRequest()
        }
    }
    ListItem(
        headlineContent = {
            Column {
                Text(
                    merchant.shopName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )
                // Fills two arguments into the contact_names_phones resource and caps the text at
                // two lines.
                Text(
                    stringResource(
                        R.string.contact_names_phones,
                        merchant.linkMan,
                        merchant.tel
                    ), style = MaterialTheme.typography.bodySmall, maxLines = 2
                )
            }
        },
        modifier = Modifier
            .clickable(onClick = onShopItemClick)
            .animateItem(),
        leadingContent = {
            ImageLoader(
                context, imageUrl = merchant.imgUrl.toSafeImageUrl(),
                modifier = Modifier
                    .size(56.dp)
                    .clip(
                        RoundedCornerShape(4.dp)
                    ), error = painterResource(id = R.drawable.icon_default_avatar)
            )
        }, trailingContent = {
            onlineMerchant.value?.let {
                // Matching is by merchantID rather than object equality, so a re-fetched merchant
                // with the same ID still shows as selected; with no selection nothing is drawn.
                // The same ID test picks the container color below: green at 10% alpha when
                // selected, white otherwise.
                if (it.merchantID == merchant.merchantID) Icon(
                    Icons.Default.Check, null,
                    tint = colorResource(R.color.red), modifier = Modifier.size(16.dp)
                )
            }
        }, colors = ListItemDefaults.colors(
            containerColor = if (onlineMerchant.value?.merchantID == merchant.merchantID) colorResource(R.color.green_v5).copy(alpha = 0.1f) else colorResource(R.color.white)
        )
    )
}
