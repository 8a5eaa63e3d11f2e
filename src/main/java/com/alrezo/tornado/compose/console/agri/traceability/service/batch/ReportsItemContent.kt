/*
 * Draws cell i of a lazy grid of LocalMediaWrapper reports through ReportItem. It hands ReportItem
 * a remove action that works on the view model, the edited list, the report string list and the
 * page state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.zj.statelayout.PageStateData

class ReportsItemContent(
    @JvmField val items: List<LocalMediaWrapper>,
    @JvmField val viewModel: TraceDataViewModel,
    @JvmField val listCopy: State<List<LocalMediaWrapper>>,
    @JvmField val reportList: State<List<String>>,
    @JvmField val pageState: MutableState<PageStateData>,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        i: Int,
    ) {
        val model = items[i]
        // Rebuilt only when one of these keys changes; pageState is not a key, so a new pageState
        // alone keeps the old action.
        val onRemove = remember(viewModel, listCopy, model, reportList) {
            ReportsItemRemoveAction(viewModel, model, listCopy, reportList, pageState)
        }
        ReportItem(model, viewModel, onRemove)
    }
}
