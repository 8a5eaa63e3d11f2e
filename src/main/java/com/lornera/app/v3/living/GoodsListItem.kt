/*
 * Renders one row of a lazy goods list by pairing the goods at the given index with a remembered
 * confirm action and passing both to GoodsRow.
 */
package com.lornera.app.v3.living

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alrezo.tornado.model.bean.GroupListModel

internal class GoodsListItem(
    private val items: List<GroupListModel.ContentBean>,
    private val groupId: String?,
    private val context: Context,
    private val onDismissRequest: () -> Unit,
    private val chatViewModel: LiveRoomChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val goods = items[index]
        val groupId = groupId
        // Keyed on every input, so the action is rebuilt only when one of them changes, not on
        // each recomposition.
        val onConfirm = remember(context, groupId, goods, onDismissRequest, chatViewModel) {
            GoodsConfirmAction(context, groupId, goods, onDismissRequest, chatViewModel)
        }
        GoodsRow(goods, groupId, onConfirm, onDismissRequest)
    }
}
