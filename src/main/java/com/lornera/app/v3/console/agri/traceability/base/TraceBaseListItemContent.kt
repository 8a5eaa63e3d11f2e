package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.LoadingState

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the data and callbacks for one row of the trace-base list; invoke renders the row at index
 * i, so i must be a valid index into items.
 */
class TraceBaseListItemContent(
    private val items: List<Trace_base>,
    private val nav2Edit: (Trace_base) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBaseViewModel
) {
    /**
     * validItem is remembered without a key, so it keeps its first value across recompositions
     * even if items[i] later carries a different valid flag; it starts true only when valid equals
     * 1.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // EN: Wrapped in LazyItemScope to support animateItem().
        // EN: animateItem handles item placement and fading animations.
        // CN: 包裹在 LazyItemScope 中以支持 animateItem()。
        // CN: animateItem 处理项目的放置和淡入淡出动画。
        val item = items[i]

        // EN: Track valid state locally.
        // CN: 在本地跟踪有效性状态。
        val validItem = remember { mutableStateOf(item.valid == 1) }

        // The row is clickable only when tenantId is nonzero, so taps on tenant 0 rows never reach
        // nav2Edit.
        ListItem(
            headlineContent = TraceBaseListItemHeadline(
                baseInfo = item,
                composeScope = composeScope,
                loadingState = loadingState,
                viewModel = viewModel,
                valid = validItem
            ),
            supportingContent = TraceBaseListItemSupporting(
                viewModel = viewModel,
                baseInfo = item
            ),
            leadingContent = TraceBaseListItemLeading(
                baseInfo = item,
            ),
            modifier = with(scope) { Modifier.animateItem() }
                .clickable(
                    enabled = item.tenantId != 0
                ) {
                    // EN: Bases with tenant_id 0 cannot be edited.
                    // CN: tenant_id 为 0 的基地不可编辑。
                    nav2Edit(item)
                },
        )
    }
}
