/*
 * Builds the grid cell lambda for a lazy grid. For each index it casts items[index] to
 * LocalMediaWrapper and renders ReportItem. The cell gets its own ReportsScreenRemoveAction, tied
 * to that item and the shared list and page states.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.v3.helper.LocalMediaWrapper
import com.zj.statelayout.PageStateData

// Grid cell for one report; its remove action drops the report from the editable list.
@Composable
fun ReportsScreenItemsDefault5(
  items: List<Any>,
  viewModel: TraceDataViewModel,
  listCopy: State<List<LocalMediaWrapper>>,
  list: State<List<String>>,
  pageState: MutableState<PageStateData>
): @Composable LazyGridItemScope.(Int) -> Unit = @Composable { index: Int -> 
        val item: LocalMediaWrapper = items[index] as LocalMediaWrapper

        // The action is rebuilt on every recomposition and holds the State objects themselves, not
        // snapshots of their values.
        ReportItem(item, viewModel, ReportsScreenRemoveAction(viewModel, item, listCopy, list, pageState))

      }
