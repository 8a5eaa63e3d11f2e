/*
 * Draws row i of a lazy list of Company_video entries as a Material 3 ListItem. Its headline,
 * supporting text, leading slot and tap handler are all built from that entry, and the handler and
 * leading slot also share the tempsDelegate list state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.sys.Company_video

class PickVideosDialogItemContent(
    @JvmField val items: List<Company_video>,
    @JvmField val tempsDelegate: MutableState<MutableList<Company_video>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        val item = items[i]
        // Keyed only on item, so the handler survives recompositions until the row shows a
        // different entry.
        val onClickD = remember(item) { PickVideosItemClick(item, tempsDelegate) }
        ListItem(
            headlineContent = PickVideosItemHeadline(item),
            modifier = Modifier.clickableNoRipple(onClick = onClickD),
            supportingContent = PickVideosItemSupporting(item),
            leadingContent = PickVideosItemLeading(item, tempsDelegate),
        )
    }
}
