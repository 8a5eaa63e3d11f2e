/*
 * Renders one sub-agency row of a lazy list as a clickable Material 3 ListItem, and private
 * composables fill its headline, supporting, avatar and commission slots. A click passes the row's
 * sub-user ID to gotoAgencyInfo and does nothing when that ID is null.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.model.bean.SubAgency
import com.lornera.app.v3.helper.AsyncImage

/**
 * Lazy list item content: shows the [SubAgency] at [index] as a clickable [ListItem]
 * that opens the agency info on click.
 */
@Composable
fun SubAgencyItem(
    items: List<SubAgency>,
    gotoAgencyInfo: (agencyId: Int) -> Unit,
    index: Int,
) {
    val item = items[index]
    var modifier = Modifier as Modifier
    // Keyed on gotoAgencyInfo and item, the same click lambda is kept across recompositions until
    // either changes.
    val onClick = remember(gotoAgencyInfo, item) { { item.subUserID?.let(gotoAgencyInfo); Unit } }
    modifier = modifier.clickable(onClick = onClick)
    ListItem(
        headlineContent = { SubAgencyHeadline(item) },
        supportingContent = { SubAgencySupporting(item) },
        leadingContent = { SubAgencyLeading(item) },
        trailingContent = { SubAgencyTrailing(item) },
        modifier = modifier,
    )
}

@Composable
private fun SubAgencyHeadline(item: SubAgency) {
    // Falls back to userName, then to empty text, when agencyName is null.
    Text(item.agencyName ?: item.userName.orEmpty())
}

@Composable
private fun SubAgencySupporting(item: SubAgency) {
    Text(item.agencyPhone ?: item.createTime.orEmpty())
}

@Composable
private fun SubAgencyLeading(item: SubAgency) {
    AsyncImage(item.userImage, Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop)
}

@Composable
private fun SubAgencyTrailing(item: SubAgency) {
    // A null commissionSum shows as ¥0.00, and 12.5 shows as ¥12.50, with the default locale's
    // decimal separator.
    Text("¥" + String.format("%.2f", item.commissionSum ?: 0.0))
}
