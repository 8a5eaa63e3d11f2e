/*
 * Draws one sub-agency row of a lazy list: the index picks the agency, a remembered click action
 * hands it to gotoAgencyInfo, and the four ListItem slots are each built from that agency.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alrezo.tornado.model.bean.SubAgency

class AgencyItemContent(private val items: List<SubAgency>, private val gotoAgencyInfo: (SubAgency) -> Unit) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val agency = items[index]
        // Keyed on the callback and the agency, so a slot reused for another agency gets a new
        // action.
        val onClick = remember(gotoAgencyInfo, agency) {
            AgencyClickAction(gotoAgencyInfo, agency)
        }
        val modifier = Modifier.clickable(onClick = onClick)
        ListItem(
            headlineContent = AgencyHeadline(agency),
            modifier = modifier,
            supportingContent = AgencySupporting(agency),
            leadingContent = AgencyLeading(agency),
            trailingContent = AgencyTrailing(agency),
        )
    }
}
