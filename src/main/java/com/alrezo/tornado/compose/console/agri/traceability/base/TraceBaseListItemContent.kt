/*
 * Renders one row of a lazy list of Trace_base items, called with the item scope, the row index,
 * the composer and the caller's change flags. It keeps two remembered slots for the row: a
 * validity state seeded from item.valid == 1, and a click action rebuilt when nav2Edit or the item
 * changes. It then builds a ListItem whose headline, supporting and leading slots are separate
 * content objects. The headline also gets the coroutine scope, the loading state, the view model
 * and the validity state. The row is clickable only when tenantId is nonzero.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_base

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function4

/**
 * One instance serves every index and looks up each row's item by position in items.
 */
class TraceBaseListItemContent(
    private val items: List<Trace_base>,
    private val nav2Edit: (Trace_base) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBaseViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Merge the change flags of the scope and the index into the caller's bits
        val dirty = if (changed and 0b0110 == 0) {
            changed or if (composer.changed(lazyItemScope)) 0b0100 else 0b0010
        } else changed
        val changed1 = if (changed and 0b00110000 == 0) {
            dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        } else dirty
        // If shouldExecute declines, the else branch skips the whole group, so the row keeps the
        // content it emitted before.
        if (composer.shouldExecute(changed1 and 0x93 != 146, changed1 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed1,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // index must lie within items; if it does not, the lookup throws before any group is
            // started.
            val item = items[index]
            composer.startReplaceGroup(-1249852750)
            // The first slot in this group holds validity and is created only once, so a later
            // change to item.valid does not reset it; an item with valid 1 starts true.
            var rememberedValid = composer.rememberedValue()
            if (rememberedValid == Composer.Empty) {
                rememberedValid = mutableStateOf(item.valid == 1)
                composer.updateRememberedValue(rememberedValid)
            }
            @Suppress("UNCHECKED_CAST")
            val valid = rememberedValid as MutableState<Boolean>
            // The second slot holds the click action and is replaced when nav2Edit or the item
            // instance changes, so a click uses the current item.
            val invalidateClick = composer.changed(nav2Edit) or composer.changedInstance(item)
            var rememberedClick = composer.rememberedValue()
            if (invalidateClick || rememberedClick == Composer.Empty) {
                rememberedClick = TraceBaseItemClickAction(nav2Edit, item)
                composer.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedClick as () -> Unit
            // animateItem is called inside the LazyItemScope, and clicks are enabled only for a
            // nonzero tenantId; for example, tenantId 0 leaves the row inert.
            val modifier = with(lazyItemScope) { Modifier.animateItem() }.clickable(
                enabled = item.tenantId != 0,
                onClick = onClick
            )
            // Each slot is wrapped by rememberComposableLambda under its own fixed key.
            ListItem(
                headlineContent = rememberComposableLambda(
                    1711925483,
                    true,
                    TraceBaseItemHeadline(
                        item,
                        composeScope,
                        loadingState,
                        viewModel,
                        valid
                    ),
                    composer,
                    54
                ),
                modifier = modifier,
                supportingContent = rememberComposableLambda(
                    886041032,
                    true,
                    TraceBaseItemSupportingContent(viewModel, item),
                    composer,
                    54
                ),
                leadingContent = rememberComposableLambda(
                    610746215,
                    true,
                    TraceBaseItemLeadingContent(item),
                    composer,
                    54
                ),
            )
            // This call closes the group opened by startReplaceGroup, and the trace end mirrors
            // the conditional trace start above.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
