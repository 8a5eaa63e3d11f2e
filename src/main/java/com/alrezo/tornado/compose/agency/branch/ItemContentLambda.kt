/*
 * Builds each list row: the item at the index, cast to BranchManager, fills a ListItem's four
 * slots, a click runs the statistics callback, and the trailing icon writes the manager into the
 * shared tipMessage state.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alrezo.tornado.model.bean.BranchManager

class ItemContentLambda(
    private val list: List<Any?>,
    private val gotoBranchStatistics: (String, String) -> Unit,
    private val tipMessage: MutableState<BranchManager?>
) : @Composable LazyItemScope.(Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element must be a BranchManager, otherwise this cast throws ClassCastException.
        val manager = list[index] as BranchManager
        ListItem(
            modifier = with(scope) { Modifier.animateItem() }
                .clickable(onClick = remember(gotoBranchStatistics, manager) {
                    GotoBranchStatisticsAction(
                        gotoBranchStatistics,
                        manager
                    )
                }),
            headlineContent = BranchHeadlineContent(manager),
            supportingContent = BranchSupportingContent(manager),
            leadingContent = BranchLogoContent(manager),
            trailingContent = TipIconContent(manager, tipMessage)
        )
    }
}
