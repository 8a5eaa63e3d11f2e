/*
 * Draws one friend-application row for a lazy list position and wires it to the view model's agree
 * and reject actions. The lazy list calls it with an index. It looks the item up, marks the row as
 * processing when the item's apply time equals the shared operating time, and forwards row clicks
 * to the caller.
 */
package com.lornera.app.v3.chat.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lornera.jim.model.FriendApplicationItem

internal class FriendApplicationItemsContent(
    private val items: List<FriendApplicationItem>,
    private val viewModel: FriendApplicationsViewModel,
    private val onItemClick: (item: FriendApplicationItem) -> Unit,
    private val operatingApplyTimeDelegate: State<Long?>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside items, so the list size must come from this same list.
        val item = items[index]

        // The row being agreed/rejected right now is identified by its apply time
        val processing = operatingApplyTimeDelegate.value == item.applyTime

        FriendApplicationItemRow(
            item = item,
            processing = processing,
            onAgreeClick = {
                viewModel.agree(item)
            },
            onRejectClick = {
                viewModel.reject(item)
            },
            onRowClick = {
                onItemClick(item)
            },
        )
    }
}
