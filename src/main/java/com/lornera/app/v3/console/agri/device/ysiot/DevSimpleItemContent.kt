/*
 * Adapts the device summary list into a per-index row renderer for a lazy list, giving every row
 * the same navigation callback and view model.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple

class DevSimpleItemContent(
    private val items: List<Ysiot_dev_simple>,
    private val nav2More: (String) -> Unit,
    private val viewModel: YsiotValveViewModel
) {
    // Renders the list row at index i with the default item animation.
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int): Unit = lazyItemScope.run {
        // The index must lie within items, because items.get throws for an index outside the list.
        val item: Ysiot_dev_simple = items.get(i)
        // animateItem is a LazyItemScope member, which is why the body runs inside
        // lazyItemScope.run.
        val modifier = Modifier.animateItem()
        DevSimpleItem(
            item,
            nav2More,
            viewModel,
            modifier = modifier
        )
        return
    }
}
