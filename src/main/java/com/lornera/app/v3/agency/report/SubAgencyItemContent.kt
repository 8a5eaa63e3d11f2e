package com.lornera.app.v3.agency.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.SubAgency

/**
 * Lazy list item content: shows each [SubAgency] as a clickable [ListItem]
 * that opens the agency info on click.
 */
class SubAgencyItemContent(
    private val items: List<SubAgency>,
    private val gotoAgencyInfo: (SubAgency) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
  /**
   * Reads items by index, so items must not shrink below the count the lazy list was given.
   */
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    // The upcast keeps the var typed as Modifier, so the clickable chain can be reassigned to it.
    var modifier = Modifier as Modifier
    // Keyed on both the callback and the item, so a reused slot showing a different agency gets a
    // fresh click lambda.
    val gotoAgencyInfo = remember(gotoAgencyInfo, item) { { gotoAgencyInfo(item) } }
    modifier = modifier.clickable(onClick = gotoAgencyInfo)
    ListItem(
        headlineContent = { SubAgencyHeadline(item) },
        supportingContent = { SubAgencySupporting(item) },
        leadingContent = { SubAgencyLeading(item) },
        trailingContent = { SubAgencyTrailing(item) },
        modifier = modifier,
    )
  }
}
